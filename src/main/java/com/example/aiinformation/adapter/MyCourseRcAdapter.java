package com.example.aiinformation.adapter;

import com.example.aiinformation.bean.MyCourseTabBean;

/**
 * Courses of a category tab, in the shared course row.
 */
public class MyCourseRcAdapter extends CourseRcAdapter<MyCourseTabBean.DataBean.ReturnVideoBean> {
}
