/*
 * Each entry pairs a space name with its VR link and image list. img_list is null when absent,
 * because nothing initializes it.
 */
package com.tallafen.banmacang.bean;

import java.util.List;

/**
 * Scheme pictures, one entry per space.
 */
public class ProjectDetailsImgBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String space;
        private String vr_link;
        private List<String> img_list;

        public String getSpace() {
            return space;
        }

        public String getVr_link() {
            return vr_link;
        }

        public List<String> getImg_list() {
            return img_list;
        }
    }
}
