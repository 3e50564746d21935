package com.example.aiinformation.bean;

/** Answer to MyAPI.getSmsCode; no member is read (a refusal is an error). */
public class SmsCodeBean {
}
