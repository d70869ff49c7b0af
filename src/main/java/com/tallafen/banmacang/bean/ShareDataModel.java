/*
 * Carries the data for one share action: title, content, an int image value, a link and an
 * optional Bitmap. These are filled through the four-argument constructor, the setters or the
 * nested Builder. The Builder writes straight into one instance it creates up front, and build()
 * hands back that same instance, so the Bitmap must be added afterwards with setBitmap.
 */
package com.tallafen.banmacang.bean;

import android.graphics.Bitmap;

public class ShareDataModel {

    private String mShareTitle;//分享标题
    private String mShareContent;//分享内容
    private int mShareImage;//分享的图片
    private String mUrl;//分享跳转的地址
    /**
     * Neither the constructor nor the Builder sets this, so it stays null unless setBitmap is
     * called.
     */
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ShareDataModel() {
    }

    public ShareDataModel(String mShareTitle, String mShareContent, int mShareImage, String mUrl) {
        this.mShareTitle = mShareTitle;
        this.mShareContent = mShareContent;
        this.mShareImage = mShareImage;
        this.mUrl = mUrl;
    }

    public String getmShareTitle() {
        return mShareTitle;
    }

    public void setmShareTitle(String mShareTitle) {
        this.mShareTitle = mShareTitle;
    }

    public String getmShareContent() {
        return mShareContent;
    }

    public void setmShareContent(String mShareContent) {
        this.mShareContent = mShareContent;
    }

    public int getmShareImage() {
        return mShareImage;
    }

    public void setmShareImage(int mShareImage) {
        this.mShareImage = mShareImage;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public static class Builder {
        /**
         * Created once per Builder and changed by each chained call; any field never set keeps its
         * default of null or 0.
         */
        private ShareDataModel target = new ShareDataModel();

        //标题
        public Builder ShareTitle(String ShareTitle) {
            target.mShareTitle = ShareTitle;
            return this;
        }

        //内容
        public Builder ShareContent(String ShareContent) {
            target.mShareContent = ShareContent;
            return this;
        }

        //图片
        public Builder ShareImage(int ShareImage) {
            target.mShareImage = ShareImage;
            return this;
        }

        //跳转链接
        public Builder Url(String Url) {
            target.mUrl = Url;
            return this;
        }

        public ShareDataModel build() {
            // Returns the same object every time rather than a copy, so a Builder call made after
            // build() also changes any model already returned.
            return target;
        }
    }
}
