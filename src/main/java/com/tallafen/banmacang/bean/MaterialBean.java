/*
 * Holds one page of the goods list as parsed from the server. Each GoodsListBean feeds one
 * MaterialAdapter row, with every field as a string, and has_next drives the loading of further
 * pages.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

/**
 * One page of the goods list, with the cart count.
 */
public class MaterialBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * False means this is the last page.
         */
        private boolean has_next;
        private String total_num;
        /**
         * The cart count is delivered with each page, as a string.
         */
        private String count_num;
        private List<GoodsListBean> goods_list;

        public boolean isHas_next() {
            return has_next;
        }

        public String getTotal_num() {
            return total_num;
        }

        public String getCount_num() {
            return count_num;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {
            /**
             * Passed back unchanged through MaterialAdapter.CallBack on both row taps and add
             * taps.
             */
            private String goods_id;
            private String name;
            /**
             * "-1.00" is shown as "-".
             */
            private String sale_price;
            /**
             * "0" hides the price.
             */
            private String show_price;
            /**
             * Shown after a "/" next to the price.
             */
            private String sale_unit_name;
            private String brand_name;
            /**
             * Loaded straight into the row picture.
             */
            private String desc_image;
            /**
             * A null specification or model is shown as an empty string after its label.
             */
            private String specification;
            private String model;
            /**
             * "directly", "local" or "self_operated".
             */
            private String origin;
            /**
             * When null, the row clears its label image.
             */
            private String label_image;

            public String getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getSale_price() {
                return sale_price;
            }

            public String getShow_price() {
                return show_price;
            }

            public String getSale_unit_name() {
                return sale_unit_name;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getDesc_image() {
                return desc_image;
            }

            public String getSpecification() {
                return specification;
            }

            public String getModel() {
                return model;
            }

            public String getOrigin() {
                return origin;
            }

            public String getLabel_image() {
                return label_image;
            }
        }
    }
}
