/*
 * Holds five String fields for one coach, written through setters and read through getters with no
 * conversion or checks, and each one reads as null until set. It has the same fields as
 * IndexBean.ItemsEntity.OtherCoachesEntity, but the two classes are unrelated, so values can only
 * move between them by copying field by field.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;

public class RecommendCoachesBean implements Serializable {


    private String coach_id;
    private String real_name;
    private String avatar;
    private String car_plate;
    private String address;

    public void setCoach_id(String coach_id) {
        this.coach_id = coach_id;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCar_plate(String car_plate) {
        this.car_plate = car_plate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCoach_id() {
        return coach_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCar_plate() {
        return car_plate;
    }

    public String getAddress() {
        return address;
    }
}
