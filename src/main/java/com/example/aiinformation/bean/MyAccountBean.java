package com.example.aiinformation.bean;

/** The user's account data (MyAPI.myAccountData). */
public class MyAccountBean {
}
