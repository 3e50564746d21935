package com.example.aiinformation.bean;

/** Answer to MyAPI.getFreeData: a page of the free courses, in the shape of a category's page. */
public class MoreDataFreeBean extends MyCourseTabBean {
}
