package com.example.aiinformation.bean;

/** Answer to a medal claim (MyAPI.commitMedal). */
public class CommitMedalBean {

    /**
     * The server's message about the claim.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }
}
