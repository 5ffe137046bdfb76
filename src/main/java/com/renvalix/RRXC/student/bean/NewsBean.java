/*
 * Holds one page of notices decoded from a paged answer. The outer bean carries the paging numbers
 * and the list, and each ItemsEntity is one notice with id, title, body and creation time, all
 * kept as strings. Every class here is Serializable, so a whole page can be serialized as one
 * object graph.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the member's messages; count is the total.
 */
public class NewsBean implements Serializable {

    private int page;
    private int rows;
    private int count;
    /**
     * Left null until setItems is called, so readers must check for null as well as for an empty
     * list.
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

    /**
     * Must stay Serializable. Serializing the outer bean writes every list element, and one
     * non-serializable element fails the whole write with NotSerializableException.
     */
    public static class ItemsEntity implements Serializable {

        private String notice_id;
        private String title;
        private String content;
        private String create_time;

        public String getNotice_id() {
            return notice_id;
        }

        public void setNotice_id(String notice_id) {
            this.notice_id = notice_id;
        }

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
