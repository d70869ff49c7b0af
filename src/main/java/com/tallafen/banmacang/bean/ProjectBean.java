/*
 * Holds one page of schemes. has_next says whether more pages follow, and scheme_list gives each
 * scheme's id, name, color, style, description image and VR link as strings read through getters.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

/**
 * One page of schemes.
 */
public class ProjectBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reads false when the response omits it, because a boolean field defaults to false.
         */
        private boolean has_next;
        private List<SchemeListBean> scheme_list;

        public boolean isHas_next() {
            return has_next;
        }

        public List<SchemeListBean> getScheme_list() {
            return scheme_list;
        }

        public static class SchemeListBean {
            private String scheme_id;
            private String scheme_name;
            private String scheme_color;
            private String scheme_style;
            private String desc_img;
            /**
             * Null when the response has no link, so check it before opening it.
             */
            private String vr_link;

            public String getScheme_id() {
                return scheme_id;
            }

            public String getScheme_name() {
                return scheme_name;
            }

            public String getScheme_color() {
                return scheme_color;
            }

            public String getScheme_style() {
                return scheme_style;
            }

            public String getDesc_img() {
                return desc_img;
            }

            public String getVr_link() {
                return vr_link;
            }
        }
    }
}
