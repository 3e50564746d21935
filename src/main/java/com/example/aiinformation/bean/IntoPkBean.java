package com.example.aiinformation.bean;

/** Answer to entering PK (MyAPI.intoPk), carrying the renewed user token. */
public class IntoPkBean {

    /**
     * Has no setter, so it stays null when the answer carries no token.
     */
    private String accessUserToken;

    public String getAccessUserToken() {
        return accessUserToken;
    }
}
