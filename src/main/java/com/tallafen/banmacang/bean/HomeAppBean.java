package com.tallafen.banmacang.bean;

import java.util.List;

/**
 * Home page apps, grouped; each group holds the apps under its key.
 */
public class HomeAppBean extends BaseBean {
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
            private String name_id;
            private String name;
            /**
             * "1" marks an app shown by default.
             */
            private String default_flag;
            /**
             * Local selection state of the app manager screen.
             */
            private boolean select;

            public String getName_id() {
                return name_id;
            }

            public String getName() {
                return name;
            }

            public String getDefault_flag() {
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
