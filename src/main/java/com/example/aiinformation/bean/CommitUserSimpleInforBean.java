package com.example.aiinformation.bean;

/** Answer to the first-login profile form (MyAPI.commitUserSimpleInfor). */
public class CommitUserSimpleInforBean {

    /**
     * code is the only value read from this answer.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
