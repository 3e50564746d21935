/*
 * Holds the user's grades as a three-level tree: each DataBean grade has ChildBean stages, each
 * with SubjectBean subjects, plus an access token at the top. is_buy appears at all three levels
 * with no rule here tying them together, so a caller must read the level it means.
 * SubjectBean.select is the only field with a setter, which lets a list mark and clear subjects in
 * place; selected on DataBean has no setter.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** Answer to MyAPI.getSubject: the user's grades, their school stages and subjects; select is client-side state. */
public class MySubjectBean {

    /**
     * The token arrives at top level, outside the data list, and is read from here.
     */
    private String accessUserToken;
    private List<DataBean> data;

    public String getAccessUserToken() {
        return accessUserToken;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Purchase flag as an int; the same name repeats on ChildBean and SubjectBean, each
         * independent.
         */
        private int is_buy;
        private int gradeId;
        private String gradeName;
        /**
         * No setter exists, so this keeps whatever value the object was filled with, false by Java
         * default if never set.
         */
        private boolean selected;
        private List<ChildBean> child;

        public int getIs_buy() {
            return is_buy;
        }

        public int getGradeId() {
            return gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public boolean isSelected() {
            return selected;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {
            private int is_buy;
            private int gradeId;
            private String gradeName;
            /**
             * Per-stage counts of subjects and questions as ints; an unfilled count reads as 0,
             * not null.
             */
            private int subject_count;
            private int question_count;
            private List<SubjectBean> subject;

            public int getIs_buy() {
                return is_buy;
            }

            public int getGradeId() {
                return gradeId;
            }

            public String getGradeName() {
                return gradeName;
            }

            public int getSubject_count() {
                return subject_count;
            }

            public int getQuestion_count() {
                return question_count;
            }

            public List<SubjectBean> getSubject() {
                return subject;
            }

            public static class SubjectBean {
                private int is_buy;
                private String subjectName;
                private int subjectId;
                private String cover;
                /**
                 * Setting one subject true does not clear any other, so a caller wanting a single
                 * choice must reset the rest itself.
                 */
                private boolean select;
                /**
                 * Lock flag as an int; this class attaches no meaning to its values.
                 */
                private int lock;

                public int getIs_buy() {
                    return is_buy;
                }

                public String getSubjectName() {
                    return subjectName;
                }

                public int getSubjectId() {
                    return subjectId;
                }

                public String getCover() {
                    return cover;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public int getLock() {
                    return lock;
                }
            }
        }
    }
}
