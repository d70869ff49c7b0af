/*
 * Holds a server reply whose data lists the home banner images as strings.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

public class HomeBanerBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> img;

        public List<String> getImg() {
            return img;
        }
    }
}
