package com.example.aiinformation.bean;

/** Answer to binding a new phone number (MyAPI.bindNewPhone), carrying the renewed user token. */
public class BindNewPhone {

    /**
     * code and msg arrive together with the renewed token.
     */
    private int code;
    private String msg;
    /**
     * The renewed token to store in place of the old one.
     */
    private String accessUserToken;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAccessUserToken() {
        return accessUserToken;
    }
}
