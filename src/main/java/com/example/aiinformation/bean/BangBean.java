/*
 * Holds a ranking as a list; each entry gives a rank number, a dan, a surge value and the ranked
 * user's user_name.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** A PK ranking, grade or surge (MyAPI.bangData). */
public class BangBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int number;
        private String dan;
        private int surge;
        private UserBean user;

        public int getNumber() {
            return number;
        }

        /**
         * number is the only field with a setter, so a caller can renumber entries after they
         * arrive, while every other field keeps the value read from the answer.
         */
        public void setNumber(int number) {
            this.number = number;
        }

        public String getDan() {
            return dan;
        }

        public int getSurge() {
            return surge;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String user_name;

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
