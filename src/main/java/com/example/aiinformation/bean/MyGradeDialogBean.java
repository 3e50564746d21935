package com.example.aiinformation.bean;

/** A grade label offered by MyGradeDialog. */
public class MyGradeDialogBean {

    /**
     * Set once by the constructor; no setter changes it later.
     */
    private String name;

    public MyGradeDialogBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
