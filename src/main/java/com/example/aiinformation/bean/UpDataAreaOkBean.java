package com.example.aiinformation.bean;

/** Answer to MyAPI.toUpDataArea; no member is read. */
public class UpDataAreaOkBean {
}
