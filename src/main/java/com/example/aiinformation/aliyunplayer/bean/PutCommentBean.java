package com.example.aiinformation.aliyunplayer.bean;

/** Answer to MyAPI.putComment and putZan. */
public class PutCommentBean {

    /**
     * msg is the only field kept from this answer.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }
}
