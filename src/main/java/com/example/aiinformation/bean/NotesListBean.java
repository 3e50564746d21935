/*
 * Holds the user's notes as a list of DataBean, each an int note id, its text and its creation
 * date kept as a raw String.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** Answer to VipAPI.noteslist: the user's notes. */
public class NotesListBean {

    /**
     * Can be null if never filled; the getter returns it as is, so callers check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int n_id;
        private String content;
        private String create_date;

        public int getN_id() {
            return n_id;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_date() {
            return create_date;
        }
    }
}
