/*
 * Collects the fields of an order request through setters. There are no getters, so whatever
 * serializes the object reads the fields directly. The customer fields, goods list, total and
 * remarks apply to a cart order. Any field left unset stays null, or 0 for type.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

/**
 * Body of an order submitted from the cart (orderImport); OrderActivity sends only order_id,
 * order_type and order_status.
 */
public class SubcribeBuyPostBean {
    private String order_id;
    /**
     * order_type and order_status are strings, while type is an int. An unset type stays 0, which
     * means sale.
     */
    private String order_type;
    private String order_status;
    /**
     * 0 sale, 1 purchase.
     */
    private int type;
    private String channel;
    private String customer_id;
    private String customer_name;
    private String customer_phone;
    private String customer_province;
    private String customer_city;
    private String customer_district;
    private String customer_address;
    /**
     * Goods lines of the order. The setter keeps the caller's list reference, so changing that
     * list before sending changes the body.
     */
    private List<GoodsNumBean> goods_list;
    /**
     * Sent as text and never computed from goods_list here, so the caller must set it to match the
     * lines.
     */
    private String total_price;
    private String remarks;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public void setCustomer_province(String customer_province) {
        this.customer_province = customer_province;
    }

    public void setCustomer_city(String customer_city) {
        this.customer_city = customer_city;
    }

    public void setCustomer_district(String customer_district) {
        this.customer_district = customer_district;
    }

    public void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }

    public void setGoods_list(List<GoodsNumBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
