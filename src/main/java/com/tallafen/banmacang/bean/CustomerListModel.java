/*
 * Holds a server reply with one page of customers, each with an id, contact details and an
 * address. has_next tells whether another page follows. The class has getters only, so the parsed
 * reply is only read.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

public class CustomerListModel extends BaseBean {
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
            private String customer_id;
            private String name;
            private String phone;
            private String desc_img;
            /**
             * Province, city and district are kept apart from the street address, which matches
             * CusInfoModel's split of the region into three fields plus address_details.
             */
            private String province;
            private String city;
            private String district;
            private String address;

            public String getCustomer_id() {
                return customer_id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getDesc_img() {
                return desc_img;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
