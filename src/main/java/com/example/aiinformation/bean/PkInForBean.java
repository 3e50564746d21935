package com.example.aiinformation.bean;

/** One item of the PK home screen's flipper (PkMainActivity, PkInForView). */
public class PkInForBean {

    private String name;

    /**
     * name is set once here and has no setter.
     */
    public PkInForBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
