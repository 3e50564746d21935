package com.example.aiinformation.bean;

/** Answer to MyAPI.getOrderInFor; no member is read. */
public class MyOrderInforsBean {
}
