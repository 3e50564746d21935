package com.example.aiinformation.event;

/**
 *邀请好友成功，刷新我的界面
 */
public class FenXiangEvent {
}
