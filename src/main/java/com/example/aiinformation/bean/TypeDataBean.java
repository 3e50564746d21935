/*
 * Holds a list of paper types. Each has an int id, a name that setName can rewrite, and a select
 * flag that starts false.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** Answer to MyAPI.getTypeData: the paper types; select is client-side state. */
public class TypeDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * The flags are independent, so selecting one type does not clear the others.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
