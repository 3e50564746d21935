package com.example.aiinformation.aliyunplayer.bean;

/** Answer to a follow request (MyAPI.getGZ). */
public class CareBean {
}
