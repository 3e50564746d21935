/*
 * The progress message has no getters, so its values leave the object only when its fields are
 * read directly during serialisation. The field names therefore act as the message's keys. Callers
 * set action and controller, then attach the Data records through setParams.
 */
package com.example.aiinformation.aliyunplayer.bean;

import java.util.ArrayList;

/** The "duration" message that MySocketService sends over the video socket. */
public class MyUpdataBean {

    private String action;
    private String controller;
    /**
     * Stays null until setParams is called; each element is one Data record.
     */
    private ArrayList<Data> params;

    public void setAction(String action) {
        this.action = action;
    }

    public void setController(String controller) {
        this.controller = controller;
    }

    public void setParams(ArrayList<Data> params) {
        this.params = params;
    }

    /**
     * One progress record. Its field names mirror MyServiceBean's, plus user_id and duration_now,
     * which that bean does not hold.
     */
    public static class Data {
        private String course_name;
        private String lesson_name;
        private String course_id;
        private String chapter_id;
        private String lesson_id;
        private String video_id;
        private String user_id;
        /**
         * Both durations are strings, so a numeric position must be turned into text by the caller
         * before it is set.
         */
        private String duration_all;
        private String duration_now;

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setLesson_name(String lesson_name) {
            this.lesson_name = lesson_name;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id;
        }

        public void setLesson_id(String lesson_id) {
            this.lesson_id = lesson_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setDuration_all(String duration_all) {
            this.duration_all = duration_all;
        }

        public void setDuration_now(String duration_now) {
            this.duration_now = duration_now;
        }
    }
}
