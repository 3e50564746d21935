package com.example.aiinformation.bean;

/** Answer to submitting a practice's answers (VipAPI.init_ques_judge, kquse_judge): data is the report id. */
public class InitQuesJudgeBean {

    private int code;
    private String msg;
    /**
     * data is the report id as a String.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
