/*
 * Holds a server reply carrying one page of address book contacts. has_next tells the caller
 * whether to ask for another page. The class has getters only, so it just carries the reply.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

public class AddressBookListModel extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean has_next;
        private List<CustomerListBean> customer_list;

        public boolean isHas_next() {
            return has_next;
        }

        public List<CustomerListBean> getCustomer_list() {
            return customer_list;
        }

        public static class CustomerListBean {
            private String name;
            private String phone;
            private String desc_img;
            /**
             * A free-text note kept beside each contact's name, phone and picture.
             */
            private String remark;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getDesc_img() {
                return desc_img;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
