package com.example.aiinformation.bean;

/** Answer to the VIP order calls: the order number and its price. */
public class OrderBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * price is a String kept as sent, and ordersn is the order number.
     */
    public static class DataBean {
        private String price;
        private String ordersn;

        public String getPrice() {
            return price;
        }

        public String getOrdersn() {
            return ordersn;
        }
    }
}
