package com.example.aiinformation.event;

/**
 * 续费成功，刷新我的界面
 */
public class RenewOkEvent {
}
