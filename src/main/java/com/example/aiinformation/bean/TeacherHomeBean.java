package com.example.aiinformation.bean;

/** Answer to MyAPI.getTeacherHomeData; no member is read. */
public class TeacherHomeBean {
}
