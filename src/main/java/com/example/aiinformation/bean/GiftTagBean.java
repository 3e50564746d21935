package com.example.aiinformation.bean;

/** Answer to a gift claim (MyAPI.getGiftTag), carrying the renewed user token. */
public class GiftTagBean {

    /**
     * msg is the server's text; accessUserToken is the renewed token.
     */
    private String msg;
    private String accessUserToken;

    public String getMsg() {
        return msg;
    }

    public String getAccessUserToken() {
        return accessUserToken;
    }
}
