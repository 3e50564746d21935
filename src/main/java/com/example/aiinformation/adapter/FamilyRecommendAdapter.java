package com.example.aiinformation.adapter;

import com.example.aiinformation.bean.RecommendBean;

/**
 * Recommended courses on the family-education home, in the shared course row.
 */
public class FamilyRecommendAdapter extends CourseRcAdapter<RecommendBean.DataBean> {
}
