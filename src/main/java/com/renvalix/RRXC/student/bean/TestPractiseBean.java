package com.renvalix.RRXC.student.bean;

import java.io.Serializable;
import java.util.List;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One page of practice questions; count is the size of the whole bank. Each question is also a row of the local database, keyed by testId.
 */
public class TestPractiseBean implements Serializable {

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
     * A practice question: the fields of an exam question plus the share of people who got it
     * wrong.
     */
    @Table(name = "TestPractise")
    public static class ItemsEntity extends SimulateTestBean.ItemsEntity {

        @Column(name = "errorRate")
        private String errorRate;

        public String getErrorRate() {
            return errorRate;
        }

        public void setErrorRate(String errorRate) {
            this.errorRate = errorRate;
        }
    }
}
