/*
 * Holds a list of courses, each extending CourseBean with one extra course_id string, so every
 * CourseBean member is available on an entry too.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** Answer to MyAPI.getRecommendData: recommended courses. */
public class RecommendBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends CourseBean {
        private String course_id;

        public String getCourse_id() {
            return course_id;
        }
    }
}
