/*
 * Carries one value from the response: the user image string inside data.
 */
package com.tallafen.banmacang.bean;

public class MyInfoSuccessBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_img;

        public String getUser_img() {
            return user_img;
        }
    }
}
