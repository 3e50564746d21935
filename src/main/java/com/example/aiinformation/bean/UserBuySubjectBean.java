package com.example.aiinformation.bean;

import java.util.List;

/** Answer to MyAPI.userbuySubject: the grade and the subject ids the user bought. */
public class UserBuySubjectBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Boxed Integers: == on two ids outside the small cached range compares objects, so 200 ==
         * 200 can be false; use equals or intValue.
         */
        private List<Integer> subject;
        private int grade_id;

        public List<Integer> getSubject() {
            return subject;
        }

        public int getGrade_id() {
            return grade_id;
        }
    }
}
