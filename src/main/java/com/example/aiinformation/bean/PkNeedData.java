/*
 * A mutable holder of four strings, each with a plain getter and setter. No value is checked or
 * converted, so the grade and the score travel as text, and any field left unset reads as null.
 */
package com.example.aiinformation.bean;

/** What PkLoadingActivity hands MyPkService to ask for an opponent. */
public class PkNeedData {

    private String grade_id;
    /**
     * The score is kept as a String, not a number, so any arithmetic or comparison on it needs a
     * parse first.
     */
    private String score;
    private String profile_picture;
    private String nickname;

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public void setProfile_picture(String profile_picture) {
        this.profile_picture = profile_picture;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
