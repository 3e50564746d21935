package com.example.aiinformation.bean;

/** Answer to an account login (MyAPI.accountLogin). */
public class MyAccountLoginBean {
}
