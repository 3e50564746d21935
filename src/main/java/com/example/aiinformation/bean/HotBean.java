package com.example.aiinformation.bean;

/** An entry of the AI home's shortcut row: an icon and its label. */
public class HotBean {

    /**
     * icon is an int, given in code through the constructor together with its label.
     */
    private int icon;
    private String content;

    public HotBean(int icon, String content) {
        this.icon = icon;
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }
}
