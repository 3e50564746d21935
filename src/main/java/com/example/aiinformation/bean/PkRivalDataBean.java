package com.example.aiinformation.bean;

/** The match frame (containing "开始做题") that MyPkService receives: the duel's group and the opponent's photo. */
public class PkRivalDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * groupname names the duel's group; profile_picture is the opponent's photo, not the
         * user's.
         */
        private String groupname;
        private String profile_picture;

        public String getGroupname() {
            return groupname;
        }

        public String getProfile_picture() {
            return profile_picture;
        }
    }
}
