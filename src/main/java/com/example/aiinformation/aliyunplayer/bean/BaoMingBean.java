package com.example.aiinformation.aliyunplayer.bean;

/** Answer to a course sign-up (MyAPI.getBM). */
public class BaoMingBean {

    private String msg;

    /**
     * msg is the only field kept from the answer.
     */
    public String getMsg() {
        return msg;
    }
}
