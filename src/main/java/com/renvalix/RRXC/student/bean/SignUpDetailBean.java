/*
 * Describes a training space's enrolment offer for display: text fields for icon, title, subtitle,
 * body and fee, plus two lists of title/content pairs, one of privileges and one of fee notes. The
 * two nested entity classes have the same shape but are separate types, so each list keeps its own
 * element type. All classes are Serializable, so the whole offer can be serialized as one object
 * graph.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The enrolment package of a training space with its privileges and fee notes.
 */
public class SignUpDetailBean implements Serializable {

    private String icon;
    private String title;
    private String sub_title;
    private String content;
    /**
     * The fee is a string, so any arithmetic or comparison needs parsing first, and text that is
     * not a number would fail there.
     */
    private String enroll_fee;
    /**
     * Both lists start null and stay so until their setter runs, so readers must handle null as
     * well as empty.
     */
    private List<PrivilegeEntity> privilege;
    private List<FeeExplainEntity> fee_explain;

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

    public List<PrivilegeEntity> getPrivilege() {
        return privilege;
    }

    public void setPrivilege(List<PrivilegeEntity> privilege) {
        this.privilege = privilege;
    }

    public List<FeeExplainEntity> getFee_explain() {
        return fee_explain;
    }

    public void setFee_explain(List<FeeExplainEntity> fee_explain) {
        this.fee_explain = fee_explain;
    }

    public static class PrivilegeEntity implements Serializable {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Kept apart from PrivilegeEntity though the fields match, so the two lists cannot be mixed up
     * by type.
     */
    public static class FeeExplainEntity implements Serializable {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
