package com.example.aiinformation.bean;

/** Answer to a delete request (MyAPI.deleteTable). */
public class DeleteTableBean {
}
