package com.example.aiinformation.aliyunplayer.bean;

/** Answer to MyAPI.getSC (collect / un-collect a course). */
public class SCBean {

    /**
     * Only the message is kept, for both collect and un-collect.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }
}
