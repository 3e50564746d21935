package com.example.aiinformation.bean;

/** A new PK group name (MyAPI.groupName), carrying the renewed user token. */
public class GropNameBean {

    /**
     * data is the group name; accessUserToken is the renewed token.
     */
    private String data;
    private String accessUserToken;

    public String getData() {
        return data;
    }

    public String getAccessUserToken() {
        return accessUserToken;
    }
}
