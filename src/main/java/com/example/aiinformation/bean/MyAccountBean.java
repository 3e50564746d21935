/*
 * Holds the user's account details under getData(): phone, name, sex, birthday, school and area,
 * all as Strings with getters only.
 */
package com.example.aiinformation.bean;

/** The user's account data and own data (MyAPI.myAccountData). */
public class MyAccountBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String telephone;
        private String user_name;
        /**
         * Sex and birthday stay raw Strings; no format or fixed set of values is enforced here, so
         * display code must cope with null or empty text.
         */
        private String sex;
        private String birthday;
        private String school;
        private String area;

        public String getTelephone() {
            return telephone;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSchool() {
            return school;
        }

        public String getArea() {
            return area;
        }
    }
}
