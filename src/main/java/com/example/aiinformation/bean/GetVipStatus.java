/*
 * Reads a code and a data object holding the expiry time as a String, so any date comparison needs
 * parsing it first.
 */
package com.example.aiinformation.bean;

/** The user's VIP expiry (VipAPI.get_vip_status). */
public class GetVipStatus {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String vip_expiry_time;

        public String getVip_expiry_time() {
            return vip_expiry_time;
        }
    }
}
