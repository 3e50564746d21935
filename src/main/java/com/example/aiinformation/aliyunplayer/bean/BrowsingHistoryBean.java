package com.example.aiinformation.aliyunplayer.bean;

/** Answer to a watch-history upload (MyAPI.upDataHistory). */
public class BrowsingHistoryBean {

    private String msg;

    /**
     * msg is the only field kept from the answer.
     */
    public String getMsg() {
        return msg;
    }
}
