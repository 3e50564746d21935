package com.example.aiinformation.bean;

import java.util.List;

/** A PK ranking, grade or surge (MyAPI.bangData). */
public class BangBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int number;

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
