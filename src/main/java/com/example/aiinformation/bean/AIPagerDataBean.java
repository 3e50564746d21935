/*
 * Holds the list of subjects an answer carries, each with an id, a name and a logo; with getters
 * only, unfilled fields stay null or 0.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** Subjects of a grade for the AI test pager (MyAPI.aiPagerData). */
public class AIPagerDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int subject_id;
        private String name;
        private String logo;

        public int getSubject_id() {
            return subject_id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
