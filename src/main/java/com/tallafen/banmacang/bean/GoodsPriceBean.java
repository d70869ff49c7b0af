/*
 * Holds a server reply with two prices as strings: count_price and the installation price,
 * erection_price.
 */
package com.tallafen.banmacang.bean;

public class GoodsPriceBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String count_price;
        private String erection_price;

        public String getCount_price() {
            return count_price;
        }

        public String getErection_price() {
            return erection_price;
        }
    }
}
