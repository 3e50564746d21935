package com.example.aiinformation.aliyunplayer.bean;

import java.util.List;

/** Viewing history entry, serialised with Gson as the "his" field of MyAPI.upDataHistory. */
public class UpDataHistory {

    /**
     * A list, so one history upload can carry several lessons; each entry holds only the course
     * and lesson ids.
     */
    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String course_id;
        private String lesson_id;

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public void setLesson_id(String lesson_id) {
            this.lesson_id = lesson_id;
        }
    }
}
