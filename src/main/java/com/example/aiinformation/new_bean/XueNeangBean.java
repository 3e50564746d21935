/*
 * Holds the answer for the 学能教育 tab as one DataBean with five lists. Each entry type carries an
 * image or a name plus an action_type and action_target pair. LikeBean adds that pair on top of
 * the course fields it inherits from CourseBean. All fields are read-only and filled by name from
 * the server's snake_case keys.
 */
package com.example.aiinformation.new_bean;

import com.example.aiinformation.bean.CourseBean;

import java.util.List;

/** Answer to MyAPI.xueNengJiaoYu: the 学能教育 tab (banners, hot courses, ad of the day, teachers, likes). */
public class XueNeangBean {

    /**
     * A JSON reader leaves data null when the answer has no data key, so check it before reaching
     * into the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each of these lists is null, not empty, when its key is missing from the answer.
         */
        private List<BannerBean> banner;
        private List<HotBean> hot;
        private List<DayBean> day;
        private List<TeacherBean> teacher;
        private List<LikeBean> like;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        public List<DayBean> getDay() {
            return day;
        }

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        public List<LikeBean> getLike() {
            return like;
        }

        /**
         * BannerBean and DayBean have identical fields; they differ only in which list holds them.
         */
        public static class BannerBean {
            private String image_url;
            private int action_type;
            private String action_target;

            public String getImage_url() {
                return image_url;
            }

            public int getAction_type() {
                return action_type;
            }

            public String getAction_target() {
                return action_target;
            }
        }

        /**
         * HotBean adds course_name to the image and action pair, so hot entries carry a text label
         * as well as an image.
         */
        public static class HotBean {
            private String image_url;
            private String course_name;
            private int action_type;
            private String action_target;

            public String getImage_url() {
                return image_url;
            }

            public String getCourse_name() {
                return course_name;
            }

            public int getAction_type() {
                return action_type;
            }

            public String getAction_target() {
                return action_target;
            }
        }

        public static class DayBean {
            private String image_url;
            private int action_type;
            private String action_target;

            public String getImage_url() {
                return image_url;
            }

            public int getAction_type() {
                return action_type;
            }

            public String getAction_target() {
                return action_target;
            }
        }

        /**
         * Field order differs from the other entry types, but a JSON reader matches fields by
         * name, so the order has no effect.
         */
        public static class TeacherBean {
            private int action_type;
            private String action_target;
            private String image_url;
            private String teacher_name;
            private String introduction;

            public int getAction_type() {
                return action_type;
            }

            public String getAction_target() {
                return action_target;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getIntroduction() {
                return introduction;
            }
        }

        /**
         * Being a CourseBean subclass, a like entry can be passed wherever a CourseBean is
         * expected, with the two action fields added on top.
         */
        public static class LikeBean extends CourseBean {
            private int action_type;
            private String action_target;

            public int getAction_type() {
                return action_type;
            }

            public String getAction_target() {
                return action_target;
            }
        }
    }
}
