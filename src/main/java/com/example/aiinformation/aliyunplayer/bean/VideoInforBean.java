package com.example.aiinformation.aliyunplayer.bean;

/** Answer to MyAPI.getVideoInforData; no member is read. */
public class VideoInforBean {
}
