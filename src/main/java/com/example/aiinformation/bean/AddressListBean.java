/*
 * Holds the user's addresses as a list; each entry has its id, the recipient's name and phone, the
 * street address, a default flag, and a province, city and county given as id and name pairs.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** The user's delivery addresses (VipAPI.addresslist). */
public class AddressListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int address_id;
        private String a_name;
        private String a_telephone;
        private String address;
        /**
         * is_default is a String rather than a boolean, so callers compare its text instead of
         * testing a flag.
         */
        private String is_default;
        /**
         * Province, city and county share AreaBean, so each carries a numeric value and a display
         * text in the same shape.
         */
        private AreaBean province;
        private AreaBean city;
        private AreaBean county;

        public int getAddress_id() {
            return address_id;
        }

        public String getA_name() {
            return a_name;
        }

        public String getA_telephone() {
            return a_telephone;
        }

        public String getAddress() {
            return address;
        }

        public String getIs_default() {
            return is_default;
        }

        public AreaBean getProvince() {
            return province;
        }

        public AreaBean getCity() {
            return city;
        }

        public AreaBean getCounty() {
            return county;
        }

        /** A province, city or county: its id and its name. */
        public static class AreaBean {
            private int value;
            private String text;

            public int getValue() {
                return value;
            }

            public String getText() {
                return text;
            }
        }
    }
}
