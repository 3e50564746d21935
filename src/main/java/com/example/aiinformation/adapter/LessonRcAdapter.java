package com.example.aiinformation.adapter;

import android.content.Context;

import com.example.aiinformation.bean.LessonBean;

/**
 * Course list at the foot of the family-education home, in the shared course row.
 */
public class LessonRcAdapter extends CourseRcAdapter<LessonBean.DataBean> {
    Context context;

    /**
     * The Context is kept in a field; the row itself comes from CourseRcAdapter.
     */
    public LessonRcAdapter(Context context) {
        this.context = context;
    }
}
