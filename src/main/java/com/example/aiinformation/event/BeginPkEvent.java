package com.example.aiinformation.event;

/**
 *
 * pk中点击取消匹配，重新开启匹配;
 */
public class BeginPkEvent {
}
