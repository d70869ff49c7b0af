/*
 * Holds the detail of one scheme: name, code, color, style, description text and image, and the
 * collect_status flag. All values are read-only through getters.
 */
package com.tallafen.banmacang.bean;

public class ProjectDetailsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String scheme_name;
        private String scheme_code;
        private String scheme_color;
        private String scheme_style;
        private String desc_txt;
        private String desc_img;
        /**
         * False when absent, because boolean fields default to false, so a missing value reads as
         * not collected.
         */
        private boolean collect_status;

        public String getScheme_name() {
            return scheme_name;
        }

        public String getScheme_code() {
            return scheme_code;
        }

        public String getScheme_color() {
            return scheme_color;
        }

        public String getScheme_style() {
            return scheme_style;
        }

        public String getDesc_txt() {
            return desc_txt;
        }

        public String getDesc_img() {
            return desc_img;
        }

        public boolean isCollect_status() {
            return collect_status;
        }
    }
}
