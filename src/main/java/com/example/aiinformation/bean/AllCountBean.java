package com.example.aiinformation.bean;

/** Number of knowledge points of a grade, subject and edition (MyAPI.getAllCounts). */
public class AllCountBean {

    private long time;
    private DataBean data;

    public long getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The field must stay named connt to match the answer's key.
         */
        private int connt;

        public int getConnt() {
            return connt;
        }
    }
}
