/*
 * A read-only answer. code and msg report the outcome, and data holds the title, link, cover and
 * introduction to show. Fields the answer omits stay 0 or null, so check getData() before reading
 * them.
 */
package com.example.aiinformation.aliyunplayer.bean;

/** Answer to MyAPI.share: what a shared link shows. */
public class ShareBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String url;
        private String cover;
        private String introduction;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getCover() {
            return cover;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
