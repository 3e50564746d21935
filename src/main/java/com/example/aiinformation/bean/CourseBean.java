package com.example.aiinformation.bean;

/** One course as the course lists show it: cover, name, teacher, lessons and plays, VIP-free or its price. */
public class CourseBean {
    private String cover;
    private String course_name;
    private String teacher_name;
    private int lesson_num;
    /**
     * pv is the play count as an int.
     */
    private int pv;
    /**
     * vip_free and price are Strings, sent as the server formats them.
     */
    private String vip_free;
    private String price;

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
