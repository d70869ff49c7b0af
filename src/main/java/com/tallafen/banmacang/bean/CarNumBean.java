package com.tallafen.banmacang.bean;

/**
 * Reply to adding goods to the cart; data carries the new cart count.
 */
public class CarNumBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String count_num;

        public String getCount_num() {
            return count_num;
        }
    }
}
