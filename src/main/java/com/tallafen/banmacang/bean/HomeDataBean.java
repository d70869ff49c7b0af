/*
 * Holds a server reply with home page figures as groups of data_id, name and value entries. Unlike
 * HomeDataListBean's groups, these carry no key, default flag or selection state.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

public class HomeDataBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ValueBean> value;

        public List<ValueBean> getValue() {
            return value;
        }

        public static class ValueBean {
            private String data_id;
            private String name;
            /**
             * The figure arrives as a string, so any number formatting comes from the server.
             */
            private String value;

            public String getData_id() {
                return data_id;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
