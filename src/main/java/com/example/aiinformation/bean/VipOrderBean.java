/*
 * Holds one VIP order row as plain strings. DataBean has getters but no setters, so its values can
 * only be filled by a JSON reader that matches the server's field names.
 */
package com.example.aiinformation.bean;

/** A VIP order row (VipOrderAdapter); MyAPI.getOrderlist answers with these. */
public class VipOrderBean {

    public static class DataBean {
        /**
         * Field names follow the server's snake_case keys; renaming one breaks the match and
         * leaves it null.
         */
        private String pay_time;
        private String name;
        private String grade;
        private String describe;
        private String subject_name;
        /**
         * amount is a String, so it is passed on exactly as sent, with no number parsing or
         * rounding.
         */
        private String amount;
        private String photo;

        public String getPay_time() {
            return pay_time;
        }

        public String getName() {
            return name;
        }

        public String getGrade() {
            return grade;
        }

        public String getDescribe() {
            return describe;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getAmount() {
            return amount;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
