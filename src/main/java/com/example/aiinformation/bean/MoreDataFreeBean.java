package com.example.aiinformation.bean;

/** Answer to MyAPI.getFreeData. */
public class MoreDataFreeBean {
}
