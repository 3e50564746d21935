/*
 * Holds one note: a status code and a DataBean with the note text and the question it was written
 * on. That QuestionsBean carries the type, title, up to five options, parse, answer and a list of
 * knowledge-point ids. Reading the question takes getData().getQuestions(), and each step can be
 * null; all members have getters only.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** Answer to VipAPI.notesdetail: a note and the question it was written on. */
public class NotesDetailBean {

    /**
     * Status code is stored but not checked by this class.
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
        private String content;
        private QuestionsBean questions;

        public String getContent() {
            return content;
        }

        public QuestionsBean getQuestions() {
            return questions;
        }

        public static class QuestionsBean {
            /**
             * qtype governs which options carry text, so unused option fields can be null or
             * empty.
             */
            private String qtype;
            private String title;
            private String option_a;
            private String option_b;
            private String option_c;
            private String option_d;
            private String option_e;
            private String parse;
            private String answer1;
            /**
             * Each knowledge id sits inside its own one-field object, so collecting plain ids
             * means mapping every element through getKnowledge_basic_id().
             */
            private List<QuestionKnowledgeBasicIdBean> question_knowledge_basic_id;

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

            public String getParse() {
                return parse;
            }

            public String getAnswer1() {
                return answer1;
            }

            public List<QuestionKnowledgeBasicIdBean> getQuestion_knowledge_basic_id() {
                return question_knowledge_basic_id;
            }

            public static class QuestionKnowledgeBasicIdBean {
                /**
                 * An int id, so an element never filled reads as 0.
                 */
                private int knowledge_basic_id;

                public int getKnowledge_basic_id() {
                    return knowledge_basic_id;
                }
            }
        }
    }
}
