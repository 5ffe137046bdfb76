/*
 * Holds one page of training spaces. The paging numbers sit on the outer bean, and each
 * ItemsEntity gives a space's id, name, address and picture address as strings. Both classes are
 * Serializable, so a page or a single space can be serialized on its own.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of training spaces; count is the total.
 */
public class SpaceListBean implements Serializable {

    private int page;
    private int rows;
    private int count;
    /**
     * Null until set. The number of items here can be smaller than count, which covers all pages.
     */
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

    public static class ItemsEntity implements Serializable {

        /**
         * The id is a string, so matching spaces is a string comparison and needs equals rather
         * than ==.
         */
        private String space_id;
        private String space_name;
        private String address;
        private String img;

        public String getSpace_id() {
            return space_id;
        }

        public void setSpace_id(String space_id) {
            this.space_id = space_id;
        }

        public String getSpace_name() {
            return space_name;
        }

        public void setSpace_name(String space_name) {
            this.space_name = space_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
