package com.example.aiinformation.bean;

/** Answer to "is this phone number free" (MyAPI.getisAlreadyRegister); a refusal means it is registered. */
public class AlreadyRegisterBean {
}
