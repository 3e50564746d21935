/*
 * Holds the pending course order under getData(): order number, course name and price, all
 * Strings.
 */
package com.example.aiinformation.bean;

/** Answer to MyAPI.pay_show: the pending course order. */
public class PayShowBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ordersn;
        private String course_name;
        /**
         * Price is a String, so any sum or numeric use needs a parse first.
         */
        private String price;

        public String getOrdersn() {
            return ordersn;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getPrice() {
            return price;
        }
    }
}
