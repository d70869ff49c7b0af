package com.tallafen.banmacang.bean;

/**
 * Image captcha: the picture as base64 and the key (uuid) to send back with the typed code.
 */
public class ImageCodeModel extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String base64image;
        private String uuid;

        public String getBase64image() {
            return base64image;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
