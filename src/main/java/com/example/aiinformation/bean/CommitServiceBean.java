/*
 * Builds an outgoing message rather than reading one: action and controller name the handler, and
 * params is a list of entries each carrying the group name, the right-or-wrong flag and the user
 * id.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** The "submitQuestion" message sent over the PK socket (CommitService). */
public class CommitServiceBean {

    private String action;
    private String controller;
    private List<ParamsBean> params;

    public void setAction(String action) {
        this.action = action;
    }

    public void setController(String controller) {
        this.controller = controller;
    }

    public void setParams(List<ParamsBean> params) {
        this.params = params;
    }

    public static class ParamsBean {
        private String groupname;
        /**
         * is_right and user_id are Strings, so callers convert flags and numeric ids to text
         * before setting them.
         */
        private String is_right;
        private String user_id;

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public void setIs_right(String is_right) {
            this.is_right = is_right;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
