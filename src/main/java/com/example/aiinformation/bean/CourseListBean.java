/*
 * Describes one video course through ReturnVideoBean, nested inside DataBean, with its name,
 * description, cover, teacher photo, teacher name and price; neither outer class declares fields,
 * so only ReturnVideoBean carries data.
 */
package com.example.aiinformation.bean;

/** A list of video courses, as shown by XnjyAdapter. */
public class CourseListBean {

    public static class DataBean {

        public static class ReturnVideoBean {
            private String course_name;
            private String describe;
            private String cover;
            private String teacher_cover;
            private String teacher_name;
            /**
             * price is held as a String, so any sum or comparison needs parsing first.
             */
            private String price;

            public String getCourse_name() {
                return course_name;
            }

            public String getDescribe() {
                return describe;
            }

            public String getCover() {
                return cover;
            }

            public String getTeacher_cover() {
                return teacher_cover;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
