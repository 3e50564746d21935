package com.example.aiinformation.bean;

/** Answer to MyAPI.oldPhoneVerification; no member is read (a refusal is an error). */
public class OldPhoneVerificationBean {
}
