/*
 * Models a three-level goods category tree. Each top category lists sub categories, and each sub
 * category lists child categories with an id and a name. Only the top level keeps local selection
 * state, a single boolean reachable through two getters. Only the two lower levels are
 * Serializable, so a sub category with its children can travel in an Intent, but a top-level
 * DataBean cannot.
 */
package com.tallafen.banmacang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods category tree: category, sub category (cate_list) and its children (cate_list_value).
 */
public class SortCateBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cate_id;
        private String cate_name;
        private List<CateListBean> cate_list;
        /**
         * Local selection state of the category list. Kotlin code reads it both as isSelect and as
         * select.
         */
        private boolean select;

        public String getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public List<CateListBean> getCate_list() {
            return cate_list;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Reads the same field as isSelect, so the two getters always agree, and setSelect changes
         * what both return.
         */
        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Serializable because it is passed to NewMaterialShopActivity in an Intent.
         */
        public static class CateListBean implements Serializable {
            private String cate_id_value;
            private String cate_name_value;
            private String cate_img_value;
            /**
             * Writing a CateListBean also writes every CateListValueBean in this list, so that
             * class must stay Serializable.
             */
            private List<CateListValueBean> cate_list_value;

            public String getCate_id_value() {
                return cate_id_value;
            }

            public String getCate_name_value() {
                return cate_name_value;
            }

            public String getCate_img_value() {
                return cate_img_value;
            }

            public List<CateListValueBean> getCate_list_value() {
                return cate_list_value;
            }

            public static class CateListValueBean implements Serializable {
                private String cate_id;
                private String cate_name;

                public String getCate_id() {
                    return cate_id;
                }

                public String getCate_name() {
                    return cate_name;
                }
            }
        }
    }
}
