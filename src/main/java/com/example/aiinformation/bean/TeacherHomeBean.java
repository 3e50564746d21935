/*
 * Holds one teacher's name, portrait and introduction as plain text under data. data itself is
 * null when absent, so a reader checks it before reading any field.
 */
package com.example.aiinformation.bean;

/** Answer to MyAPI.getTeacherHomeData: the teacher shown on TeacherHomeActivity. */
public class TeacherHomeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String teacher_name;
        private String portrait;
        private String introduction;

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
