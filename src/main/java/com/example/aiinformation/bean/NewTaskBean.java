package com.example.aiinformation.bean;

/** Answer to MyAPI.getNewTask; no member is read. */
public class NewTaskBean {
}
