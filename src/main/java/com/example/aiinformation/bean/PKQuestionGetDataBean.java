package com.example.aiinformation.bean;

/** A frame received on the in-duel question socket (MyPkQuestionService); no member is read. */
public class PKQuestionGetDataBean {
}
