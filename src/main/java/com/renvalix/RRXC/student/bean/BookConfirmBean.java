/*
 * Holds the details of a single booking awaiting confirmation: coach, vehicle, site, subject,
 * practice time, duration and fee. All are flat get/set fields with no derived values.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;

/**
 * coach_id is a string even for numeric values such as the sample's 33.
 */
public class BookConfirmBean implements Serializable {

    /**
     * coach_id : 33
     * real_name : test
     * car_plate : COS2123
     * space_name : 东方大道
     * subject_name : 科目二
     * practice_time : 2017-09-20 09:00
     * use_time : 1
     * fee_detail : 练车费:10.0
     * total_fee : 10.0
     * practice_date : 2017年09月20日
     * practice_hour : 09:00
     */

    private String coach_id;
    private String avatar;
    private String real_name;
    private String car_plate;
    private String mobile;
    private String space_name;
    private String subject_name;
    /**
     * practice_time holds date and time together, while practice_date and practice_hour carry the
     * same moment split apart, with the date in a localized style. The three can disagree if set
     * separately.
     */
    private String practice_time;
    /**
     * use_time is an int, 1 in the sample, and reads 0 when never set.
     */
    private int use_time;
    /**
     * Money stays as text, for example total_fee 10.0 and fee_detail as a label followed by that
     * amount. Any arithmetic needs parsing first, and nothing keeps fee_detail and total_fee in
     * step.
     */
    private String fee_detail;
    private String total_fee;
    private String practice_date;
    private String practice_hour;

    public void setCoach_id(String coach_id) {
        this.coach_id = coach_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setCar_plate(String car_plate) {
        this.car_plate = car_plate;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSpace_name(String space_name) {
        this.space_name = space_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setPractice_time(String practice_time) {
        this.practice_time = practice_time;
    }

    public void setUse_time(int use_time) {
        this.use_time = use_time;
    }

    public void setFee_detail(String fee_detail) {
        this.fee_detail = fee_detail;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public void setPractice_date(String practice_date) {
        this.practice_date = practice_date;
    }

    public void setPractice_hour(String practice_hour) {
        this.practice_hour = practice_hour;
    }

    public String getCoach_id() {
        return coach_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getCar_plate() {
        return car_plate;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSpace_name() {
        return space_name;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getPractice_time() {
        return practice_time;
    }

    public int getUse_time() {
        return use_time;
    }

    public String getFee_detail() {
        return fee_detail;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getPractice_date() {
        return practice_date;
    }

    public String getPractice_hour() {
        return practice_hour;
    }
}
