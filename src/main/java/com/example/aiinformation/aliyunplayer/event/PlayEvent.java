/*
 * A mutable carrier, filled field by field with setters and read with getters. Nothing validates
 * or links the fields, so a receiver sees exactly what the sender set. Anything unset is null for
 * strings and 0 for ints.
 */
package com.example.aiinformation.aliyunplayer.event;

/**
 * A lesson to play with its course's state (bought, VIP, collected, price) and the position to
 * resume from. Posted by VideoInforFragment once a course's details arrive.
 */
public class PlayEvent {
    /**
     * mVideoId and mDurationNow keep their m prefix in their accessor names: getmVideoId,
     * setmVideoId, getmDurationNow and setmDurationNow.
     */
    private String mVideoId;
    private String cover;
    private String lesson_id;
    private String lessonName;
    private String chapter_id;
    private String course_name;
    private String duration_all;
    private String course_id;
    /**
     * look, isShouCang, userBuy, type and userVip are plain ints with no range enforced here. 0 is
     * also their value when never set, so a receiver cannot tell an explicit 0 from a missing one.
     */
    private int look;
    private int isShouCang;
    private int userBuy;
    private int type;
    /**
     * Kept as text, the same type VideoInforBean uses for price, so the value passes through
     * unchanged.
     */
    private String price;
    private int userVip;
    /**
     * The resume position, as a string. It stays null if the sender never calls setmDurationNow,
     * so a receiver that parses it must handle null.
     */
    private String mDurationNow;

    public String getmVideoId() {
        return mVideoId;
    }

    public String getCover() {
        return cover;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getDuration_all() {
        return duration_all;
    }

    public String getCourse_id() {
        return course_id;
    }

    public int getLook() {
        return look;
    }

    public int getIsShouCang() {
        return isShouCang;
    }

    public int getUserBuy() {
        return userBuy;
    }

    public int getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public int getUserVip() {
        return userVip;
    }

    public String getmDurationNow() {
        return mDurationNow;
    }

    public void setmVideoId(String mVideoId) {
        this.mVideoId = mVideoId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setDuration_all(String duration_all) {
        this.duration_all = duration_all;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setLook(int look) {
        this.look = look;
    }

    public void setIsShouCang(int isShouCang) {
        this.isShouCang = isShouCang;
    }

    public void setUserBuy(int userBuy) {
        this.userBuy = userBuy;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUserVip(int userVip) {
        this.userVip = userVip;
    }

    public void setmDurationNow(String mDurationNow) {
        this.mDurationNow = mDurationNow;
    }
}
