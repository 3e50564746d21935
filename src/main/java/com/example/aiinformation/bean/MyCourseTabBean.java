package com.example.aiinformation.bean;

import java.util.List;

/** A page of courses of a category (MyAPI.getCourseList). */
public class MyCourseTabBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pageCount;
        private List<ReturnVideoBean> returnVideo;

        public int getPageCount() {
            return pageCount;
        }

        public List<ReturnVideoBean> getReturnVideo() {
            return returnVideo;
        }

        public static class ReturnVideoBean {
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
}
