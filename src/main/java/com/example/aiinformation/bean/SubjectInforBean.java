/*
 * Models a knowledge tree four levels deep. data holds two counts and a list of ResKnowageBean
 * chapters; each chapter holds ChildrenBeanXX nodes, those hold ChildrenBeanX nodes, and those
 * hold ChildrenBean leaves. The three lower types repeat the same content fields and getters but
 * share no base class, so code handling one level cannot take another, and moving data between
 * levels means copying it field by field. Only select, infor and haveData have setters; every
 * other value is read only once the object is filled.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** Answer to the knowledge tree call: chapters, sections and points; infor and haveData are client-side state. */
public class SubjectInforBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResKnowageBean> resKnowage;
        /**
         * These are whole-tree totals kept apart from the chapter list, and nothing here derives
         * them from it. For example, 12 studied out of 40 reads as 30 percent only if a caller
         * divides them.
         */
        private int allKnowledgeCount;
        private int studyKnowledgeCount;

        public List<ResKnowageBean> getResKnowage() {
            return resKnowage;
        }

        public int getAllKnowledgeCount() {
            return allKnowledgeCount;
        }

        public int getStudyKnowledgeCount() {
            return studyKnowledgeCount;
        }

        public static class ResKnowageBean {
            private String name;
            /**
             * Starts false and changes only through setSelect. Each chapter keeps its own flag, so
             * nothing here stops several chapters from being selected at once.
             */
            private boolean select;
            /**
             * Null when a chapter has no children in the data, so any walk of the tree checks it
             * before looping.
             */
            private List<ChildrenBeanXX> children;

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<ChildrenBeanXX> getChildren() {
                return children;
            }

            public static class ChildrenBeanXX {
                private String name;
                private String icon;
                private String knowledge_url;
                private String h5_url;
                /**
                 * name and knowledgeName are separate fields with separate getters. Nothing ties
                 * them together, so one may be filled while the other is null.
                 */
                private String knowledgeName;
                private int knowledgeId;
                private int gradeId;
                private int subjectId;
                /**
                 * A String kept beside the int gradeId; the two are never compared or converted
                 * into each other here.
                 */
                private String gradeId_p;
                /**
                 * start and proficiency are plain ints with no range check, so an absent value
                 * reads as 0, the same as a real zero.
                 */
                private int start;
                private int proficiency;
                /**
                 * Starts null and changes only through setInfor, so it holds nothing until some
                 * caller writes it.
                 */
                private String infor;
                /**
                 * Starts false and changes only through setHaveData. It is not derived from
                 * children, so a node can hold children while this stays false.
                 */
                private boolean haveData;
                /**
                 * Null when absent, like the chapter list above, so code that descends a level
                 * checks it first.
                 */
                private List<ChildrenBeanX> children;

                public String getName() {
                    return name;
                }

                public String getIcon() {
                    return icon;
                }

                public String getKnowledge_url() {
                    return knowledge_url;
                }

                public String getH5_url() {
                    return h5_url;
                }

                public String getKnowledgeName() {
                    return knowledgeName;
                }

                public int getKnowledgeId() {
                    return knowledgeId;
                }

                public int getGradeId() {
                    return gradeId;
                }

                public int getSubjectId() {
                    return subjectId;
                }

                public String getGradeId_p() {
                    return gradeId_p;
                }

                public int getStart() {
                    return start;
                }

                public int getProficiency() {
                    return proficiency;
                }

                public String getInfor() {
                    return infor;
                }

                public void setInfor(String infor) {
                    this.infor = infor;
                }

                public boolean isHaveData() {
                    return haveData;
                }

                public void setHaveData(boolean haveData) {
                    this.haveData = haveData;
                }

                public List<ChildrenBeanX> getChildren() {
                    return children;
                }

                /**
                 * Middle node type: it has the same content fields, infor, haveData and setters as
                 * the level above, but its children are leaves.
                 */
                public static class ChildrenBeanX {
                    private String name;
                    private String icon;
                    private String knowledge_url;
                    private String h5_url;
                    private String knowledgeName;
                    private int knowledgeId;
                    private int gradeId;
                    private int subjectId;
                    private String gradeId_p;
                    private int start;
                    private int proficiency;
                    /**
                     * Set per node: writing infor on a ChildrenBeanXX does not reach its
                     * ChildrenBeanX children, and the reverse holds too.
                     */
                    private String infor;
                    private boolean haveData;
                    private List<ChildrenBean> children;

                    public String getName() {
                        return name;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public String getKnowledge_url() {
                        return knowledge_url;
                    }

                    public String getH5_url() {
                        return h5_url;
                    }

                    public String getKnowledgeName() {
                        return knowledgeName;
                    }

                    public int getKnowledgeId() {
                        return knowledgeId;
                    }

                    public int getGradeId() {
                        return gradeId;
                    }

                    public int getSubjectId() {
                        return subjectId;
                    }

                    public String getGradeId_p() {
                        return gradeId_p;
                    }

                    public int getStart() {
                        return start;
                    }

                    public int getProficiency() {
                        return proficiency;
                    }

                    public String getInfor() {
                        return infor;
                    }

                    public void setInfor(String infor) {
                        this.infor = infor;
                    }

                    public boolean isHaveData() {
                        return haveData;
                    }

                    public void setHaveData(boolean haveData) {
                        this.haveData = haveData;
                    }

                    public List<ChildrenBean> getChildren() {
                        return children;
                    }

                    /**
                     * Leaf type: only the eleven content fields, with no infor, haveData or child
                     * list, so any walk down the tree stops here.
                     */
                    public static class ChildrenBean {
                        private String name;
                        private String icon;
                        private String knowledge_url;
                        private String h5_url;
                        private String knowledgeName;
                        private int knowledgeId;
                        private int gradeId;
                        private int subjectId;
                        private String gradeId_p;
                        private int start;
                        /**
                         * Leaves have no setters at all, so their values cannot change after the
                         * object is filled.
                         */
                        private int proficiency;

                        public String getName() {
                            return name;
                        }

                        public String getIcon() {
                            return icon;
                        }

                        public String getKnowledge_url() {
                            return knowledge_url;
                        }

                        public String getH5_url() {
                            return h5_url;
                        }

                        public String getKnowledgeName() {
                            return knowledgeName;
                        }

                        public int getKnowledgeId() {
                            return knowledgeId;
                        }

                        public int getGradeId() {
                            return gradeId;
                        }

                        public int getSubjectId() {
                            return subjectId;
                        }

                        public String getGradeId_p() {
                            return gradeId_p;
                        }

                        public int getStart() {
                            return start;
                        }

                        public int getProficiency() {
                            return proficiency;
                        }
                    }
                }
            }
        }
    }
}
