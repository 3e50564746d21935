package com.example.aiinformation.bean;

import java.util.List;

/** Answer to VipAPI.tx_list: the balance records. */
public class TxListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
