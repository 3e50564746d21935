package com.example.aiinformation.bean;

/** Answer to the note and collect calls of the practice screens. */
public class UpdateBean {

    /**
     * code stays 0 when the answer carries none.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
