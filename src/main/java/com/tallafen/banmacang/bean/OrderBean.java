/*
 * Holds one page of orders. has_next tells whether another page follows, and order_list gives each
 * order's id, status, customer name, phone, address, image and creation time, all as strings. Only
 * getters exist, so rows are read-only.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

public class OrderBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * isHas_next returns false when the response omits this value, because a boolean field
         * defaults to false.
         */
        private boolean has_next;
        private List<OrderListBean> order_list;

        public boolean isHas_next() {
            return has_next;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        /**
         * ctime and order_status stay strings and are never parsed here.
         */
        public static class OrderListBean {
            private String order_id;
            private String order_status;
            private String customer_name;
            private String customer_phone;
            private String customer_address;
            private String cus_image;
            private String ctime;

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getCustomer_phone() {
                return customer_phone;
            }

            public String getCustomer_address() {
                return customer_address;
            }

            public String getCus_image() {
                return cus_image;
            }

            public String getCtime() {
                return ctime;
            }
        }
    }
}
