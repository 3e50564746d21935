package com.example.aiinformation.bean;

/** A subject row of the PK knowledge picker (SelectPkInforSubjectAdapter). */
public class SelectPkInforSubjectBean {

    /**
     * No setter or constructor: name stays null unless filled from outside.
     */
    private String name;

    public String getName() {
        return name;
    }
}
