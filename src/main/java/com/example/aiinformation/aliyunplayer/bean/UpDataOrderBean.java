/*
 * Keeps only the numeric code, which is 0 when the answer has none.
 */
package com.example.aiinformation.aliyunplayer.bean;

/** Answer to MyAPI.upDataOrder. */
public class UpDataOrderBean {

    private int code;

    public int getCode() {
        return code;
    }
}
