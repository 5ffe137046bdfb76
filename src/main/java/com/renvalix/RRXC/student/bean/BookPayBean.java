/*
 * Describes an order awaiting payment: payer name and phone, amount, order number and type, and
 * the list of payment methods to choose from.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;
import java.util.List;

public class BookPayBean implements Serializable {

    /**
     * real_name : 测试
     * amount_order : 0.10
     * order_sn : CHD000000004
     * order_type : 1
     * pay_way : [{"pay_name":"余额","pay_id":"1"},{"pay_name":"微信","pay_id":"2"}]
     */

    private String real_name;
    private String mobile;
    /**
     * amount_order is text such as 0.10, which keeps the two decimals exactly as sent; parse it
     * before comparing amounts.
     */
    private String amount_order;
    private String order_sn;
    /**
     * order_type is a String here but an int in AllOrderBean, so matching the two needs
     * conversion, for example "1" against 1.
     */
    private String order_type;
    private List<PayWayEntity> pay_way;

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAmount_order(String amount_order) {
        this.amount_order = amount_order;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setPay_way(List<PayWayEntity> pay_way) {
        this.pay_way = pay_way;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAmount_order() {
        return amount_order;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_type() {
        return order_type;
    }

    public List<PayWayEntity> getPay_way() {
        return pay_way;
    }

    /**
     * One payment option: pay_id is text, "1" and "2" in the sample, and pay_name is its label, so
     * select by pay_id rather than by the display name.
     */
    public static class PayWayEntity implements Serializable {
        /**
         * pay_name : 余额
         * pay_id : 1
         */

        private String pay_name;
        private String pay_id;

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public void setPay_id(String pay_id) {
            this.pay_id = pay_id;
        }

        public String getPay_name() {
            return pay_name;
        }

        public String getPay_id() {
            return pay_id;
        }
    }
}
