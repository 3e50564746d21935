package com.example.aiinformation.bean;

/** The user's course table (MyAPI.getMyCourse). */
public class MyCoursesBean {
}
