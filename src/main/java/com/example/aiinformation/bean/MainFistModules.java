package com.example.aiinformation.bean;

/** Counts and cover of a subject on the old AI home (MyAPI.getMainFistModule). */
public class MainFistModules {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Both counts are ints and read as 0 when absent, which looks the same as a real zero.
     */
    public static class DataBean {
        private int subject_count;
        private int question_count;
        private String cover;

        public int getSubject_count() {
            return subject_count;
        }

        public int getQuestion_count() {
            return question_count;
        }

        public String getCover() {
            return cover;
        }
    }
}
