/*
 * Holds one page of practice bookings: paging numbers and a list of entries with coach, subject,
 * times, status and order number. It matches AllOrderBean in layout, but its entries carry
 * practice_status and booking_subject instead of order status and order type. All of it is plain
 * state, Serializable throughout.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;
import java.util.List;

public class BookTrainListBean implements Serializable {

    /**
     * page : 1
     * rows : 3
     * count : 5
     */

    private int page;
    /**
     * Unset counters read 0, and items stays null until set.
     */
    private int rows;
    private int count;
    private List<ItemsEntity> items;

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getPage() {
        return page;
    }

    public int getRows() {
        return rows;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the live list, so removing entries through it changes the bean.
     */
    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * Field names follow the sample keys, underscores included.
     */
    public static class ItemsEntity implements Serializable {
        /**
         * practice_status : 已上课
         * coach_plate : 宝马320
         * booking_subject : 科目二
         * booking_subject_name : 科目三
         * booking_time : 2017-09-21 09:00
         * create_time : 2017-08-16 18:00:00
         * operation_type : 2
         * order_sn : CHD0000000013
         * coach_name : 张三
         */

        private String practice_status;
        private String avatar;
        private String mobile;
        private String coach_plate;
        private String coach_address;
        /**
         * booking_subject and booking_subject_name are independent: the sample gives them
         * different subjects, so neither is a label for the other.
         */
        private String booking_subject;
        private String booking_subject_name;
        /**
         * In the sample, booking_time is text to the minute and create_time text to the second;
         * neither is parsed here.
         */
        private String booking_time;
        private String create_time;
        /**
         * operation_type is an int, 2 in the sample, and reads 0 when never set.
         */
        private int operation_type;
        private String order_sn;
        /**
         * avatar, mobile and coach_address are not in the sample, so they may stay null.
         */
        private String coach_name;

        /**
         * practice_status is free text, as in the sample, not a numeric code.
         */
        public void setPractice_status(String practice_status) {
            this.practice_status = practice_status;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public void setBooking_subject_name(String booking_subject_name) {
            this.booking_subject_name = booking_subject_name;
        }

        public void setBooking_time(String booking_time) {
            this.booking_time = booking_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setOperation_type(int operation_type) {
            this.operation_type = operation_type;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setCoach_name(String coach_name) {
            this.coach_name = coach_name;
        }

        public String getPractice_status() {
            return practice_status;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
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

        public String getBooking_subject_name() {
            return booking_subject_name;
        }

        public String getBooking_time() {
            return booking_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getOperation_type() {
            return operation_type;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCoach_name() {
            return coach_name;
        }
    }
}
