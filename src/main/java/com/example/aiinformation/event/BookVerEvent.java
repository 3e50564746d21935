package com.example.aiinformation.event;

/**
 * The textbook edition chosen on the knowledge screen: its id and name.
 */
public class BookVerEvent {
    /**
     * id stays 0 and name null until the setters run.
     */
    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
