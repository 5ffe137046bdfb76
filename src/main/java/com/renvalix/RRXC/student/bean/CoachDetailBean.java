/*
 * Carries one coach's profile: identity and car, qualification, assigned subject, practice site
 * with its fee and address, map coordinates, and a few status numbers and flags. Values are stored
 * as given, with no parsing or checking. coords is a nested Serializable object that may be null.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;

/**
 * coach_id, subject_id and space_id are strings even though the sample values are numeric, so
 * compare them with equals.
 */
public class CoachDetailBean implements Serializable {

    /**
     * coach_id : 6
     * car_plate : 宝马320
     * qualification : 教练员资格证号 DPMKT0024
     * subject_id : 2
     * subject_id_name : 科目二
     * space_id : 1
     * space_name : 普通练车点
     * space_fee : 100
     * is_examination_hall : Y
     * train_total_time : 20
     * is_enroll : 1
     */

    private String coach_id;
    private String avatar;
    private String real_name;
    private String car_plate;
    private String mobile;
    /**
     * qualification is a single string that combines a label and a certificate number, as in the
     * sample.
     */
    private String qualification;
    private String subject_id;
    private String subject_id_name;
    private String space_id;
    private String space_name;
    /**
     * space_fee is text, such as 100; parse it before doing arithmetic.
     */
    private String space_fee;
    private String address;
    /**
     * Null until set. When present, its latitude and longitude are strings that need
     * Double.parseDouble before use as numbers, which throws NumberFormatException on non-numeric
     * text.
     */
    private CoordsEntity coords;
    /**
     * is_examination_hall is a Y/N string, not a boolean, so test it with equals("Y").
     */
    private String is_examination_hall;
    /**
     * train_total_time and is_enroll are ints, 20 and 1 in the sample, and both read 0 if never
     * set.
     */
    private int train_total_time;
    private int is_enroll;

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

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public void setSubject_id_name(String subject_id_name) {
        this.subject_id_name = subject_id_name;
    }

    public void setSpace_id(String space_id) {
        this.space_id = space_id;
    }

    public void setSpace_name(String space_name) {
        this.space_name = space_name;
    }

    public void setSpace_fee(String space_fee) {
        this.space_fee = space_fee;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCoords(CoordsEntity coords) {
        this.coords = coords;
    }

    public void setIs_examination_hall(String is_examination_hall) {
        this.is_examination_hall = is_examination_hall;
    }

    public void setTrain_total_time(int train_total_time) {
        this.train_total_time = train_total_time;
    }

    public void setIs_enroll(int is_enroll) {
        this.is_enroll = is_enroll;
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

    public String getQualification() {
        return qualification;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getSubject_id_name() {
        return subject_id_name;
    }

    public String getSpace_id() {
        return space_id;
    }

    public String getSpace_name() {
        return space_name;
    }

    public String getSpace_fee() {
        return space_fee;
    }

    public String getAddress() {
        return address;
    }

    public CoordsEntity getCoords() {
        return coords;
    }

    public String getIs_examination_hall() {
        return is_examination_hall;
    }

    public int getTrain_total_time() {
        return train_total_time;
    }

    public int getIs_enroll() {
        return is_enroll;
    }

    /**
     * A latitude and longitude pair held as text, with no range checks.
     */
    public static class CoordsEntity implements Serializable {

        private String latitude;
        private String longitude;

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
