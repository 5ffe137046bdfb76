/*
 * Holds the sign-up tab's offer as plain fields with getters and setters; being Serializable, it
 * can be passed in an Intent or Bundle.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;

/**
 * The sign-up tab's offer; is_enroll 0 means not enrolled yet.
 */
public class EnrollIndexBean implements Serializable {

    /**
     * Per the class comment, 0 means the member has not enrolled yet; this class does not check
     * the value.
     */
    private int is_enroll;
    private String icon;
    private String title;
    private String sub_title;
    private String content;
    /**
     * Kept as a String, so the fee is stored exactly as received, with no numeric conversion.
     */
    private String enroll_fee;

    public int getIs_enroll() {
        return is_enroll;
    }

    public void setIs_enroll(int is_enroll) {
        this.is_enroll = is_enroll;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEnroll_fee() {
        return enroll_fee;
    }

    public void setEnroll_fee(String enroll_fee) {
        this.enroll_fee = enroll_fee;
    }
}
