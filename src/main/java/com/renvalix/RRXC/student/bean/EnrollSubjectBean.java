/*
 * Holds two lists of subject entries, one of MakeupEntity and one of NormalEntity, which callers
 * fill through the setters and read back through the getters with no logic in between. Both nested
 * types declare the same four fields but are distinct classes, so an element of one list can only
 * go into the other by copying its values.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;
import java.util.List;

public class EnrollSubjectBean implements Serializable {


    /**
     * Both lists stay null until their setter runs. A setter stores the reference it is given and
     * a getter returns that same reference, so changes a caller makes to a returned list show up
     * in this bean.
     */
    private List<MakeupEntity> makeup;
    private List<NormalEntity> normal;

    public void setNormal(List<NormalEntity> normal) {
        this.normal = normal;
    }

    public void setMakeup(List<MakeupEntity> makeup) {
        this.makeup = makeup;
    }

    public List<NormalEntity> getNormal() {
        return normal;
    }

    public List<MakeupEntity> getMakeup() {
        return makeup;
    }

    /**
     * entry_fee is kept as a String and the other three values as ints, with no parsing or checks;
     * a caller doing arithmetic on the fee must parse it and handle null or non-numeric text.
     */
    public static class MakeupEntity implements Serializable {
        private int subject_id;
        private int entry_type;
        private String entry_fee;
        private int disable;

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public void setEntry_type(int entry_type) {
            this.entry_type = entry_type;
        }

        public void setEntry_fee(String entry_fee) {
            this.entry_fee = entry_fee;
        }

        public void setDisable(int disable) {
            this.disable = disable;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public int getEntry_type() {
            return entry_type;
        }

        public String getEntry_fee() {
            return entry_fee;
        }

        public int getDisable() {
            return disable;
        }
    }

    /**
     * Declares the same fields as MakeupEntity; a change to one type is not carried over to the
     * other.
     */
    public static class NormalEntity implements Serializable {
        private int subject_id;
        private int entry_type;
        private String entry_fee;
        private int disable;

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public void setEntry_type(int entry_type) {
            this.entry_type = entry_type;
        }

        public void setEntry_fee(String entry_fee) {
            this.entry_fee = entry_fee;
        }

        public void setDisable(int disable) {
            this.disable = disable;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public int getEntry_type() {
            return entry_type;
        }

        public String getEntry_fee() {
            return entry_fee;
        }

        public int getDisable() {
            return disable;
        }
    }
}
