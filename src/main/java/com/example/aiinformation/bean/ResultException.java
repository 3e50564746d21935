package com.example.aiinformation.bean;

/**
 * A server answer whose "code" is not 1: the code and the server's message, delivered to onError.
 */
public class ResultException extends RuntimeException {
    private int code;

    public ResultException(int code, String msg) {
        // The server's message becomes getMessage(); the code is kept apart for callers that
        // branch on it.
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
