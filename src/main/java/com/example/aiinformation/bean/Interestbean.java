package com.example.aiinformation.bean;

/** Answer to MyAPI.getInterestData. */
public class Interestbean {
}
