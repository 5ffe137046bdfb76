/*
 * Gathers one member's account, registration, login, profile and settings values in a single
 * object that is also an xUtils database entity. Only the fields marked with @Column map to
 * columns of the table named in @Table. The other fields live in the object alone: they hold
 * whatever the setters put there, but they come back null when an instance is loaded from the
 * table. Every value, counts and flags included, is a String, and every accessor stores or returns
 * its field as it is.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The table name is given explicitly, so renaming this class does not change the table it reads
 * and writes.
 */
@Table(name = "LoginBean")
public class StudentLoginBean implements Serializable {
    /**
     * member_id is the primary key and is stored in a column named id, not member_id. With autoGen
     * false the database does not generate it, so it must be set before an instance is saved, and
     * two instances with the same value refer to the same row.
     */
    @Column(autoGen = false, isId = true, name = "id")
    private String member_id;
    @Column(name = "user_name")
    private String user_name;
    @Column(name = "email")
    private String email;
    @Column(name = "mobile")
    private String mobile;
    @Column(name = "id_card")
    private String id_card;
    private String register_time;
    private String register_ip;
    private String register_source;
    private String register_source_url;
    @Column(name = "login_time")
    private String login_time;
    private String login_ip;
    private String login_source;
    private String login_source_url;
    /**
     * login_count, login_error, is_lock and is_deleted are Strings. Any numeric or yes/no reading
     * of them needs parsing by the caller, which must allow for null.
     */
    private String login_count;
    private String login_error;
    private String is_lock;
    private String is_deleted;

    /**
     * Each field from info_id down to space_id is mapped to a column with the same name as the
     * field.
     */
    @Column(name = "info_id")
    private String info_id;

    @Column(name = "real_name")
    private String real_name;
    @Column(name = "nickname")
    private String nickname;
    @Column(name = "avatar")
    private String avatar;
    @Column(name = "sex")
    private String sex;
    @Column(name = "birthday")
    private String birthday;
    @Column(name = "address")
    private String address;

    @Column(name = "school_id")
    private String school_id;
    @Column(name = "space_id")
    private String space_id;
    private String setting_android;
    private String setting_ios;
    private String setting_wap;

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public void setRegister_ip(String register_ip) {
        this.register_ip = register_ip;
    }

    public void setRegister_source(String register_source) {
        this.register_source = register_source;
    }

    public void setRegister_source_url(String register_source_url) {
        this.register_source_url = register_source_url;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public void setLogin_ip(String login_ip) {
        this.login_ip = login_ip;
    }

    public void setLogin_source(String login_source) {
        this.login_source = login_source;
    }

    public void setLogin_source_url(String login_source_url) {
        this.login_source_url = login_source_url;
    }

    public void setLogin_count(String login_count) {
        this.login_count = login_count;
    }

    public void setLogin_error(String login_error) {
        this.login_error = login_error;
    }

    public void setIs_lock(String is_lock) {
        this.is_lock = is_lock;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setInfo_id(String info_id) {
        this.info_id = info_id;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setSpace_id(String space_id) {
        this.space_id = space_id;
    }

    public void setSetting_android(String setting_android) {
        this.setting_android = setting_android;
    }

    public void setSetting_ios(String setting_ios) {
        this.setting_ios = setting_ios;
    }

    public void setSetting_wap(String setting_wap) {
        this.setting_wap = setting_wap;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getId_card() {
        return id_card;
    }

    public String getRegister_time() {
        return register_time;
    }

    public String getRegister_ip() {
        return register_ip;
    }

    public String getRegister_source() {
        return register_source;
    }

    public String getRegister_source_url() {
        return register_source_url;
    }

    public String getLogin_time() {
        return login_time;
    }

    public String getLogin_ip() {
        return login_ip;
    }

    public String getLogin_source() {
        return login_source;
    }

    public String getLogin_source_url() {
        return login_source_url;
    }

    public String getLogin_count() {
        return login_count;
    }

    public String getLogin_error() {
        return login_error;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public String getInfo_id() {
        return info_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getSpace_id() {
        return space_id;
    }

    public String getSetting_android() {
        return setting_android;
    }

    public String getSetting_ios() {
        return setting_ios;
    }

    public String getSetting_wap() {
        return setting_wap;
    }
}
