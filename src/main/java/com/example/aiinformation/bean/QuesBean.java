package com.example.aiinformation.bean;

/** One practice answer; the list of them is sent as JSON when a practice is finished. */
public class QuesBean {

    /**
     * Setters and no getters, since instances are only built to be sent.
     */
    private int id;
    private String user_question;
    private String time;

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_question(String user_question) {
        this.user_question = user_question;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
