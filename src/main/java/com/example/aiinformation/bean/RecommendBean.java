package com.example.aiinformation.bean;

import java.util.List;

/** Answer to MyAPI.getRecommendData: recommended courses. */
public class RecommendBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String course_id;
        private String cover;
        private String course_name;
        private String teacher_name;
        private int lesson_num;
        private int pv;
        private String vip_free;
        private String price;

        public String getCourse_id() {
            return course_id;
        }

        public String getCover() {
            return cover;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public int getLesson_num() {
            return lesson_num;
        }

        public int getPv() {
            return pv;
        }

        public String getVip_free() {
            return vip_free;
        }

        public String getPrice() {
            return price;
        }
    }
}
