package com.example.aiinformation.bean;

/** Course categories (MyAPI.getCourseData). */
public class CourseTabBean {
}
