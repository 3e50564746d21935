/*
 * Reads a code and a list of entries, each holding only a video_id as text; an answer without data
 * leaves the list null.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** Videos of a basic knowledge point (VipAPI.get_video_id). */
public class GetVideoIdBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String video_id;

        public String getVideo_id() {
            return video_id;
        }
    }
}
