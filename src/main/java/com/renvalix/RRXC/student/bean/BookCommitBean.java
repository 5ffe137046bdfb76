/*
 * Carries only the order_sn string that identifies an order, with a plain getter and setter.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;

public class BookCommitBean implements Serializable {

    /**
     * order_sn : CHD0000000012
     */

    private String order_sn;

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }
}
