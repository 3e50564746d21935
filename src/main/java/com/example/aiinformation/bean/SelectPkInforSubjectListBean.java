package com.example.aiinformation.bean;

/** A row of the PK knowledge picker's list (SelectPkInforSubjectListAdapter). */
public class SelectPkInforSubjectListBean {

    /**
     * No setter or constructor: name stays null unless filled from outside.
     */
    private String name;

    public String getName() {
        return name;
    }
}
