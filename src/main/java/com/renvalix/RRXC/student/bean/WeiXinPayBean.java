/*
 * Carries the seven prepay strings (application and merchant ids, prepay id, package value, nonce,
 * timestamp and signature) in one Serializable object. The values are only held and returned;
 * nothing here checks or builds the signature.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;

/**
 * The prepay fields of a WeChat payment, as PayReq takes them.
 */
public class WeiXinPayBean implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Named package_value because package is a Java keyword and cannot be a field name.
     */
    private String package_value;
    private String noncestr;
    /**
     * Kept as a string, as are all fields here, so values pass through without numeric conversion.
     */
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackage_value() {
        return package_value;
    }

    public void setPackage_value(String package_value) {
        this.package_value = package_value;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
