/*
 * A two-level list: getData() gives the chapters in the answer's order, and each chapter's
 * getLesson_all() gives its lessons. Either list is null when its key is missing, so check both
 * before iterating. Of all the fields, only select has a setter.
 */
package com.example.aiinformation.aliyunplayer.bean;

import java.util.List;

/** Answer to MyAPI.getVideoRcInFor: a course's chapters and their lessons; select is client-side state. */
public class VideoRcInForBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String chapter_name;
        private List<LessonAllBean> lesson_all;

        public String getChapter_name() {
            return chapter_name;
        }

        public List<LessonAllBean> getLesson_all() {
            return lesson_all;
        }

        public static class LessonAllBean {
            /**
             * Starts false unless the answer sets it. Nothing here clears the other lessons, so
             * keeping exactly one lesson selected across all chapters is up to the caller that
             * calls setSelect.
             */
            private boolean select;
            private String lesson_name;
            private String create_date;
            private String pv;
            /**
             * duration and duration_all are separate strings; neither is computed from the other
             * here.
             */
            private String duration;
            private int look;
            /**
             * video_id, lesson_id, lesson_name, duration_all and look are the lesson values
             * PlayInForEvent also holds, so one entry has what that event needs.
             */
            private String video_id;
            private String lesson_id;
            private String duration_all;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getLesson_name() {
                return lesson_name;
            }

            public String getCreate_date() {
                return create_date;
            }

            public String getPv() {
                return pv;
            }

            public String getDuration() {
                return duration;
            }

            public int getLook() {
                return look;
            }

            public String getVideo_id() {
                return video_id;
            }

            public String getLesson_id() {
                return lesson_id;
            }

            public String getDuration_all() {
                return duration_all;
            }
        }
    }
}
