/*
 * A read-only tree of the course answer. data holds the course fields plus one lesson, and
 * data.teacher holds the teacher. Nothing here assigns a field, so missing keys leave ints at 0
 * and strings and nested objects null.
 */
package com.example.aiinformation.aliyunplayer.bean;

/** Answer to MyAPI.getVideoInforData: a course's details, its first lesson and its teacher (VideoInforFragment). */
public class VideoInforBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String course_id;
        private String course_name;
        private String cover;
        private String introduction;
        /**
         * price is kept as text, so any arithmetic needs parsing first. type, is_collect, user_buy
         * and user_vip are plain ints whose meanings are not defined in this class.
         */
        private String price;
        private int type;
        private int is_collect;
        private int user_buy;
        private int user_vip;
        /**
         * video_id, lesson_id, lesson_name, chapter_id and the two durations describe one lesson.
         * They match the lesson fields PlayEvent carries (mVideoId, lesson_id, lessonName,
         * chapter_id, duration_all, mDurationNow).
         */
        private String video_id;
        private String lesson_id;
        private String lesson_name;
        private String chapter_id;
        private String duration_all;
        /**
         * Both durations are strings whose unit is not fixed here, so code that uses them as
         * numbers must parse them and handle null or non-numeric text.
         */
        private String duration_now;
        private int look;
        private TeacherBean teacher;

        public String getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCover() {
            return cover;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public int getUser_buy() {
            return user_buy;
        }

        public int getUser_vip() {
            return user_vip;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getLesson_id() {
            return lesson_id;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public String getDuration_all() {
            return duration_all;
        }

        public String getDuration_now() {
            return duration_now;
        }

        public int getLook() {
            return look;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        /**
         * getTeacher() is null when the answer has no teacher object, so check it before calling
         * these getters.
         */
        public static class TeacherBean {
            private int teacher_id;
            private String teacher_name;
            private String portrait;
            /**
             * care_num and is_care fall back to 0 when missing, so a missing value looks the same
             * as a real 0.
             */
            private int care_num;
            private int is_care;

            public int getTeacher_id() {
                return teacher_id;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getPortrait() {
                return portrait;
            }

            public int getCare_num() {
                return care_num;
            }

            public int getIs_care() {
                return is_care;
            }
        }
    }
}
