/*
 * Holds a server reply with the full details of one goods item: text fields, images and video,
 * prices, ordering units, shipping, installation and attribute lists. Numbers come as strings
 * except sale_by_package, and collect_status is a boolean. Only goodsId can be written, since the
 * reply carries no id of its own.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

/**
 * Goods details.
 */
public class MaterialDetailsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Not from the server: set by the details screen to the id it asked for.
         */
        private String goodsId;
        private String name;
        private String code;
        private String brand;
        private String model;
        private String specification;
        /**
         * The unit shown with specification.
         */
        private String specification_unit;
        private String remark;
        private String origin;
        /**
         * Gallery images are plain strings, while description images come wrapped in DescImgBean.
         */
        private List<String> img_list;
        private List<DescImgBean> desc_img;
        private String desc_video;
        private String label_image_big;
        /**
         * "0" hides the price.
         */
        private String show_price;
        /**
         * Prices are kept as strings. min_price and max_price bound a price range, and
         * suggest_price is separate from sale_price.
         */
        private String sale_price;
        private String min_price;
        private String max_price;
        private String suggest_price;
        /**
         * 0: sold by the sale unit, otherwise by the package.
         */
        private int sale_by_package;
        /**
         * min_order and unit_num are strings, and sale_by_package decides whether sale_unit or
         * pack_unit applies.
         */
        private String min_order;
        private String unit_num;
        private String sale_unit;
        private String pack_unit;
        /**
         * "0" means the buyer pays the freight.
         */
        private String free_shipping;
        /**
         * A list of region strings kept beside the free_shipping flag.
         */
        private List<String> shipping_region;
        /**
         * "0" means no installation is offered.
         */
        private String erection;
        /**
         * Holds the installation price when erection is not "0".
         */
        private String erection_price;
        private String delivery_time;
        private String weight;
        private String volume;
        private List<String> producing_area;
        /**
         * Whether the user has already collected this goods item.
         */
        private boolean collect_status;
        /**
         * goods_attr and sale_attr share the same element type.
         */
        private List<SaleAttrBean> goods_attr;
        private List<SaleAttrBean> sale_attr;

        public String getGoodsId() {
            return goodsId;
        }

        /**
         * The only setter, used so the details keep the id they were asked for.
         */
        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public String getSpecification() {
            return specification;
        }

        public String getSpecification_unit() {
            return specification_unit;
        }

        public String getRemark() {
            return remark;
        }

        public String getOrigin() {
            return origin;
        }

        public List<String> getImg_list() {
            return img_list;
        }

        public List<DescImgBean> getDesc_img() {
            return desc_img;
        }

        public String getDesc_video() {
            return desc_video;
        }

        public String getLabel_image_big() {
            return label_image_big;
        }

        public String getShow_price() {
            return show_price;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getMin_price() {
            return min_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public String getSuggest_price() {
            return suggest_price;
        }

        public int getSale_by_package() {
            return sale_by_package;
        }

        public String getMin_order() {
            return min_order;
        }

        public String getUnit_num() {
            return unit_num;
        }

        public String getSale_unit() {
            return sale_unit;
        }

        public String getPack_unit() {
            return pack_unit;
        }

        public String getFree_shipping() {
            return free_shipping;
        }

        public List<String> getShipping_region() {
            return shipping_region;
        }

        public String getErection() {
            return erection;
        }

        public String getErection_price() {
            return erection_price;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public String getWeight() {
            return weight;
        }

        public String getVolume() {
            return volume;
        }

        public List<String> getProducing_area() {
            return producing_area;
        }

        public boolean isCollect_status() {
            return collect_status;
        }

        public List<SaleAttrBean> getGoods_attr() {
            return goods_attr;
        }

        public List<SaleAttrBean> getSale_attr() {
            return sale_attr;
        }

        /**
         * Wraps each description image URL in its own object, read through getImg_url.
         */
        public static class DescImgBean {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
