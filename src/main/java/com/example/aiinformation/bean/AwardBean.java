package com.example.aiinformation.bean;

/** Answer to a task reward claim (MyAPI.getAwardBean), carrying the renewed user token. */
public class AwardBean {

    /**
     * The renewed token; App.saveToken keeps it so later requests send it.
     */
    private String accessUserToken;

    public String getAccessUserToken() {
        return accessUserToken;
    }
}
