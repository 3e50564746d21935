package com.example.aiinformation.bean;

/** Answer to the Alipay pay calls: data is the Alipay order string. */
public class ZfbBean {

    /**
     * Null when the reply carries no data key.
     */
    private String data;

    public String getData() {
        return data;
    }
}
