package com.example.aiinformation.bean;

/**
 * Answer that carries only a code and a message.
 */
public class ErrorResponse {
    /**
     * When a key is absent, code stays 0 and msg stays null.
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
