/*
 * Holds the AI home screen for one grade and subject as five separate lists under getData():
 * subject info, knowledge entries, papers, knowledge videos and reports. Nothing links index i of
 * one list to index i of another, so each is read on its own. The nested classes are plain holders
 * with getters only. Ids are typed differently across them (int in ResSubjectInfoBean, String in
 * KnowledgeBean), so a caller matching one against the other must convert one side first.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** The AI home of a grade and subject: knowledge, papers, videos, wrong questions and reports (MyAPI.getMainDatd). */
public class MainDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Any of these five lists can be null if it was never filled; each getter returns its
         * field unchanged.
         */
        private List<ResSubjectInfoBean> resSubjectInfo;
        private List<KnowledgeBean> knowledge;
        private List<PaperBean> paper;
        private List<KnowledgeVideoBeanX> knowledgeVideo;
        private List<ReportBean> report;

        public List<ResSubjectInfoBean> getResSubjectInfo() {
            return resSubjectInfo;
        }

        public List<KnowledgeBean> getKnowledge() {
            return knowledge;
        }

        public List<PaperBean> getPaper() {
            return paper;
        }

        public List<KnowledgeVideoBeanX> getKnowledgeVideo() {
            return knowledgeVideo;
        }

        public List<ReportBean> getReport() {
            return report;
        }

        /**
         * Subject entry with int subject and grade ids plus a display name and an icon string.
         */
        public static class ResSubjectInfoBean {
            private int subjectId;
            private int gradeId;
            private String name;
            private String icon;

            public int getSubjectId() {
                return subjectId;
            }

            public int getGradeId() {
                return gradeId;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }
        }

        public static class KnowledgeBean {
            /**
             * Grade and subject ids here are Strings, unlike the int ids of ResSubjectInfoBean,
             * while editionId stays an int.
             */
            private String gradeId;
            private String subjectId;
            private int editionId;
            private String gradeName;
            private String subjectName;

            public String getGradeId() {
                return gradeId;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public int getEditionId() {
                return editionId;
            }

            public String getGradeName() {
                return gradeName;
            }

            public String getSubjectName() {
                return subjectName;
            }
        }

        public static class PaperBean {
            private int id;
            private String paperName;

            public int getId() {
                return id;
            }

            public String getPaperName() {
                return paperName;
            }
        }

        /**
         * The knowledge name sits on this object and the video id one level down, so reading the
         * id takes getKnowledge_video().getVideo_id() with a null check on the middle step.
         */
        public static class KnowledgeVideoBeanX {
            private String knowledgeName;
            private KnowledgeVideoBean knowledge_video;

            public String getKnowledgeName() {
                return knowledgeName;
            }

            public KnowledgeVideoBean getKnowledge_video() {
                return knowledge_video;
            }

            public static class KnowledgeVideoBean {
                /**
                 * Video id is a String, not a number.
                 */
                private String video_id;

                public String getVideo_id() {
                    return video_id;
                }
            }
        }

        public static class ReportBean {
            private String url;
            private String title;
            /**
             * Creation date is kept as a raw String; no date type or format is applied here.
             */
            private String create_date;

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }

            public String getCreate_date() {
                return create_date;
            }
        }
    }
}
