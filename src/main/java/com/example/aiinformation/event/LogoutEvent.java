package com.example.aiinformation.event;

/**
 * 退出登录
 */
public class LogoutEvent {
}
