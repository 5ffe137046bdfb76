/*
 * Shared constants: string keys, four of them documented as photo result, camera path, clip scale
 * and multi-image logic, plus an app name and two request codes.
 */
package com.library.utils;

public class LibraryContantsUtil {

    public static final String APP_NAME = "Jiwo";
    /**
     * 图片结果
     **/
    public static final String PHOTO_RESULT = "photo_result";
    /**
     * 拍照路径
     **/
    public static final String PHOTO_CAREMA_PATH = "carema";
    /**
     * 照片是否需要裁剪以及裁剪比例例如 1:1
     **/
    public static final String PHOTO_CLIP_SCALE = "photo_clip_scale";
    /**
     * 多图逻辑
     **/
    public static final String PHOTO_TYPE = "photo_type";
    /**
     * The two codes differ, so a single result handler can tell camera returns from photo-pick
     * returns.
     */
    public static final int REQUEST_CODE_CAMERA = 0x115;
    public static final int REQUEST_CODE_PHOTO = 0x7dc;

    public static final String MAX_PHOTO_COUNT = "max_count";
}
