/*
 * Holds one goods entry built in a single constructor call: ids, quantities and type as strings,
 * plus a list of attribute strings.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

public class GoodsNumBean {
  private String goods_id;
  private String num;
  private String item_id;
  private String sale_num;
  private List<String> attr_list;
  private String  type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The parameter order puts type before attr_list, unlike the field order, so positional calls
     * must match this signature. Declaring this constructor removes the default no-argument one.
     * The list is stored by reference, so later changes to the caller's list show through
     * getAttr_list.
     */
    public GoodsNumBean(String goods_id, String num, String item_id, String sale_num, String type,List<String> attr_list) {
        this.goods_id = goods_id;
        this.num = num;
        this.item_id = item_id;
        this.sale_num = sale_num;
        this.attr_list = attr_list;
        this.type = type;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public List<String> getAttr_list() {
        return attr_list;
    }

    public void setAttr_list(List<String> attr_list) {
        this.attr_list = attr_list;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getNum() {
        return num;
    }

    public String getSale_num() {
        return sale_num;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }
}
