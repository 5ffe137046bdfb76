/*
 * Constant string keys kept in one place so every piece of code that stores or reads a setting
 * uses the same spelling; the class holds only static final fields and has no behavior.
 */
package com.library.tool;

public class PreferenceKey {
	/**
	 * The value, not the constant name, is the actual key, so renaming a constant is harmless but
	 * editing a value changes which stored entry is looked up.
	 */
	public static final String SESSION_ID = "session_id";
	public static final String UID = "uid";
	public static final String FIRST_IN = "first_in";
	public static final String PASSWORD = "password";
	public static final String HPASSWORD = "hpassword";
	public static final String ACCOUNT = "account";
	public static final String HLOGIN = "hlogin";
	public static final String HID = "hid";
	public static final String PROFILEINFO = "profile_info";
	public static final String EXPIRE = "expire";
	public static final String AGE = "age";
	public static final String SEX = "sex";
	public static final String AVATAR = "avatar";
	public static final String NIKENAME = "nike_name";
	/** 消息震动 **/
	public static final String NOTICE_VIBRATION = "振动";
	/** 新消息提示音 **/
	public static final String NOTICE_VOICE = "新消息提示音";
	/** 新消息 **/
	public static final String NEW_NOTICE = "新消息通知";
	/** 通知显示消息详情 **/
	public static final String NOTICE_DETAIL = "通知显示消息详情";
	/** 使用听筒播放语音 **/
	public static final String PLAY_RECEIVER = "使用听筒播放语音";

	public static final String BACKUP = "备份HID";
	
	public static final String UNREAD_FREIND_COUNT = "friend_unread_count";
}
