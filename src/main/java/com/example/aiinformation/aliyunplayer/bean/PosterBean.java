/*
 * A read-only answer. code is 0 and data null when the answer omits them, so check getData()
 * before reading file or url.
 */
package com.example.aiinformation.aliyunplayer.bean;

/** Answer to MyAPI.poster: the course poster image. */
public class PosterBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String file;
        private String url;

        public String getFile() {
            return file;
        }

        public String getUrl() {
            return url;
        }
    }
}
