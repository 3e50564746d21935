/*
 * Holds a list of collected questions, each with an int id, a question type text qtype and a
 * title. The list is null when absent.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** Answer to the collected-questions list. */
public class SubjectCollectBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String qtype;
        private String title;

        public int getId() {
            return id;
        }

        public String getQtype() {
            return qtype;
        }

        public String getTitle() {
            return title;
        }
    }
}
