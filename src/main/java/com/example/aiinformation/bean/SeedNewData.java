/*
 * Builds an outgoing message: action and controller name the target, and params carries a list of
 * user entries, each with an id, a picture, a nickname and a group name. It exposes only setters,
 * so nothing in this class reads the values back.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** The "wechatUser" message that SelectPkInforDialog sends over the invite socket. */
public class SeedNewData {

    private String action;
    private String controller;
    private List<ParamsBean> params;

    public void setAction(String action) {
        this.action = action;
    }

    public void setController(String controller) {
        this.controller = controller;
    }

    /**
     * The list is stored as given, not copied, so later changes to it show up in the message.
     */
    public void setParams(List<ParamsBean> params) {
        this.params = params;
    }

    public static class ParamsBean {
        private String user_id;
        private String profile_picture;
        private String nickname;
        private String groupname;

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setProfile_picture(String profile_picture) {
            this.profile_picture = profile_picture;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }
    }
}
