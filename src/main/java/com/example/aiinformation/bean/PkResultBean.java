/*
 * Nests a finished duel three levels deep. The top level holds a token and data; data holds the
 * rank text, a level and the list of players; each player entry carries its numbers and an
 * initiator with a name and a picture. All members are read only through getters, so absent
 * numbers read as 0 and absent objects or lists read as null.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** Answer to MyAPI.pkResult: a finished duel, one userInfo entry per player (self is 1 for me). */
public class PkResultBean {

    private String accessUserToken;
    private DataBean data;

    public String getAccessUserToken() {
        return accessUserToken;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String dan;
        private int level;
        /**
         * Null when absent. The list type imposes no order, so a player's row is found by its self
         * value rather than by its index.
         */
        private List<UserInfoBean> userInfo;

        public String getDan() {
            return dan;
        }

        public int getLevel() {
            return level;
        }

        public List<UserInfoBean> getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean {
            /**
             * An int flag rather than a boolean; per the class comment, 1 marks the current user's
             * entry.
             */
            private int self;
            private int is_success;
            private int briefing;
            private int integral;
            private int time;
            private int right_question;
            private InitiatorBean initiator;

            public int getSelf() {
                return self;
            }

            public int getIs_success() {
                return is_success;
            }

            public int getBriefing() {
                return briefing;
            }

            public int getIntegral() {
                return integral;
            }

            public int getTime() {
                return time;
            }

            public int getRight_question() {
                return right_question;
            }

            public InitiatorBean getInitiator() {
                return initiator;
            }

            public static class InitiatorBean {
                private String user_name;
                private String profile_picture;

                public String getUser_name() {
                    return user_name;
                }

                public String getProfile_picture() {
                    return profile_picture;
                }
            }
        }
    }
}
