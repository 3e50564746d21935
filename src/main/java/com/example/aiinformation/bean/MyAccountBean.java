package com.example.aiinformation.bean;

/** The user's account data (MyAPI.myAccountData). */
public class MyAccountBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String telephone;

        public String getTelephone() {
            return telephone;
        }
    }
}
