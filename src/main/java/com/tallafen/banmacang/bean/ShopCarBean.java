/*
 * Models the cart response, nested as data.data. That inner level holds the cart lines (detail)
 * and the names of goods dropped from the cart (delete_name). Each DetailBean line carries goods
 * identity, prices, quantities, units and attributes. All of these are strings except
 * sale_by_package and the local select flag. Most line fields have setters, so the cart screen can
 * edit a line in place. The attribute classes are Serializable too, because writing a line into an
 * Intent also writes every object in its sale_attr and select_attr lists.
 */
package com.tallafen.banmacang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Cart contents.
 */
public class ShopCarBean extends BaseBean {
    /**
     * Outer data level. The lines sit one level deeper, so callers read
     * getData().getData().getDetail() and must null-check both levels.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Not Serializable, unlike DetailBean, so pass the lines through an Intent rather than this
     * wrapper.
     */
    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Names of goods the server dropped from the cart.
             */
            private List<String> delete_name;
            /**
             * Null when the response omits detail, because nothing initializes the field.
             */
            private List<DetailBean> detail;

            public List<String> getDelete_name() {
                return delete_name;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            /**
             * One cart line. Serializable because the selected lines are passed to
             * SubcribeBuyActivity in an Intent.
             */
            public static class DetailBean implements Serializable {
                /**
                 * Identifies the cart line itself, separate from goods_id. It has no setter, so it
                 * keeps the value from the response.
                 */
                private String item_id;
                private String goods_id;
                private String name;
                private String code;
                private String brand;
                private String model;
                private String specification;
                private String desc_img;
                /**
                 * "0" marks a combination sale.
                 */
                private String show_price;
                /**
                 * Prices are text, so callers parse them before arithmetic, for example new
                 * BigDecimal("12.50"). A null value or non-numeric text makes that parsing throw.
                 */
                private String single_price;
                /**
                 * count_price and erection_price have no setters. Changing num or sale_num through
                 * setters therefore leaves them at the response values.
                 */
                private String count_price;
                private String erection_price;
                /**
                 * num, sale_num and count_num are strings with setters, so quantities can change
                 * in place. Parse them before comparing: as text, "10" sorts before "9".
                 */
                private String num;
                private String sale_num;
                private String count_num;
                /**
                 * Read-only and kept as text like the quantities, so compare it only after
                 * parsing.
                 */
                private String min_order;
                private String unit_num;
                /**
                 * sale_unit and pack_unit are the two units that sale_by_package chooses between.
                 * A value of 0 uses the sale unit, and any other value, such as 1, uses the pack
                 * unit.
                 */
                private String sale_unit;
                private String pack_unit;
                /**
                 * 0: sold by the sale unit, otherwise by the package.
                 */
                private int sale_by_package;
                /**
                 * Attributes offered by the response. Each SaleAttrBean has a name and values, and
                 * each value carries a goods_attr_id and a unit_name. There is no setter.
                 */
                private List<SaleAttrBean> sale_attr;
                /**
                 * Chosen attributes as name/attr pairs. select_attr_id_list holds the chosen ids
                 * as strings. Nothing here keeps the two lists in step, so set them together.
                 */
                private List<SelectAttrBean> select_attr;
                private List<String> select_attr_id_list;
                /**
                 * Local selection state of the cart screen.
                 */
                private boolean select;

                public String getItem_id() {
                    return item_id;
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

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getBrand() {
                    return brand;
                }

                public void setBrand(String brand) {
                    this.brand = brand;
                }

                public String getModel() {
                    return model;
                }

                public void setModel(String model) {
                    this.model = model;
                }

                public String getSpecification() {
                    return specification;
                }

                public void setSpecification(String specification) {
                    this.specification = specification;
                }

                public String getDesc_img() {
                    return desc_img;
                }

                public void setDesc_img(String desc_img) {
                    this.desc_img = desc_img;
                }

                public String getShow_price() {
                    return show_price;
                }

                public void setShow_price(String show_price) {
                    this.show_price = show_price;
                }

                public String getSingle_price() {
                    return single_price;
                }

                public void setSingle_price(String single_price) {
                    this.single_price = single_price;
                }

                public String getCount_price() {
                    return count_price;
                }

                public String getErection_price() {
                    return erection_price;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getSale_num() {
                    return sale_num;
                }

                public void setSale_num(String sale_num) {
                    this.sale_num = sale_num;
                }

                public String getCount_num() {
                    return count_num;
                }

                public void setCount_num(String count_num) {
                    this.count_num = count_num;
                }

                public String getMin_order() {
                    return min_order;
                }

                public String getUnit_num() {
                    return unit_num;
                }

                public void setUnit_num(String unit_num) {
                    this.unit_num = unit_num;
                }

                public String getSale_unit() {
                    return sale_unit;
                }

                public void setSale_unit(String sale_unit) {
                    this.sale_unit = sale_unit;
                }

                public String getPack_unit() {
                    return pack_unit;
                }

                public void setPack_unit(String pack_unit) {
                    this.pack_unit = pack_unit;
                }

                public int getSale_by_package() {
                    return sale_by_package;
                }

                /**
                 * Any non-zero value switches the line to package selling, so 2 behaves like 1.
                 */
                public void setSale_by_package(int sale_by_package) {
                    this.sale_by_package = sale_by_package;
                }

                public List<SaleAttrBean> getSale_attr() {
                    return sale_attr;
                }

                public List<SelectAttrBean> getSelect_attr() {
                    return select_attr;
                }

                /**
                 * Stores the caller's list reference without copying it, so later changes to that
                 * list show up in this line.
                 */
                public void setSelect_attr(List<SelectAttrBean> select_attr) {
                    this.select_attr = select_attr;
                }

                public List<String> getSelect_attr_id_list() {
                    return select_attr_id_list;
                }

                public void setSelect_attr_id_list(List<String> select_attr_id_list) {
                    this.select_attr_id_list = select_attr_id_list;
                }

                public boolean isSelect() {
                    return select;
                }

                /**
                 * A freshly mapped line starts unselected when the response has no select key,
                 * because boolean fields default to false.
                 */
                public void setSelect(boolean select) {
                    this.select = select;
                }

                public static class SaleAttrBean implements Serializable {
                    private String name;
                    private List<ValueBean> value;

                    public String getName() {
                        return name;
                    }

                    public List<ValueBean> getValue() {
                        return value;
                    }

                    /**
                     * Serializable for the same reason as the line that holds it.
                     */
                    public static class ValueBean implements Serializable {
                        private String goods_attr_id;
                        private String unit_name;

                        public String getGoods_attr_id() {
                            return goods_attr_id;
                        }

                        public String getUnit_name() {
                            return unit_name;
                        }
                    }
                }

                public static class SelectAttrBean implements Serializable {
                    private String name;
                    private String attr;

                    /**
                     * Leaves name and attr null. The two-argument constructor builds a pair
                     * directly: new SelectAttrBean("Color", "Red") gives getName() "Color" and
                     * getAttr() "Red".
                     */
                    public SelectAttrBean() {
                    }

                    public SelectAttrBean(String name, String attr) {
                        this.name = name;
                        this.attr = attr;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getAttr() {
                        return attr;
                    }
                }
            }
        }
    }
}
