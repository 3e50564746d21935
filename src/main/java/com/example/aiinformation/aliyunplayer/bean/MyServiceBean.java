/*
 * Holds the lesson being played: the constructor sets all eight values and there are no setters,
 * so a new lesson needs a new instance.
 */
package com.example.aiinformation.aliyunplayer.bean;

import com.example.aiinformation.aliyunplayer.video.AliyunVodPlayerView;

/** The lesson being played, handed by VideoPlayerActivity to MySocketService, which reports its progress. */
public class MyServiceBean {

    private String course_name;
    private String course_id;
    private String chapter_id;
    private String duration_all;
    private String lesson_id;
    private String lesson_name;
    private String video_id;
    /**
     * A reference to the live player view, not a snapshot, so whoever holds this bean reads the
     * view's current state, such as its position, at the moment it asks.
     */
    private AliyunVodPlayerView aliyunVodPlayerView;

    /**
     * Seven String arguments come before the view, so swapping two ids still compiles; keep this
     * order: course name, course id, chapter id, total duration, lesson id, lesson name, video id.
     */
    public MyServiceBean(String course_name,
            String course_id,
            String chapter_id,
            String duration_all,
            String lesson_id,
            String lesson_name,
            String video_id,
            AliyunVodPlayerView aliyunVodPlayerView) {
        this.course_name = course_name;
        this.course_id = course_id;
        this.chapter_id = chapter_id;
        this.duration_all = duration_all;
        this.lesson_id = lesson_id;
        this.lesson_name = lesson_name;
        this.video_id = video_id;
        this.aliyunVodPlayerView = aliyunVodPlayerView;
    }

    public AliyunVodPlayerView getAliyunVodPlayerView() {
        return aliyunVodPlayerView;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public String getVideo_id() {
        return video_id;
    }
}
