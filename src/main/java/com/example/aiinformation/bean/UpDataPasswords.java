package com.example.aiinformation.bean;

/** Answer to MyAPI.pwdedit; no member is read. */
public class UpDataPasswords {
}
