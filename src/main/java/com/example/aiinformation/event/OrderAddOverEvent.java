package com.example.aiinformation.event;

/**
 *
 * 购买成功，刷新我的界面
 */
public class OrderAddOverEvent {
}
