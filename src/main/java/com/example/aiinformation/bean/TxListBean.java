/*
 * Holds a list of balance records, each with the money amount and create_date as text, so neither
 * is parsed or checked here. The list is null when absent.
 */
package com.example.aiinformation.bean;

import java.util.List;

/** Answer to VipAPI.tx_list: the balance records. */
public class TxListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String money;
        private String create_date;


        public String getMoney() {
            return money;
        }

        public String getCreate_date() {
            return create_date;
        }
    }
}
