package com.example.aiinformation.bean;

import java.util.List;

/** Answer to MyAPI.getFreeData: a page of the free courses. */
public class MoreDataFreeBean {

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

        public static class ReturnVideoBean extends CourseBean {
            private String course_id;

            public String getCourse_id() {
                return course_id;
            }
        }
    }
}
