package com.example.aiinformation.bean;

/** What MyPkQuestionService sends in its "timeTisk" message. */
public class PkQuestionData {

    private String groupname;
    /**
     * Held as one string, not a list.
     */
    private String all_question;

    public String getGroupname() {
        return groupname;
    }

    public String getAll_question() {
        return all_question;
    }
}
