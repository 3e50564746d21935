package com.example.aiinformation.bean;

/** The user's medals (MyAPI.getMedal); a DataBean is one medal and whether it can be claimed. */
public class MyMedalBean {

    /**
     * receive is an int, not a boolean, and reads 0 when missing. icon_color is a String kept as
     * sent.
     */
    public static class DataBean {
        private int m_id;
        private String name;
        private String conditions;
        private String icon_color;
        private int receive;

        public int getM_id() {
            return m_id;
        }

        public String getName() {
            return name;
        }

        public String getConditions() {
            return conditions;
        }

        public String getIcon_color() {
            return icon_color;
        }

        public int getReceive() {
            return receive;
        }
    }
}
