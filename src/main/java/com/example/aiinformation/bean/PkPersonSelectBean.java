/*
 * Holds one name, set only through the constructor and never changed afterwards; a null name is
 * stored as given.
 */
package com.example.aiinformation.bean;

/** An opponent to pick (PkPersonSelectActivity). */
public class PkPersonSelectBean {

    private String name;

    public PkPersonSelectBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
