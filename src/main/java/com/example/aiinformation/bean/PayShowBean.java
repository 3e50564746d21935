package com.example.aiinformation.bean;

/** Answer to MyAPI.pay_show; no member is read. */
public class PayShowBean {
}
