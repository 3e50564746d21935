package com.example.aiinformation.bean;

/** Answer to the WeChat pay calls (read with the plain Gson converter): the fields of a WeChat PayReq. */
public class WeixinBean {

    /**
     * Field names are the JSON keys Gson reads. timestamp stays a string because PayReq takes it
     * as one.
     */
    private String prepayid;
    private String appid;
    private String partnerid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPrepayid() {
        return prepayid;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
