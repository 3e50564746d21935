/*
 * Holds the PK home screen: an access token and a DataBean with the user's own info, a ranking
 * list, a bang int and a list of recent duels. UserInfoBean nests gender, name, picture, tier,
 * level, odds and win count; DdsInfoBean pairs a ranked user's name with a tier; PkInfoBean
 * repeats PkDataBean's duel fields without time. Nested names such as UserBean, UserDataBean,
 * ChallengedBean and InitiatorBean recur as separate classes under different parents, so the
 * qualifier decides which one is meant.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** Answer to MyAPI.pkMain: the PK home screen (my tier and stats, the grade ranking, recent duels). */
public class PkMainBean {

    /**
     * The token comes back at top level, outside data.
     */
    private String accessUserToken;
    private DataBean data;

    public String getAccessUserToken() {
        return accessUserToken;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserInfoBean userInfo;
        /**
         * Ranking entries stay in the order they were filled; this class neither sorts nor ranks
         * them.
         */
        private List<DdsInfoBean> ddsInfo;
        /**
         * A bare int with no nested object, reading 0 if never filled.
         */
        private int bang;
        private List<PkInfoBean> pkInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public List<DdsInfoBean> getDdsInfo() {
            return ddsInfo;
        }

        public int getBang() {
            return bang;
        }

        public List<PkInfoBean> getPkInfo() {
            return pkInfo;
        }

        public static class UserInfoBean {
            private UserBean user;
            /**
             * Tier and odds are Strings while win_number is an int, so showing a rate from odds
             * needs a parse.
             */
            private String dan;
            private UserDataBean user_data;
            private String odds;
            private int win_number;

            public UserBean getUser() {
                return user;
            }

            public String getDan() {
                return dan;
            }

            public UserDataBean getUser_data() {
                return user_data;
            }

            public String getOdds() {
                return odds;
            }

            public int getWin_number() {
                return win_number;
            }

            public static class UserBean {
                /**
                 * Gender is an object holding a text field, so showing it takes
                 * getGender().getText() with a null check on getGender().
                 */
                private GenderBean gender;
                private String user_name;
                private String profile_picture;

                public GenderBean getGender() {
                    return gender;
                }

                public String getUser_name() {
                    return user_name;
                }

                public String getProfile_picture() {
                    return profile_picture;
                }

                public static class GenderBean {
                    private String text;

                    public String getText() {
                        return text;
                    }
                }
            }

            /**
             * Distinct from MyUserDataBean's UserDataBean; this one holds only the level.
             */
            public static class UserDataBean {
                private int level;

                public int getLevel() {
                    return level;
                }
            }
        }

        public static class DdsInfoBean {
            private UserBean user;
            private String dan;

            public UserBean getUser() {
                return user;
            }

            public String getDan() {
                return dan;
            }

            /**
             * This UserBean holds only user_name, unlike UserInfoBean.UserBean, though both share
             * the simple name.
             */
            public static class UserBean {
                private String user_name;

                public String getUser_name() {
                    return user_name;
                }
            }
        }

        /**
         * Same duel fields as PkDataBean.DataBean minus time, but its own type, so the two lists
         * need separate handling.
         */
        public static class PkInfoBean {
            private String create_date;
            /**
             * Outcome and leader flags are ints; an unfilled one reads as 0.
             */
            private int is_success;
            private int right_question;
            private int question_num;
            private int is_group_leader;
            private ChallengedBean challenged;
            private InitiatorBean initiator;

            public String getCreate_date() {
                return create_date;
            }

            public int getIs_success() {
                return is_success;
            }

            public int getRight_question() {
                return right_question;
            }

            public int getQuestion_num() {
                return question_num;
            }

            public int getIs_group_leader() {
                return is_group_leader;
            }

            public ChallengedBean getChallenged() {
                return challenged;
            }

            public InitiatorBean getInitiator() {
                return initiator;
            }

            /**
             * Both player classes hold just a name; either object can be null when that side was
             * never filled.
             */
            public static class ChallengedBean {
                private String user_name;

                public String getUser_name() {
                    return user_name;
                }
            }

            public static class InitiatorBean {
                private String user_name;

                public String getUser_name() {
                    return user_name;
                }
            }
        }
    }
}
