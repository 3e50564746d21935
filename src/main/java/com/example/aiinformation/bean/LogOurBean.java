package com.example.aiinformation.bean;

/** Answer to logging out (MyAPI.toLogout). */
public class LogOurBean {
}
