package com.example.aiinformation.bean;

/** Links of the privacy terms, the VIP terms and the feedback page (VipAPI.get_tiao_yue). */
public class GetTiaoYueBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * privacy, vip and fankui are link strings to the pages named in the class comment.
         */
        private String privacy;
        private String vip;
        private String fankui;

        public String getPrivacy() {
            return privacy;
        }

        public String getVip() {
            return vip;
        }

        public String getFankui() {
            return fankui;
        }
    }
}
