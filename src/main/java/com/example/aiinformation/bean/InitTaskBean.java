package com.example.aiinformation.bean;

/** Answer to opening the task centre (MyAPI.toTask), carrying the renewed user token. */
public class InitTaskBean {

    /**
     * Only code and the renewed token are read from this answer.
     */
    private int code;
    private String accessUserToken;

    public int getCode() {
        return code;
    }

    public String getAccessUserToken() {
        return accessUserToken;
    }
}
