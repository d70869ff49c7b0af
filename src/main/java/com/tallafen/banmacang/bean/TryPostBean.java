/*
 * Groups five int values (order status, order type, page, size and type) that are set once in the
 * constructor, with no getters or setters.
 */
package com.tallafen.banmacang.bean;

public class TryPostBean {

    private int order_status;
    private int order_type;
    private int page;
    private int size;
    private int type;

    public TryPostBean(int order_status, int order_type, int page, int size, int type) {
        this.order_status = order_status;
        this.order_type = order_type;
        this.page = page;
        this.size = size;
        this.type = type;
    }
}
