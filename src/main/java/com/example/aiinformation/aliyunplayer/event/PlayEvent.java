package com.example.aiinformation.aliyunplayer.event;

/**
 * A lesson to play with its course's state (bought, VIP, collected, price) and the position to
 * resume from.
 */
public class PlayEvent {
    private String mVideoId;
    private String cover;
    private String lesson_id;
    private String lessonName;
    private String chapter_id;
    private String course_name;
    private String duration_all;
    private String course_id;
    private int look;
    private int isShouCang;
    private int userBuy;
    private int type;
    private String price;
    private int userVip;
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
}
