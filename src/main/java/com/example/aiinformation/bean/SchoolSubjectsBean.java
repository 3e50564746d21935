/*
 * Describes one tile: two image resource ids, one for the normal state and one for the selected
 * state, plus a subject label and an id. Only seclect can change after construction, so it is the
 * flag that decides which of the two images applies.
 */
package com.example.aiinformation.bean;

/** A subject tile of the ability test (AbilityTestActivity, SchoolsSubjectAdapter). */
public class SchoolSubjectsBean {

    private int imageResource;
    private String schoolSubject;
    private int imageResourceSelect;
    private int id;
    /**
     * Starts false, because the constructor does not set it.
     */
    private boolean seclect;

    public SchoolSubjectsBean(int imageResource, String schoolSubject, int imageResourceSelect, int id) {
        this.imageResource = imageResource;
        this.schoolSubject = schoolSubject;
        this.imageResourceSelect = imageResourceSelect;
        this.id = id;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getSchoolSubject() {
        return schoolSubject;
    }

    public int getImageResourceSelect() {
        return imageResourceSelect;
    }

    public int getId() {
        return id;
    }

    public boolean isSeclect() {
        return seclect;
    }

    public void setSeclect(boolean seclect) {
        this.seclect = seclect;
    }
}
