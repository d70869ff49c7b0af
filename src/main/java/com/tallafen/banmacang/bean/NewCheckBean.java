/*
 * Holds a nested response record with three levels: a top-level string code and data, a data
 * object carrying a list of detail records, and inside each detail an attribute dictionary with a
 * category name and its list of attribute entries. A caller reaches an attribute through
 * getData().getDetail(), then getGoods_attr_dict().getCate_name_list(); every object and list
 * starts null, so each step needs a null check. All payload values are kept as strings with no
 * parsing. Each detail also carries two boolean flags, isSelect and isAsk, which start false and
 * do not appear in the sample payload.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

public class NewCheckBean {

    /**
     * code : 1
     * data : {"detail":[{"goods_id":"56","uuid":"353","unique_id":"13","count_num":"1","count_price":"15.00","single_price":"15.00","show_price":"0","demand_time":"2015/09/02 20:25:37","acceptance_time":"","specification":"10","brand":"10","name":"猪排1","pack_unit":"1","sale_unit":"1","unit_num":"1","desc_img":"","goods_attr":"2,8,1","goods_attr_dict":{"cate_name":"品质","cate_name_list":[{"goods_attr_id":"8","attr_name":"特级","goods_id":"56"}]}},{"goods_id":"56","uuid":"352","unique_id":"13","count_num":"1","count_price":"0","single_price":"0","demand_time":"2015/09/02 18:29:50","acceptance_time":"","specification":"10","brand":"10","name":"猪1","pack_unit":"1","sale_unit":"1","unit_num":"1","desc_img":"","goods_attr":"2,8,1","goods_attr_dict":{"cate_name":"品质","cate_name_list":[{"goods_attr_id":"8","attr_name":"特级","goods_id":"56"}]}}]}
     */

    private String code;
    /**
     * detail : [{"goods_id":"56","uuid":"353","unique_id":"13","count_num":"1","count_price":"15.00","single_price":"15.00","show_price":"0","demand_time":"2015/09/02 20:25:37","acceptance_time":"","specification":"10","brand":"10","name":"猪排1","pack_unit":"1","sale_unit":"1","unit_num":"1","desc_img":"","goods_attr":"2,8,1","goods_attr_dict":{"cate_name":"品质","cate_name_list":[{"goods_attr_id":"8","attr_name":"特级","goods_id":"56"}]}},{"goods_id":"56","uuid":"352","unique_id":"13","count_num":"1","count_price":"0","single_price":"0","demand_time":"2015/09/02 18:29:50","acceptance_time":"","specification":"10","brand":"10","name":"猪1","pack_unit":"1","sale_unit":"1","unit_num":"1","desc_img":"","goods_attr":"2,8,1","goods_attr_dict":{"cate_name":"品质","cate_name_list":[{"goods_attr_id":"8","attr_name":"特级","goods_id":"56"}]}}]
     */

    private DataBean data;

    /**
     * Returns the code as text, so checks against it need equals rather than ==.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns null if setData was never called, so callers check before calling getDetail().
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps only the detail list, which is null until setDetail is called.
     */
    public static class DataBean {
        /**
         * goods_id : 56
         * uuid : 353
         * unique_id : 13
         * count_num : 1
         * count_price : 15.00
         * single_price : 15.00
         * show_price : 0
         * demand_time : 2015/09/02 20:25:37
         * acceptance_time :
         * specification : 10
         * brand : 10
         * name : 猪排1
         * pack_unit : 1
         * sale_unit : 1
         * unit_num : 1
         * desc_img :
         * goods_attr : 2,8,1
         * goods_attr_dict : {"cate_name":"品质","cate_name_list":[{"goods_attr_id":"8","attr_name":"特级","goods_id":"56"}]}
         */

        private List<DetailBean> detail;

        /**
         * Returns the stored list itself, not a copy, so edits by the caller change this bean.
         */
        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * One detail record. Amounts such as count_price arrive as text like "15.00", and some
         * values, such as acceptance_time, may be the empty string rather than null, so callers
         * parse and check them before arithmetic or date handling.
         */
        public static class DetailBean {
            private String goods_id;
            private String uuid;
            private String unique_id;
            private String count_num;
            /**
             * count_num, single_price and count_price are each stored as given; no relation among
             * them is computed or enforced here.
             */
            private String count_price;
            private String single_price;
            /**
             * The second sample record has no show_price, so this can stay null.
             */
            private String show_price;

            /**
             * Not part of the sample payload, so it is null unless set.
             */
            private String goods_status;//验收状态

            public String getShow_price() {
                return show_price;
            }

            public void setShow_price(String show_price) {
                this.show_price = show_price;
            }

            public String getGoods_status() {
                return goods_status;
            }

            public void setGoods_status(String goods_status) {
                this.goods_status = goods_status;
            }

            private String demand_time;
            private String acceptance_time;
            private String specification;
            private String brand;
            private String name;
            private String pack_unit;
            private String sale_unit;
            private String unit_num;
            private String desc_img;
            /**
             * Kept as one comma-separated string such as "2,8,1"; nothing here splits it or ties
             * the ids to goods_attr_dict.
             */
            private String goods_attr;

            public String getGoods_model() {
                return goods_model;
            }

            public void setGoods_model(String goods_model) {
                this.goods_model = goods_model;
            }

            /**
             * Declared after its accessors, which has no effect; null unless set.
             */
            private String goods_model;

            /**
             * A local flag absent from the payload sample that starts false. The
             * isSelect/setSelect pair exposes it as a boolean bean property named select.
             */
            private boolean isSelect = false;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            /**
             * Separate from the isAsk flag: setting ask_status does not change isAsk, and setting
             * isAsk does not change ask_status.
             */
            private String ask_status;

            /**
             * Declared before its field isAsk below, which Java allows; the bean property name is
             * ask.
             */
            public boolean isAsk() {
                return isAsk;
            }

            public void setAsk(boolean ask) {
                isAsk = ask;
            }

            /**
             * Starts false and is changed only through setAsk.
             */
            private boolean isAsk = false;

            public String getAsk_status() {
                return ask_status;
            }

            public void setAsk_status(String ask_status) {
                this.ask_status = ask_status;
            }

            /**
             * cate_name : 品质
             * cate_name_list : [{"goods_attr_id":"8","attr_name":"特级","goods_id":"56"}]
             */

            private GoodsAttrDictBean goods_attr_dict;

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getCount_num() {
                return count_num;
            }

            public void setCount_num(String count_num) {
                this.count_num = count_num;
            }

            public String getCount_price() {
                return count_price;
            }

            public void setCount_price(String count_price) {
                this.count_price = count_price;
            }

            public String getDemand_time() {
                return demand_time;
            }

            public void setDemand_time(String demand_time) {
                this.demand_time = demand_time;
            }

            public String getDesc_img() {
                return desc_img;
            }

            public void setDesc_img(String desc_img) {
                this.desc_img = desc_img;
            }

            public String getGoods_attr() {
                return goods_attr;
            }

            public void setGoods_attr(String goods_attr) {
                this.goods_attr = goods_attr;
            }

            /**
             * Null when the record carries no attribute dictionary, so callers check it before
             * reading cate_name_list.
             */
            public GoodsAttrDictBean getGoods_attr_dict() {
                return goods_attr_dict;
            }

            public void setGoods_attr_dict(GoodsAttrDictBean goods_attr_dict) {
                this.goods_attr_dict = goods_attr_dict;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPack_unit() {
                return pack_unit;
            }

            public void setPack_unit(String pack_unit) {
                this.pack_unit = pack_unit;
            }

            public String getSale_unit() {
                return sale_unit;
            }

            public void setSale_unit(String sale_unit) {
                this.sale_unit = sale_unit;
            }

            /**
             * Returned as raw text. The "0" in the second sample record shows that a zero price is
             * sent as a string rather than omitted.
             */
            public String getSingle_price() {
                return single_price;
            }

            public void setSingle_price(String single_price) {
                this.single_price = single_price;
            }

            public String getSpecification() {
                return specification;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public String getUnique_id() {
                return unique_id;
            }

            public void setUnique_id(String unique_id) {
                this.unique_id = unique_id;
            }

            public String getUnit_num() {
                return unit_num;
            }

            public void setUnit_num(String unit_num) {
                this.unit_num = unit_num;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            /**
             * The sample records hold the empty string here when no acceptance time exists, so
             * callers need an emptiness check as well as a null check.
             */
            public String getAcceptance_time() {
                return acceptance_time;
            }

            public void setAcceptance_time(String acceptance_time) {
                this.acceptance_time = acceptance_time;
            }

            /**
             * One attribute category: a name and the entries listed under it.
             */
            public static class GoodsAttrDictBean {
                private String cate_name;
                /**
                 * goods_attr_id : 8
                 * attr_name : 特级
                 * goods_id : 56
                 */

                private List<CateNameListBean> cate_name_list;

                public String getCate_name() {
                    return cate_name;
                }

                public void setCate_name(String cate_name) {
                    this.cate_name = cate_name;
                }

                /**
                 * Returns the stored list itself, so changes by the caller affect this bean; null
                 * until set.
                 */
                public List<CateNameListBean> getCate_name_list() {
                    return cate_name_list;
                }

                public void setCate_name_list(List<CateNameListBean> cate_name_list) {
                    this.cate_name_list = cate_name_list;
                }

                /**
                 * One attribute entry. In the sample its goods_id repeats the id of the enclosing
                 * detail record, but nothing here checks that the two match.
                 */
                public static class CateNameListBean {
                    private String goods_attr_id;
                    private String attr_name;
                    private String goods_id;

                    public String getAttr_name() {
                        return attr_name;
                    }

                    public void setAttr_name(String attr_name) {
                        this.attr_name = attr_name;
                    }

                    public String getGoods_attr_id() {
                        return goods_attr_id;
                    }

                    public void setGoods_attr_id(String goods_attr_id) {
                        this.goods_attr_id = goods_attr_id;
                    }

                    public String getGoods_id() {
                        return goods_id;
                    }

                    public void setGoods_id(String goods_id) {
                        this.goods_id = goods_id;
                    }
                }
            }

        }
    }
}
