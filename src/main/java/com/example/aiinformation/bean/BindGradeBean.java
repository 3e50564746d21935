package com.example.aiinformation.bean;

/** Result of the ability test: the knowledge points and the points won on each. */
public class BindGradeBean {

    public static class DataBean {

        /**
         * One knowledge point of the test result. All values except the name are whole numbers.
         */
        public static class KnowledgeAllBean {
            private String knowledge_name;
            private int zf;
            /**
             * victory_points holds the points won on this knowledge point.
             */
            private int victory_points;
            private int proficiency;

            public String getKnowledge_name() {
                return knowledge_name;
            }

            public int getZf() {
                return zf;
            }

            public int getVictory_points() {
                return victory_points;
            }

            public int getProficiency() {
                return proficiency;
            }
        }
    }
}
