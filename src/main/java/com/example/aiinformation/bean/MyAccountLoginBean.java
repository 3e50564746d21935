package com.example.aiinformation.bean;

/** Answer to an account login (MyAPI.accountLogin): the user's token and id. */
public class MyAccountLoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * user_id is a String here, not an int. Both getters return null when their key is missing.
     */
    public static class DataBean {
        private String user_token;
        private String user_id;

        public String getUser_token() {
            return user_token;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
