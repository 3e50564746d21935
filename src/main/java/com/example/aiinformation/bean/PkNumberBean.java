package com.example.aiinformation.bean;

/** A question number row of a duel (PkNumberAdapter). */
public class PkNumberBean {

    /**
     * Neither field has a setter or constructor, so both keep their defaults (null, false) unless
     * filled from outside.
     */
    private String winOrFailure;
    private boolean selected;

    public String getWinOrFailure() {
        return winOrFailure;
    }

    public boolean isSelected() {
        return selected;
    }
}
