/*
 * Holds the "my" screen in one DataBean: name and picture, counts of notes, wrong questions and
 * collections, a run of page links, and a nested UserDataBean with level, points, balance and a
 * briefing count. Everything is read through getters and no field can be changed from outside, so
 * a screen reads each value once it has this object.
 */
package com.example.aiinformation.bean;

/** Answer to MyAPI.myUserData: the "my" centre's profile, counts and links. */
public class MyUserDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * pet is an int while cat_url is a String; this class applies no link between them.
         */
        private int pet;
        private String cat_url;
        private String user_name;
        private String profile_picture;
        private int notenum;
        /**
         * Counts are ints, so a count never filled in reads as 0 rather than null.
         */
        private int wrongnum;
        private int collectnum;
        /**
         * Each link is a String with no check; any of them can be null, so a caller must test
         * before opening it.
         */
        private String notes_url;
        private String wrong_question_url;
        private String collection_url;
        private String address_url;
        private String order_url;
        private String course_url;
        private String medal_url;
        private String share_url;
        private String agreement_url;
        private String recommend_url;
        private UserDataBean user_data;

        public int getPet() {
            return pet;
        }

        public String getCat_url() {
            return cat_url;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getProfile_picture() {
            return profile_picture;
        }

        public int getNotenum() {
            return notenum;
        }

        public int getWrongnum() {
            return wrongnum;
        }

        public int getCollectnum() {
            return collectnum;
        }

        public String getNotes_url() {
            return notes_url;
        }

        public String getWrong_question_url() {
            return wrong_question_url;
        }

        public String getCollection_url() {
            return collection_url;
        }

        public String getAddress_url() {
            return address_url;
        }

        public String getOrder_url() {
            return order_url;
        }

        public String getCourse_url() {
            return course_url;
        }

        public String getMedal_url() {
            return medal_url;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getAgreement_url() {
            return agreement_url;
        }

        public String getRecommend_url() {
            return recommend_url;
        }

        public UserDataBean getUser_data() {
            return user_data;
        }

        public static class UserDataBean {
            private int level;
            private int integral;
            /**
             * balance is a String while level, integral and briefing are ints, so arithmetic on
             * the balance needs a parse first.
             */
            private String balance;
            /**
             * An int count; the same name appears as an int on MissionDataBean tasks.
             */
            private int briefing;

            public int getLevel() {
                return level;
            }

            public int getIntegral() {
                return integral;
            }

            public String getBalance() {
                return balance;
            }

            public int getBriefing() {
                return briefing;
            }
        }
    }
}
