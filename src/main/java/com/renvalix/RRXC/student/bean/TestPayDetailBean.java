/*
 * Carries one order record, with pay_way and two fee fields, through setters and getters that have
 * no logic between them. Besides fields that share their names with OrderDetailBean, it adds
 * entry_type, subject_name, real_name and entry_fee, and it types pay_way as Object, so that field
 * accepts a value of any type.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;

public class TestPayDetailBean implements Serializable {


    private String order_type;
    private String order_status;
    /**
     * The only int field, so it reads as 0 when never set; every String field reads as null until
     * set.
     */
    private int operation_type;
    private String order_sn;
    private String entry_type;
    private String subject_name;
    private String create_time;
    private String avatar;
    private String real_name;
    private String mobile;
    /**
     * pay_way keeps whatever object it is given. Callers must check its runtime type before
     * casting, and serializing the bean throws NotSerializableException if the stored object is
     * not Serializable.
     */
    private Object pay_way;
    /**
     * entry_fee and total_fee are separate Strings; nothing here derives one from the other or
     * checks that they agree.
     */
    private String entry_fee;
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

    public void setEntry_type(String entry_type) {
        this.entry_type = entry_type;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPay_way(Object pay_way) {
        this.pay_way = pay_way;
    }

    public void setEntry_fee(String entry_fee) {
        this.entry_fee = entry_fee;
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

    public String getEntry_type() {
        return entry_type;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public Object getPay_way() {
        return pay_way;
    }

    public String getEntry_fee() {
        return entry_fee;
    }

    public String getTotal_fee() {
        return total_fee;
    }
}
