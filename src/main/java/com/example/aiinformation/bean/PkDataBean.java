/*
 * Holds the user's past duels as a list of DataBean, one per duel, with its date, right and total
 * question counts, time, outcome and leader flags, and the two players' names in ChallengedBean
 * and InitiatorBean. Getters only.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** Answer to MyAPI.pkData: the user's past duels. */
public class PkDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String create_date;
        /**
         * Right answers and total questions are separate ints; a ratio such as 7 of 10 is left to
         * the caller, who must guard a total of 0.
         */
        private int right_question;
        private int question_num;
        private int time;
        /**
         * Both flags are ints rather than booleans, so callers compare them to numbers; unfilled
         * they read as 0.
         */
        private int is_success;
        private int is_group_leader;
        private ChallengedBean challenged;
        private InitiatorBean initiator;

        public String getCreate_date() {
            return create_date;
        }

        public int getRight_question() {
            return right_question;
        }

        public int getQuestion_num() {
            return question_num;
        }

        public int getTime() {
            return time;
        }

        public int getIs_success() {
            return is_success;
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
         * Challenged and initiator classes hold the same single name field yet are distinct types,
         * so one cannot stand in for the other.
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
