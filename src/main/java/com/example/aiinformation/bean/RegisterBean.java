/*
 * Wraps a status code around the user's token, id and an int type. The id is text, not a number,
 * and all values are read only.
 */
package com.example.aiinformation.bean;

/** Answer to the login / register calls: the user's token and id. */
public class RegisterBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_token;
        private String user_id;
        private int type;

        public String getUser_token() {
            return user_token;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getType() {
            return type;
        }
    }
}
