/*
 * Holds one page of knowledge videos: a list of entries, each a knowledge name wrapping a nested
 * video id, plus a count. The nested classes copy the shape of MainDataBean's KnowledgeVideoBeanX
 * but are separate types, so an entry from one cannot be passed where the other is expected.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** Answer to MyAPI.getMainDatd(grade, subject, page): a page of knowledge videos. */
public class MyVideoMoreBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<KnowledgeVideoBeanX> knowledgeVideo;
        /**
         * count is a separate int; nothing here derives it from the list's size, so the two can
         * differ.
         */
        private int count;

        public List<KnowledgeVideoBeanX> getKnowledgeVideo() {
            return knowledgeVideo;
        }

        public int getCount() {
            return count;
        }

        public static class KnowledgeVideoBeanX {
            private KnowledgeVideoBean knowledge_video;
            private String knowledgeName;

            public KnowledgeVideoBean getKnowledge_video() {
                return knowledge_video;
            }

            public String getKnowledgeName() {
                return knowledgeName;
            }

            public static class KnowledgeVideoBean {
                private String video_id;

                public String getVideo_id() {
                    return video_id;
                }
            }
        }
    }
}
