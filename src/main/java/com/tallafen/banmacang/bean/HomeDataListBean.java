package com.tallafen.banmacang.bean;

import java.util.List;

/**
 * Home page figures, grouped; used by the data manager screen to pick which are shown.
 */
public class HomeDataListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String key;
        private List<ValueBean> value;

        public String getKey() {
            return key;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public static class ValueBean {
            private String data_id;
            private String name;
            /**
             * 1 marks a figure shown by default.
             */
            private int default_flag;
            /**
             * Local selection state of the data manager screen.
             */
            private boolean select;

            public String getData_id() {
                return data_id;
            }

            public String getName() {
                return name;
            }

            public int getDefault_flag() {
                return default_flag;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
