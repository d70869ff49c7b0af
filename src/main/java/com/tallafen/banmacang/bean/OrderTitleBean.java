/*
 * Lists order status tabs. Each entry pairs an order_status value with its title text, and both
 * are read-only strings.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

/**
 * Order status tabs.
 */
public class OrderTitleBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String order_status;
        /**
         * Tab title.
         */
        private String status;

        public String getOrder_status() {
            return order_status;
        }

        public String getStatus() {
            return status;
        }
    }
}
