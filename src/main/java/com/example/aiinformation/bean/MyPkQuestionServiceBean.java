/*
 * Builds the outgoing in-duel message: a caller sets action and controller, then a list of
 * ParamsBean with the group name, all_question and user id. Only setters exist, so nothing here
 * reads the message back.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** The "timeTisk" message that MyPkQuestionService sends over the PK socket. */
public class MyPkQuestionServiceBean {

    private String action;
    private String controller;
    /**
     * The setter stores the caller's list reference as given, not a copy.
     */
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
         * All three params are Strings, so a numeric value must be converted to text by the caller
         * before it is set.
         */
        private String all_question;
        private String user_id;

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public void setAll_question(String all_question) {
            this.all_question = all_question;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
