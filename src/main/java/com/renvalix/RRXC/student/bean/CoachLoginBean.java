/*
 * Flat holder of a coach's profile as text: avatar, name, sex label, phone, car plate, and site
 * and school names, each with a plain getter and setter.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;

/**
 * sex_name is a display label rather than a code, unlike the numeric-looking sex string in
 * CoachListBean.
 */
public class CoachLoginBean implements Serializable {

    /**
     * real_name : 张三
     * sex_name : 男
     * car_plate : 京ABC1234
     * space_name : 京ABC1234
     * school_name : 京ABC1234
     */

    private String avatar;
    private String real_name;
    private String sex_name;
    private String mobile;
    private String car_plate;
    private String space_name;
    private String school_name;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSex_name(String sex_name) {
        this.sex_name = sex_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCar_plate(String car_plate) {
        this.car_plate = car_plate;
    }

    public void setSpace_name(String space_name) {
        this.space_name = space_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getSex_name() {
        return sex_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCar_plate() {
        return car_plate;
    }

    public String getSpace_name() {
        return space_name;
    }

    public String getSchool_name() {
        return school_name;
    }
}
