/*
 * Wraps a status code around one question's source, its parse text and a list of knowledge groups,
 * each pairing an id with its own list of named points. The structure is two lists deep, so
 * reaching a point name goes through data, then knowledge_info, then knowledge_basic. Any level
 * may be null when absent.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** Answer to the question detail call: source, explanation and knowledge points of a question. */
public class QuestionDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String source;
        private String parse;
        private List<KnowledgeInfoBean> knowledge_info;

        public String getSource() {
            return source;
        }

        public String getParse() {
            return parse;
        }

        public List<KnowledgeInfoBean> getKnowledge_info() {
            return knowledge_info;
        }

        public static class KnowledgeInfoBean {
            private List<KnowledgeBasicBean> knowledge_basic;
            private int knowledge_basic_id;

            public List<KnowledgeBasicBean> getKnowledge_basic() {
                return knowledge_basic;
            }

            public int getKnowledge_basic_id() {
                return knowledge_basic_id;
            }

            public static class KnowledgeBasicBean {
                /**
                 * The only field of a point is its name; this camelCase key differs from the
                 * snake_case used by the fields around it.
                 */
                private String knowledgeName;

                public String getKnowledgeName() {
                    return knowledgeName;
                }
            }
        }
    }
}
