package com.example.aiinformation.bean;

/** A message from the PK socket after an answer was submitted (CommitService). */
public class CommitDataBean {
}
