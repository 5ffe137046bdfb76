/*
 * Holds one page of the member's booked coaches: paging numbers at the top level and the coaches
 * in items. Both the outer class and ItemsEntity are Serializable, which Java serialization
 * requires of every object reachable through items, so the bean can be stored in a Bundle or an
 * Intent. Every coach field, the default flag included, is kept as a String.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the coaches the member has booked; is_default "1" marks the default one.
 */
public class MyCoachBean implements Serializable {

    /**
     * page, rows and count are stored as ints exactly as set; nothing in this class checks them
     * against the size of items.
     */
    private int page;
    private int rows;
    private int count;
    private List<ItemsEntity> items;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    /**
     * Static, so an entry can be created and serialized without an outer MyCoachBean instance; it
     * must stay Serializable for the outer bean to serialize.
     */
    public static class ItemsEntity implements Serializable {

        private String coach_id;
        private String avatar;
        private String real_name;
        private String car_plate;
        private String space_address;
        private String subject;
        private String mobile;
        /**
         * A String, not a boolean: per the class comment "1" marks the default coach, so callers
         * compare strings, not truth values.
         */
        private String is_default;

        public String getCoach_id() {
            return coach_id;
        }

        public void setCoach_id(String coach_id) {
            this.coach_id = coach_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getCar_plate() {
            return car_plate;
        }

        public void setCar_plate(String car_plate) {
            this.car_plate = car_plate;
        }

        public String getSpace_address() {
            return space_address;
        }

        public void setSpace_address(String space_address) {
            this.space_address = space_address;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
