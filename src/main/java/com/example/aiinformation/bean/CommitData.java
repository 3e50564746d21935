package com.example.aiinformation.bean;

/** An answer given in a PK duel, handed to CommitService. */
public class CommitData {

    private String groupname;
    /**
     * is_right is a String, as is ParamsBean.is_right in the socket message.
     */
    private String is_right;

    public String getGroupname() {
        return groupname;
    }

    public String getIs_right() {
        return is_right;
    }
}
