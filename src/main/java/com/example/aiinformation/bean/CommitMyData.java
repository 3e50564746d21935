package com.example.aiinformation.bean;

/** Answer to a change of the user's own data (MyAPI.commitMyDataBean). */
public class CommitMyData {
}
