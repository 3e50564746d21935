package com.example.aiinformation.bean;

/** Answer to VipAPI.uploadimg: where the uploaded picture was stored. */
public class UploadimgBean {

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
         * Null when the answer has no filepath.
         */
        private String filepath;

        public String getFilepath() {
            return filepath;
        }
    }
}
