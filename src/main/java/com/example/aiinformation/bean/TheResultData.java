package com.example.aiinformation.bean;

/** The invite socket's "获取成功" reply: data is the new group name. */
public class TheResultData {

    /**
     * data is a plain string here, the group name, not a nested object.
     */
    private String data;

    public String getData() {
        return data;
    }
}
