package com.example.aiinformation.aliyunplayer.bean;

/** Answer to MyAPI.v_order_confirm; no member is read. */
public class OrderConfirmBean {
}
