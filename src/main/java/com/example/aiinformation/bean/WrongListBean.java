/*
 * Describes one question the user got wrong: how many times it was answered, its correct rate, and
 * a nested QuestionsBean with the question's type and title, all read-only and filled from
 * snake_case keys.
 */
package com.example.aiinformation.bean;

/** A wrong-question row (WorongAdapter). */
public class WrongListBean {

    public static class DataBean {
        private int question_id;
        private int answer_total;
        /**
         * rate_right is a String while answer_total is an int, so the rate is shown as sent and is
         * never computed from the counts here.
         */
        private String rate_right;
        private QuestionsBean questions;

        public int getQuestion_id() {
            return question_id;
        }

        public int getAnswer_total() {
            return answer_total;
        }

        public String getRate_right() {
            return rate_right;
        }

        public QuestionsBean getQuestions() {
            return questions;
        }

        public static class QuestionsBean {
            private String qtype;
            private String title;

            public String getQtype() {
                return qtype;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
