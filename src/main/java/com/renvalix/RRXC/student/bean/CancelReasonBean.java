/*
 * Pairs an order number with the list of cancellation reasons offered for it; each reason has
 * display text and a type code.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;
import java.util.List;

public class CancelReasonBean implements Serializable {

    /**
     * order_sn : CHD000000022
     * reasons : [{"reason":"临时不学了","type":"1"},{"reason":"其它","type":"2"}]
     */

    private String order_sn;
    /**
     * Null until set, so check it before building a choice list from it.
     */
    private List<ReasonsEntity> reasons;

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setReasons(List<ReasonsEntity> reasons) {
        this.reasons = reasons;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public List<ReasonsEntity> getReasons() {
        return reasons;
    }

    /**
     * type is a string code, "1" and "2" in the sample, and is separate from the reason text.
     */
    public static class ReasonsEntity implements Serializable {
        /**
         * reason : 临时不学了
         * type : 1
         */

        private String reason;
        private String type;

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getReason() {
            return reason;
        }

        public String getType() {
            return type;
        }
    }
}
