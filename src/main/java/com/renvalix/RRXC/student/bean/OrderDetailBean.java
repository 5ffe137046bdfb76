/*
 * Carries the fields of a single order, written through setters and read through getters, with no
 * behaviour of its own. Every value except operation_type is a String, so the status, the two
 * times, practice_total_time and total_fee are held as text. Sorting by time, comparing a status
 * or adding up fees requires the caller to parse them first, and that parsing must cope with null,
 * since a field that was never set stays null.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;

public class OrderDetailBean implements Serializable {


    /**
     * The class declares no serialVersionUID, so Java derives one from the class structure.
     * Adding, removing or retyping a field here changes that value, and instances serialized
     * before the change then fail to deserialize.
     */
    private String order_type;
    private String order_status;
    /**
     * The only numeric field. An int cannot be null, so an order where it was never set reads as
     * 0, the same as an explicit 0.
     */
    private int operation_type;
    private String order_sn;
    private String avatar;
    private String mobile;
    private String coach_name;
    private String coach_plate;
    private String coach_address;
    private String booking_subject;
    private String create_time;
    private String booking_time;
    private String practice_total_time;
    private String total_fee;

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setOperation_type(int operation_type) {
        this.operation_type = operation_type;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCoach_name(String coach_name) {
        this.coach_name = coach_name;
    }

    public void setCoach_plate(String coach_plate) {
        this.coach_plate = coach_plate;
    }

    public void setCoach_address(String coach_address) {
        this.coach_address = coach_address;
    }

    public void setBooking_subject(String booking_subject) {
        this.booking_subject = booking_subject;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setBooking_time(String booking_time) {
        this.booking_time = booking_time;
    }

    public void setPractice_total_time(String practice_total_time) {
        this.practice_total_time = practice_total_time;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getOrder_status() {
        return order_status;
    }

    public int getOperation_type() {
        return operation_type;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCoach_name() {
        return coach_name;
    }

    public String getCoach_plate() {
        return coach_plate;
    }

    public String getCoach_address() {
        return coach_address;
    }

    public String getBooking_subject() {
        return booking_subject;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getBooking_time() {
        return booking_time;
    }

    public String getPractice_total_time() {
        return practice_total_time;
    }

    public String getTotal_fee() {
        return total_fee;
    }
}
