/*
 * Holds one order-detail result as plain nested objects: an outer object with a status code, an
 * error message and a data section; the data section with order, customer, merchant and payment
 * values, a list of line items and a list of ButtonList entries; each line item with attribute
 * entries and its own list of sub-items that repeat most line-item fields. Each accessor only
 * reads or writes its field, with no parsing, checking or copying, so values stay as set, nulls
 * included. Amounts, counts and times are all Strings that callers must convert themselves.
 * Nothing is computed, and no call order is required.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

/**
 * Outer layer of the result. No constructor or setter here fills data, so it starts as null and
 * stays null until setData is called; callers reading nested values need a null check first.
 */
public class OrderDetailsBean {


    /**
     * Kept as a String, so comparing it with an expected value needs equals rather than ==, and an
     * unset value reads as null.
     */
    private String code;
    private DataBean data;
    /**
     * Starts null and changes only through setError_msg; no member here ties its value to code, so
     * the two can be set independently.
     */
    private String error_msg;

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean itself, so changes made through it are seen by every holder of
     * this outer object.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Flat holder of one order's values; the only nesting is good_details and button_list. The
     * field types decide what an unset value reads as: the int and boolean fields read 0 or false,
     * while the String, List and boxed Long fields read null.
     */
    public static class DataBean {

        /**
         * Most fields here are Strings stored exactly as given; nothing in this class trims,
         * validates or converts them.
         */
        private String channel;
        private String coc_name;
        /**
         * amount, paid_amount and offer_amount are three separate Strings, and no member relates
         * them; a balance such as "100.00" minus "40.00" becomes 60.00 only after the caller
         * parses both values into numbers.
         */
        private String amount;
        /**
         * Separate from customer_address; the two are set and read independently and nothing keeps
         * them equal.
         */
        private String receive_address;
        /**
         * An int, so an unset value reads as 0; this class gives no meaning to its numbers and
         * only stores them.
         */
        private int check_status;
        private String create_by;
        /**
         * Its accessors are getPayType and setPayType, unlike the other fields, whose accessors
         * repeat the snake_case name; code that finds accessors by field name must use these two.
         */
        private String pay_type;
        private String remarks;
        /**
         * 已付订单金额
         */
        private String paid_amount;
        /**
         * 订单展示编号
         */
        private String display_order_id;
        /**
         * ctime and mtime are Strings with no format imposed here, so sorting or date arithmetic
         * on them needs parsing first.
         */
        private String ctime;
        /**
         * 收货人地址
         */
        private String customer_address;
        /**
         * 收货人名字
         */
        private String customer_name;
        /**
         * 收货人电话
         */
        private String customer_phone;
        private String mtime;
        /**
         * 总金额
         */
        private String offer_amount;
        /**
         * 订单id
         */
        private String order_id;
        /**
         * 订单状态
         */
        private String order_status;
        /**
         * origin, order_type and channel are free Strings; no set of allowed values is checked
         * here.
         */
        private String origin;
        private String order_type;
        /**
         * Seller and buyer merchant names are kept in two separate fields with no link between
         * them.
         */
        private String sale_merchant_name;
        private String service_name;
        private String purchase_merchant_name;
        /**
         * 商品详情
         */
        private List<GoodDetailsBean> good_details;
        /**
         * Stored as an int rather than a boolean, so any true/false reading is the caller's
         * choice; unset means 0.
         */
        private int show_purchase;
        /**
         * Also an int flag kept apart from check_status; changing one does not affect the other.
         */
        private int check_error_status;
        //自动确认收货(倒计时)
        private int auto_receive_num;
        //自动确认收货(倒计时秒)
        private Long auto_receive_diff;
        /**
         * Element type ButtonList is declared elsewhere; this class only stores the list and hands
         * back the same reference.
         */
        private List<ButtonList> button_list;
        /**
         * A primitive boolean, so it reads false until setShow_payment(true) is called.
         */
        private boolean show_payment; // 显示支付

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean's data; it is null when never set.
         */
        public List<ButtonList> getButton_list() {
            return button_list;
        }

        public void setButton_list(List<ButtonList> button_list) {
            this.button_list = button_list;
        }

        public int getShow_purchase() {
            return show_purchase;
        }

        public void setShow_purchase(int show_purchase) {
            this.show_purchase = show_purchase;
        }

        public int getCheck_error_status() {
            return check_error_status;
        }

        public void setCheck_error_status(int check_error_status) {
            this.check_error_status = check_error_status;
        }

        /**
         * Returns the String as stored; an empty or non-numeric value passes through unchanged.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getReceive_address() {
            return receive_address;
        }

        public void setReceive_address(String receive_address) {
            this.receive_address = receive_address;
        }

        public int getCheck_status() {
            return check_status;
        }

        public void setCheck_status(int check_status) {
            this.check_status = check_status;
        }

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getPaid_amount() {
            return paid_amount;
        }

        public void setPaid_amount(String paid_amount) {
            this.paid_amount = paid_amount;
        }

        /**
         * The setters for display_order_id, offer_amount and service_name sit apart from their
         * getters further down; each pair still reads and writes the same field.
         */
        public void setDisplay_order_id(String display_order_id) {
            this.display_order_id = display_order_id;
        }

        public void setOffer_amount(String offer_amount) {
            this.offer_amount = offer_amount;
        }

        /**
         * Accessor pair for pay_type; the only DataBean field whose accessors drop the snake_case
         * name.
         */
        public String getPayType() {
            return pay_type;
        }

        public void setPayType(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getPurchase_merchant_name() {
            return purchase_merchant_name;
        }

        public void setPurchase_merchant_name(String purchase_merchant_name) {
            this.purchase_merchant_name = purchase_merchant_name;
        }

        public String getCoc_name() {
            return coc_name;
        }

        public void setCoc_name(String coc_name) {
            this.coc_name = coc_name;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getService_name() {
            return service_name;
        }

        /**
         * display_order_id and order_id are two separate fields; nothing here derives one from the
         * other.
         */
        public String getDisplay_order_id() {
            return display_order_id;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCustomer_address() {
            return customer_address;
        }

        public void setCustomer_address(String customer_address) {
            this.customer_address = customer_address;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCustomer_phone() {
            return customer_phone;
        }

        public void setCustomer_phone(String customer_phone) {
            this.customer_phone = customer_phone;
        }

        public String getMtime() {
            return mtime;
        }

        public void setMtime(String mtime) {
            this.mtime = mtime;
        }

        public String getOffer_amount() {
            return offer_amount;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        /**
         * Order status is a String, so it is compared by text content rather than as a number.
         */
        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getSale_merchant_name() {
            return sale_merchant_name;
        }

        public void setSale_merchant_name(String sale_merchant_name) {
            this.sale_merchant_name = sale_merchant_name;
        }

        /**
         * Same list reference as stored, possibly null when never set, so iterate only after a
         * null check.
         */
        public List<GoodDetailsBean> getGood_details() {
            return good_details;
        }

        public void setGood_details(List<GoodDetailsBean> good_details) {
            this.good_details = good_details;
        }

        /**
         * An int, so it reads 0 when never set and, unlike auto_receive_diff, can never be null.
         */
        public int getAuto_receive_num() {
            return auto_receive_num;
        }

        public void setAuto_receive_num(int auto_receive_num) {
            this.auto_receive_num = auto_receive_num;
        }

        /**
         * Boxed Long: it returns null when never set, and assigning that to a primitive long
         * unboxes it and throws NullPointerException; for example, long s = getAuto_receive_diff()
         * fails on a fresh DataBean.
         */
        public Long getAuto_receive_diff() {
            return auto_receive_diff;
        }

        /**
         * Accepts null, which returns the field to the unset state described at its getter.
         */
        public void setAuto_receive_diff(Long auto_receive_diff) {
            this.auto_receive_diff = auto_receive_diff;
        }

        /**
         * Boolean getter in is-form; it mirrors the primitive field directly.
         */
        public boolean isShow_payment() {
            return show_payment;
        }

        public void setShow_payment(boolean show_payment) {
            this.show_payment = show_payment;
        }

        /**
         * One line item. Besides its own values it carries goods_list, a list of GoodsDetailsX
         * sub-items with nearly the same fields, plus comb_name and comb_price, which only this
         * level has; nothing here copies values between the two levels.
         */
        public static class GoodDetailsBean {


            /**
             * A field separate from the outer OrderDetailsBean code, despite the shared name.
             */
            private String code;
            /**
             * comb_num is a String like the other quantities; GoodsDetailsX keeps its own
             * comb_num, set separately.
             */
            private String comb_num;
            private String ctime;
            /**
             * erection_price, sale_price, show_price, goods_price and single_price are independent
             * Strings; no price is computed from another here.
             */
            private String erection_price;
            /**
             * id, order_id, goods_id, unique_id and inquiry_detail_id are separate String
             * identifiers that this class never cross-checks.
             */
            private String id;
            private String order_id;
            private String remark;
            private String sale_price;
            /**
             * count, good_count and goods_num are separate String quantities, none derived from
             * another here; arithmetic needs parsing first, e.g. Integer.parseInt("3") gives 3,
             * while a blank value throws NumberFormatException.
             */
            private String count;
            private String show_price;
            private String inquiry_detail_id;
            /**
             * A list of String ids, kept separate from goods_attr, which holds name and unit
             * pairs; this class does not keep the two lists in step.
             */
            private List<String> goods_attr_idlist;
            /**
             * demand_time is a String with no format enforced here.
             */
            private String demand_time;

            private String good_count;
            private String goods_brand;
            private String goods_id;
            private String goods_model;
            private String goods_name;
            private String goods_num;
            private String goods_price;
            private String goods_sale_unit;
            private String goods_specification;
            private String goods_unit_num;
            private String goods_unit;
            /**
             * A single String despite its name; this class stores it whole and does no splitting.
             */
            private String image_list;
            /**
             * min_order is a String, so any comparison with a count needs both values parsed.
             */
            private String min_order;
            private String mtime;
            private String pack_unit;
            private String sale_unit;
            private String single_price;
            /**
             * status and status_str are stored separately; setting one leaves the other unchanged.
             */
            private String status;
            private String type;
            private String unique_id;
            private String status_str;
            /**
             * Attribute entries for this line item, typed as GoodsAttrBean; null until
             * setGoods_attr is called.
             */
            private List<GoodsAttrBean> goods_attr;
            //组合商品名称
            private String comb_name;
            /**
             * Kept with comb_name at this level only; GoodsDetailsX has comb_num but neither
             * comb_name nor comb_price.
             */
            private String comb_price;
            //0：否，1：是，按整件销售
            private int sale_by_package;

            public String getComb_price() {
                return comb_price;
            }

            public void setComb_price(String comb_price) {
                this.comb_price = comb_price;
            }

            public String getComb_name() {
                return comb_name;
            }

            public void setComb_name(String comb_name) {
                this.comb_name = comb_name;
            }

            /**
             * Returns the stored list reference, so edits through it alter this line item.
             */
            public List<GoodsAttrBean> getGoods_attr() {
                return goods_attr;
            }

            public void setGoods_attr(List<GoodsAttrBean> goods_attr) {
                this.goods_attr = goods_attr;
            }

            /**
             * Name and unit pair for one attribute. It has the same shape as GoodsAttrXBean under
             * GoodsDetailsX, but the two are distinct types, so a list of one can't be assigned to
             * a field of the other without building new objects.
             */
            public static class GoodsAttrBean {

                private String attr_name;
                private String unit_name;

                public String getAttr_name() {
                    return attr_name;
                }

                public void setAttr_name(String attr_name) {
                    this.attr_name = attr_name;
                }

                public String getUnit_name() {
                    return unit_name;
                }

                public void setUnit_name(String unit_name) {
                    this.unit_name = unit_name;
                }
            }

            /**
             * Returns the String as stored; status is not consulted.
             */
            public String getStatus_str() {
                return status_str;
            }

            public void setStatus_str(String status_str) {
                this.status_str = status_str;
            }

            /**
             * Declared after the accessors above, yet an ordinary field of this class; it holds
             * GoodsDetailsX sub-items and reads null when never set.
             */
            private List<GoodsDetailsX> goods_list;

            /**
             * Returns the stored list itself, so adding sub-items through it changes this line
             * item.
             */
            public List<GoodsDetailsX> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsDetailsX> goods_list) {
                this.goods_list = goods_list;
            }

            public String getInquiry_detail_id() {
                return inquiry_detail_id;
            }

            public void setInquiry_detail_id(String inquiry_detail_id) {
                this.inquiry_detail_id = inquiry_detail_id;
            }

            /**
             * The item's own code, not the outer result code.
             */
            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }


            public String getComb_num() {
                return comb_num;
            }

            public void setComb_num(String comb_num) {
                this.comb_num = comb_num;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getErection_price() {
                return erection_price;
            }

            public void setErection_price(String erection_price) {
                this.erection_price = erection_price;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public String getShow_price() {
                return show_price;
            }

            public void setShow_price(String show_price) {
                this.show_price = show_price;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getDemand_time() {
                return demand_time;
            }

            public void setDemand_time(String demand_time) {
                this.demand_time = demand_time;
            }


            public String getGood_count() {
                return good_count;
            }

            public void setGood_count(String good_count) {
                this.good_count = good_count;
            }

            public String getGoods_brand() {
                return goods_brand;
            }

            public void setGoods_brand(String goods_brand) {
                this.goods_brand = goods_brand;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_model() {
                return goods_model;
            }

            public void setGoods_model(String goods_model) {
                this.goods_model = goods_model;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_sale_unit() {
                return goods_sale_unit;
            }

            public void setGoods_sale_unit(String goods_sale_unit) {
                this.goods_sale_unit = goods_sale_unit;
            }

            public String getGoods_specification() {
                return goods_specification;
            }

            public void setGoods_specification(String goods_specification) {
                this.goods_specification = goods_specification;
            }

            public String getGoods_unit_num() {
                return goods_unit_num;
            }

            public void setGoods_unit_num(String goods_unit_num) {
                this.goods_unit_num = goods_unit_num;
            }

            public String getGoods_unit() {
                return goods_unit;
            }

            public void setGoods_unit(String goods_unit) {
                this.goods_unit = goods_unit;
            }

            public String getImage_list() {
                return image_list;
            }

            public void setImage_list(String image_list) {
                this.image_list = image_list;
            }

            public String getMin_order() {
                return min_order;
            }

            public void setMin_order(String min_order) {
                this.min_order = min_order;
            }

            public String getMtime() {
                return mtime;
            }

            public void setMtime(String mtime) {
                this.mtime = mtime;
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

            public String getSingle_price() {
                return single_price;
            }

            public void setSingle_price(String single_price) {
                this.single_price = single_price;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUnique_id() {
                return unique_id;
            }

            public void setUnique_id(String unique_id) {
                this.unique_id = unique_id;
            }

            /**
             * Returns the stored id list reference; it may be null.
             */
            public List<String> getGoods_attr_idlist() {
                return goods_attr_idlist;
            }

            public void setGoods_attr_idlist(List<String> goods_attr_idlist) {
                this.goods_attr_idlist = goods_attr_idlist;
            }

            /**
             * An int, so an unset value reads 0; GoodsDetailsX keeps its own copy of this flag,
             * set separately.
             */
            public int getSale_by_package() {
                return sale_by_package;
            }

            public void setSale_by_package(int sale_by_package) {
                this.sale_by_package = sale_by_package;
            }

            /**
             * Sub-item of a line item. It repeats the line-item fields except comb_name,
             * comb_price and goods_list, and adds sale_attr, so it cannot itself hold further
             * sub-items.
             */
            public static class GoodsDetailsX {

                /**
                 * These fields match those of GoodDetailsBean by name but belong to this object
                 * only; values set on a parent line item do not reach them.
                 */
                private String code;
                private String comb_num;
                private String ctime;
                private String erection_price;
                private String id;
                private String order_id;
                private String remark;
                private String sale_price;
                private String count;
                private String show_price;
                private String inquiry_detail_id;
                private List<String> goods_attr_idlist;
                private String demand_time;
                private String good_count;
                private String goods_brand;
                private String goods_id;
                private String goods_model;
                private String goods_name;
                private String goods_num;
                private String goods_price;
                private String goods_sale_unit;
                private String goods_specification;
                private String goods_unit_num;
                private String goods_unit;
                private String image_list;
                private String min_order;
                private String mtime;
                private String pack_unit;
                private String sale_unit;
                private String single_price;
                private String status;
                private String type;
                private String unique_id;
                /**
                 * status_str sits beside status as at the parent level; the two are independent.
                 */
                private String status_str;
                private List<GoodsAttrXBean> goods_attr;
                /**
                 * A list of SaleAttrBean, a type declared elsewhere; it is stored and returned as
                 * is and exists only at this level.
                 */
                private List<SaleAttrBean> sale_attr;
                //0：否，1：是，按整件销售
                private int sale_by_package;


                /**
                 * Uses GoodsAttrXBean rather than GoodsAttrBean, so copying attributes from a
                 * parent line item requires building new objects.
                 */
                public List<GoodsAttrXBean> getGoods_attr() {
                    return goods_attr;
                }

                public void setGoods_attr(List<GoodsAttrXBean> goods_attr) {
                    this.goods_attr = goods_attr;
                }

                /**
                 * Returns the String as stored; status is not read.
                 */
                public String getStatus_str() {
                    return status_str;
                }

                public void setStatus_str(String status_str) {
                    this.status_str = status_str;
                }

                public String getCode() {
                    return code;
                }


                public void setCode(String code) {
                    this.code = code;
                }

                public String getComb_num() {
                    return comb_num;
                }

                public void setComb_num(String comb_num) {
                    this.comb_num = comb_num;
                }

                public String getCtime() {
                    return ctime;
                }

                public void setCtime(String ctime) {
                    this.ctime = ctime;
                }

                public String getErection_price() {
                    return erection_price;
                }

                public void setErection_price(String erection_price) {
                    this.erection_price = erection_price;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getShow_price() {
                    return show_price;
                }

                public void setShow_price(String show_price) {
                    this.show_price = show_price;
                }

                public String getDemand_time() {
                    return demand_time;
                }

                public void setDemand_time(String demand_time) {
                    this.demand_time = demand_time;
                }


                public String getGood_count() {
                    return good_count;
                }

                public void setGood_count(String good_count) {
                    this.good_count = good_count;
                }

                public String getGoods_brand() {
                    return goods_brand;
                }

                public void setGoods_brand(String goods_brand) {
                    this.goods_brand = goods_brand;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_model() {
                    return goods_model;
                }

                public void setGoods_model(String goods_model) {
                    this.goods_model = goods_model;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_num() {
                    return goods_num;
                }

                public void setGoods_num(String goods_num) {
                    this.goods_num = goods_num;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public String getGoods_sale_unit() {
                    return goods_sale_unit;
                }

                public void setGoods_sale_unit(String goods_sale_unit) {
                    this.goods_sale_unit = goods_sale_unit;
                }

                public String getGoods_specification() {
                    return goods_specification;
                }

                public void setGoods_specification(String goods_specification) {
                    this.goods_specification = goods_specification;
                }

                public String getGoods_unit_num() {
                    return goods_unit_num;
                }

                public void setGoods_unit_num(String goods_unit_num) {
                    this.goods_unit_num = goods_unit_num;
                }

                public String getGoods_unit() {
                    return goods_unit;
                }

                public void setGoods_unit(String goods_unit) {
                    this.goods_unit = goods_unit;
                }

                public String getImage_list() {
                    return image_list;
                }

                public void setImage_list(String image_list) {
                    this.image_list = image_list;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getInquiry_detail_id() {
                    return inquiry_detail_id;
                }

                public void setInquiry_detail_id(String inquiry_detail_id) {
                    this.inquiry_detail_id = inquiry_detail_id;
                }

                public String getMin_order() {
                    return min_order;
                }

                public void setMin_order(String min_order) {
                    this.min_order = min_order;
                }

                public String getMtime() {
                    return mtime;
                }

                public void setMtime(String mtime) {
                    this.mtime = mtime;
                }


                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getSale_price() {
                    return sale_price;
                }

                public void setSale_price(String sale_price) {
                    this.sale_price = sale_price;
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

                public String getSingle_price() {
                    return single_price;
                }

                public void setSingle_price(String single_price) {
                    this.single_price = single_price;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getUnique_id() {
                    return unique_id;
                }

                public void setUnique_id(String unique_id) {
                    this.unique_id = unique_id;
                }

                /**
                 * Returns the stored id list reference, possibly null.
                 */
                public List<String> getGoods_attr_idlist() {
                    return goods_attr_idlist;
                }

                public void setGoods_attr_idlist(List<String> goods_attr_idlist) {
                    this.goods_attr_idlist = goods_attr_idlist;
                }

                /**
                 * Returns the same list reference that was set; null until setSale_attr is called.
                 */
                public List<SaleAttrBean> getSale_attr() {
                    return sale_attr;
                }

                public void setSale_attr(List<SaleAttrBean> sale_attr) {
                    this.sale_attr = sale_attr;
                }

                /**
                 * Reads 0 when never set; it is independent of the parent line item's flag.
                 */
                public int getSale_by_package() {
                    return sale_by_package;
                }

                public void setSale_by_package(int sale_by_package) {
                    this.sale_by_package = sale_by_package;
                }

                /**
                 * Name and unit pair for one attribute of a sub-item, matching GoodsAttrBean field
                 * for field but a separate type.
                 */
                public static class GoodsAttrXBean {

                    private String attr_name;
                    private String unit_name;

                    public String getAttr_name() {
                        return attr_name;
                    }

                    public void setAttr_name(String attr_name) {
                        this.attr_name = attr_name;
                    }

                    public String getUnit_name() {
                        return unit_name;
                    }

                    public void setUnit_name(String unit_name) {
                        this.unit_name = unit_name;
                    }
                }

            }
        }
    }
}
