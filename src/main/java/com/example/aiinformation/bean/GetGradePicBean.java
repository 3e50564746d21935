/*
 * Reads an answer with a numeric code and a data object giving a name and an icon; with getters
 * only, unfilled fields stay null or 0.
 */
package com.example.aiinformation.bean;

/** Name and icon of the subject being bought (VipAPI.get_grade_pic). */
public class GetGradePicBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
