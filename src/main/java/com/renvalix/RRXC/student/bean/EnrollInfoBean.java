/*
 * Holds a phone number, a site id and an enrolment fee as plain fields.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;

public class EnrollInfoBean implements Serializable {
   /* mobile
    space_id
    enroll_fee
*/
    private String enroll_fee;
    /**
     * space_id is an int here but a String in CoachDetailBean and CoachListBean, so values moving
     * between them need Integer.parseInt or String.valueOf.
     */
    private int space_id;
    private String mobile;

    public void setEnroll_fee(String enroll_fee) {
        this.enroll_fee = enroll_fee;
    }

    public void setSpace_id(int space_id) {
        this.space_id = space_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEnroll_fee() {
        return enroll_fee;
    }

    public int getSpace_id() {
        return space_id;
    }

    public String getMobile() {
        return mobile;
    }
}
