/*
 * Holds a material list: each entry gives a goods id, name, code, counts, a message, image strings
 * and sale attributes. The class has getters and no setters, so callers read values but cannot
 * change them.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

public class MaterialListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * num and pack_num arrive as strings, so callers must parse them before any arithmetic.
     */
    public static class DataBean {
        private String goods_id;
        private String name;
        private String code;
        private String num;
        private String pack_num;
        private String message;
        private List<String> img_list;
        private List<SaleAttrBean> sale_attr;

        public String getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getNum() {
            return num;
        }

        public String getPack_num() {
            return pack_num;
        }

        public String getMessage() {
            return message;
        }

        public List<String> getImg_list() {
            return img_list;
        }

        public List<SaleAttrBean> getSale_attr() {
            return sale_attr;
        }
    }
}
