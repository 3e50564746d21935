package com.example.aiinformation.bean;

/** Answer to the VIP purchase calls: data is the order number. */
public class PayBean {

    private int code;
    private String msg;
    /**
     * A plain String rather than a nested DataBean as in OrderBean. It reads null when absent.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
