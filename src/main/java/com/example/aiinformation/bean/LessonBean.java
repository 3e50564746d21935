package com.example.aiinformation.bean;

import java.util.List;

/** Lessons of the family-education home (MyAPI.getLessonData). */
public class LessonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Adds nothing of its own, so each item has exactly CourseBean's members.
     */
    public static class DataBean extends CourseBean {
    }
}
