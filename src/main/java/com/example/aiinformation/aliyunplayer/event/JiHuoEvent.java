package com.example.aiinformation.aliyunplayer.event;

/**
 * An activation code was accepted: the player screen refreshes the course.
 */
public class JiHuoEvent {
}
