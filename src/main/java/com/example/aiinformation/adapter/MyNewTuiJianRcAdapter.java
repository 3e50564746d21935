package com.example.aiinformation.adapter;

import com.example.aiinformation.new_bean.XueNeangBean;

/**
 * Courses "猜你喜欢" on the learning home, in the shared course row.
 */
public class MyNewTuiJianRcAdapter extends CourseRcAdapter<XueNeangBean.DataBean.LikeBean> {
}
