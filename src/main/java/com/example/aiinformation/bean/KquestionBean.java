/*
 * Holds the practice set for one knowledge point: a status code, then a DataBean with a group id
 * and a list of entries, each wrapping a full question record. Callers walk
 * getData().getQuestionAll() and read each entry's getQuestions() for the title, options and
 * answer, keeping getQGroupId() for the answers. All members are private with getters only, so
 * nothing outside can change a loaded set.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** The questions of a knowledge point to practise (VipAPI.kquestion), with the group id to send the answers back under. */
public class KquestionBean {

    /**
     * Status code of the answer; this class stores it but never checks it, so a caller must test
     * it before trusting data.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Group id is kept as a String, not a number, so it is passed on as text.
         */
        private String qGroupId;
        /**
         * Can be null or empty; the getter returns the field as is, so callers must check before
         * indexing into it.
         */
        private List<QuestionAllBean> questionAll;

        public String getQGroupId() {
            return qGroupId;
        }

        public List<QuestionAllBean> getQuestionAll() {
            return questionAll;
        }

        public static class QuestionAllBean {
            /**
             * Position id of the entry in the set; the nested QuestionsBean carries its own
             * separate int id.
             */
            private int question_id;
            private QuestionsBean questions;

            public int getQuestion_id() {
                return question_id;
            }

            public QuestionsBean getQuestions() {
                return questions;
            }

            public static class QuestionsBean {
                private int id;
                private String qtype;
                private String title;
                /**
                 * Five option texts, a to e; which ones hold text depends on qtype, so unused
                 * options can be null or empty.
                 */
                private String option_a;
                private String option_b;
                private String option_c;
                private String option_d;
                private String option_e;
                private String answer1;
                private String parse;
                private String notes;
                /**
                 * An int flag rather than a boolean, so callers compare it to a number; if never
                 * filled it reads as 0.
                 */
                private int is_collect;

                public int getId() {
                    return id;
                }

                public String getQtype() {
                    return qtype;
                }

                public String getTitle() {
                    return title;
                }

                public String getOption_a() {
                    return option_a;
                }

                public String getOption_b() {
                    return option_b;
                }

                public String getOption_c() {
                    return option_c;
                }

                public String getOption_d() {
                    return option_d;
                }

                public String getOption_e() {
                    return option_e;
                }

                public String getAnswer1() {
                    return answer1;
                }

                public String getParse() {
                    return parse;
                }

                public String getNotes() {
                    return notes;
                }

                public int getIs_collect() {
                    return is_collect;
                }
            }
        }
    }
}
