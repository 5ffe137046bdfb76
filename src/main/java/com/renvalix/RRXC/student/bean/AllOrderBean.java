/*
 * Holds one page of orders: paging numbers plus a list of ItemsEntity rows, each describing a
 * booking with its coach, subject, times and status. All of it is plain get/set state with no
 * validation. The whole graph implements Serializable, so it can be written out as one object.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the default is derived from the class shape; adding or
 * removing fields makes earlier serialized copies fail to read with InvalidClassException.
 */
public class AllOrderBean implements Serializable {

    /**
     * page : 1
     * rows : 3
     * count : 4
     */

    private int page;
    /**
     * Unset int fields read as 0, which cannot be told apart from a real zero.
     */
    private int rows;
    private int count;
    /**
     * Null until set, so callers must check before iterating. Elements must stay Serializable,
     * because serializing this bean writes every element.
     */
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

    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * Field names keep the snake_case keys of the sample above, underscores included, and the
     * getters and setters mirror them.
     */
    public static class ItemsEntity implements Serializable {
        /**
         * entry_type : 学车
         * coach_plate : 宝马320
         * subject_name : 科目二
         * booking_time : 2017-08-23 08:00
         * create_time : 2017-08-16 18:00:00
         * order_status_info : 待选订单
         * operation_type : 2
         * order_type : 1
         * order_sn : CHD000000001
         */

        private String real_name;
        /**
         * real_name, avatar, mobile, coach_address, coach_name and booking_subject_name are absent
         * from the sample, so code reading them should allow null.
         */
        private String avatar;
        private String entry_type;
        private String mobile;
        private String coach_plate;
        private String coach_address;
        private String subject_name;
        /**
         * Times stay as raw text; in the sample booking_time stops at minutes while create_time
         * includes seconds, so parsing needs a separate pattern per field.
         */
        private String booking_time;
        private String create_time;
        private String order_status_info;
        private String coach_name;
        private String booking_subject_name;
        /**
         * operation_type and order_type are ints, 2 and 1 in the sample, and both read 0 when
         * never set.
         */
        private int operation_type;
        private int order_type;
        private String order_sn;

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setEntry_type(String entry_type) {
            this.entry_type = entry_type;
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

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public void setBooking_time(String booking_time) {
            this.booking_time = booking_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setOrder_status_info(String order_status_info) {
            this.order_status_info = order_status_info;
        }

        public void setOperation_type(int operation_type) {
            this.operation_type = operation_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getEntry_type() {
            return entry_type;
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

        public String getSubject_name() {
            return subject_name;
        }

        public String getBooking_time() {
            return booking_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_status_info() {
            return order_status_info;
        }

        public int getOperation_type() {
            return operation_type;
        }

        public int getOrder_type() {
            return order_type;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCoach_name() {
            return coach_name;
        }

        public void setCoach_name(String coach_name) {
            this.coach_name = coach_name;
        }

        public String getBooking_subject_name() {
            return booking_subject_name;
        }

        public void setBooking_subject_name(String booking_subject_name) {
            this.booking_subject_name = booking_subject_name;
        }
    }
}
