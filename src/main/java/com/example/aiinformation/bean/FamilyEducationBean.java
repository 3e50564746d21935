/*
 * Reads the family-education home in one answer: data holds five independent lists of banners,
 * categories, free items, week items and ads. Four of the item kinds carry an action_type and
 * action_target pair alongside their picture, and categories carry only a name and an icon. With
 * getters only, any list absent from the answer stays null.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** The family-education home: banners, categories, free trials, new lessons and ads (MyAPI.getFamilyEducationData). */
public class FamilyEducationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each list is filled on its own; one missing from the answer leaves its getter returning
         * null, so callers check before iterating.
         */
        private List<BannerBean> banner;
        private List<CategoryBean> category;
        private List<FreeBean> free;
        private List<WeekBean> week;
        private List<Ad1Bean> ad1;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public List<FreeBean> getFree() {
            return free;
        }

        public List<WeekBean> getWeek() {
            return week;
        }

        public List<Ad1Bean> getAd1() {
            return ad1;
        }

        public static class BannerBean {
            /**
             * The action_type and action_target pair recurs in FreeBean, WeekBean and Ad1Bean, so
             * one handler keyed on the type can serve all four kinds of item.
             */
            private int action_type;
            private String action_target;
            private String image_url;

            public int getAction_type() {
                return action_type;
            }

            public String getAction_target() {
                return action_target;
            }

            public String getImage_url() {
                return image_url;
            }
        }

        /**
         * CategoryBean has no action pair, only a name and an icon, unlike every other item kind
         * in this class.
         */
        public static class CategoryBean {
            private String category_name;
            private String icon;

            public String getCategory_name() {
                return category_name;
            }

            public String getIcon() {
                return icon;
            }
        }

        /**
         * FreeBean and WeekBean declare the same four fields in the same order but are distinct
         * classes, so code typed for one does not accept the other without conversion.
         */
        public static class FreeBean {
            private int action_type;
            private String action_target;
            private String cover;
            private String course_name;

            public int getAction_type() {
                return action_type;
            }

            public String getAction_target() {
                return action_target;
            }

            public String getCover() {
                return cover;
            }

            public String getCourse_name() {
                return course_name;
            }
        }

        public static class WeekBean {
            private int action_type;
            private String action_target;
            private String cover;
            private String course_name;

            public int getAction_type() {
                return action_type;
            }

            public String getAction_target() {
                return action_target;
            }

            public String getCover() {
                return cover;
            }

            public String getCourse_name() {
                return course_name;
            }
        }

        /**
         * Ad1Bean holds the same three fields as BannerBean in a different order; it is still a
         * separate type.
         */
        public static class Ad1Bean {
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
    }
}
