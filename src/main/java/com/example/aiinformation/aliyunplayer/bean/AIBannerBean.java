/*
 * Holds a list of banners, each with a cover image link and a course id; there are only getters.
 */
package com.example.aiinformation.aliyunplayer.bean;

import java.util.List;

/** Home banners (MyAPI.getBanner). */
public class AIBannerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cover;
        private int course_id;

        public String getCover() {
            return cover;
        }

        public int getCourse_id() {
            return course_id;
        }
    }
}
