/*
 * Wraps one answer of recommended videos: data holds a count and a list of entries, each giving a
 * title, a description, a cover and a video id.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** A page of recommended videos on the AI home (MyAPI.getAIRecommend). */
public class AIRecommendData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * countData is a separate number read from the answer; nothing here derives it from
         * resData.size(), so the two need not match.
         */
        private int countData;
        private List<ResDataBean> resData;

        public int getCountData() {
            return countData;
        }

        public List<ResDataBean> getResData() {
            return resData;
        }

        public static class ResDataBean {
            private String title;
            private String describe;
            private String cover;
            private String video_id;

            public String getTitle() {
                return title;
            }

            public String getDescribe() {
                return describe;
            }

            public String getCover() {
                return cover;
            }

            public String getVideo_id() {
                return video_id;
            }
        }
    }
}
