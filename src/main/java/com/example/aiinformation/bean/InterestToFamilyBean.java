package com.example.aiinformation.bean;

/** Answer to MyAPI.interestToFamily. */
public class InterestToFamilyBean {
}
