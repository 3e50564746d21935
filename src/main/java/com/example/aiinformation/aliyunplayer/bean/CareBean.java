package com.example.aiinformation.aliyunplayer.bean;

/** Answer to a follow request (MyAPI.getGZ). */
public class CareBean {

    private String msg;

    /**
     * msg is the only field kept from the answer.
     */
    public String getMsg() {
        return msg;
    }
}
