package com.example.aiinformation.aliyunplayer.event;

/**
 * A WeChat payment succeeded: the player screen refreshes the course.
 */
public class PayOkEvent {
}
