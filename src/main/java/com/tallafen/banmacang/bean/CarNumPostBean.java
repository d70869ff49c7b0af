/*
 * Builds the request body for a cart quantity change. It has setters and no getters, so its fields
 * are read only by whatever serializes it, and any field left unset stays null.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

/**
 * Body of the cart quantity update.
 */
public class CarNumPostBean {
    private String item_id;
    private String num;
    private String inputSaleNum;
    private List<String> attr_list;

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setInputSaleNum(String inputSaleNum) {
        this.inputSaleNum = inputSaleNum;
    }

    public void setAttr_list(List<String> attr_list) {
        this.attr_list = attr_list;
    }
}
