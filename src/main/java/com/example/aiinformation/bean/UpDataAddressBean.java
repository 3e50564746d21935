/*
 * Carries a token and a message text, both read only and null when absent.
 */
package com.example.aiinformation.bean;

/** Answer to MyAPI.upDataAdress and upDataAdressEt. */
public class UpDataAddressBean {

    private String accessUserToken;
    private String msg;

    public String getAccessUserToken() {
        return accessUserToken;
    }

    public String getMsg() {
        return msg;
    }
}
