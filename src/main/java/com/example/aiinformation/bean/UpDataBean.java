/*
 * Describes the latest version: its code, number and id as text, the release notes, a download
 * link and a forced_update int.
 */
package com.example.aiinformation.bean;

/** Answer to MyAPI.updata: the latest app version. */
public class UpDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ver_code;
        private String content;
        private String download_url;
        private int forced_update;
        /**
         * ver_code and ver_no are strings, so comparing them with an installed version needs a
         * numeric parse, because a text compare puts "10" before "9".
         */
        private String ver_no;
        private String ver_id;

        public String getVer_code() {
            return ver_code;
        }

        public String getContent() {
            return content;
        }

        public String getDownload_url() {
            return download_url;
        }

        public int getForced_update() {
            return forced_update;
        }

        public String getVer_no() {
            return ver_no;
        }

        public String getVer_id() {
            return ver_id;
        }
    }
}
