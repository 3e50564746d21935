/*
 * Holds a list of editions, each with an int id, a name and a selected flag that starts false and
 * changes only through setSelected.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** Answer to MyAPI.getTeachingMaterial: the editions of a subject; selected is client-side state. */
public class TeachingMaterialBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * Nothing here keeps only one edition selected; clearing the others is up to whoever calls
         * setSelected.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
