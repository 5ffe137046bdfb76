package com.renvalix.RRXC.student.bean;

import java.io.Serializable;

/**
 * The envelope of every API answer: code 200 is success, msg the text to show, result the
 * endpoint's data.
 */
public class ReturnBean<T> implements Serializable {

    private int code;
    private String msg;
    private String token;
    private T result;

    public ReturnBean() {
    }

    public ReturnBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
