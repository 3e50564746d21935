/*
 * A mutable carrier, filled with setters by whoever picks a lesson. Unset strings are null and
 * unset ints are 0.
 */
package com.example.aiinformation.aliyunplayer.event;

/**
 * The lesson picked in the course catalogue, for the player to play.
 */
public class PlayInForEvent {
    /**
     * vid is the video id to play. lesson_id, lesson_name, duration_all and look describe the same
     * lesson and match a VideoRcInForBean lesson entry.
     */
    private String vid;
    private int pos;
    private String lesson_name;
    private String lesson_id;
    private String duration_all;
    /**
     * look is 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int look;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getDuration_all() {
        return duration_all;
    }

    public void setDuration_all(String duration_all) {
        this.duration_all = duration_all;
    }

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
    }
}
