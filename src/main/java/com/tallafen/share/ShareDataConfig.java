/*
 * Holds the data for one share: title, text, link, an int image, a second image that may be an
 * Integer or any other object, a mini program path, and a flag that selects the WeChat mini
 * program route. Instances are made through the nested Builder, either with its all-fields
 * constructor or with chained setters. create copies the builder's values into a new object. The
 * outer class exposes getters only.
 */
package com.tallafen.share;

public class ShareDataConfig {
    private String mUrl;
    private String mShareContent;
    private String mShareTitle;
    /**
     * ShareManager uses this for the web-link thumbnail; the mini program thumbnail comes from
     * mShareImageUrl instead.
     */
    private int mShareImage;
    private boolean isWeiChat=false;
    /**
     * ShareManager passes an Integer here to UMImage as an int, and turns any other value into a
     * string with toString.
     */
    private Object mShareImageUrl;
    private String mMinPath;

    public String getShareTitle() {
        return mShareTitle;
    }

    public String getShareContent() {
        return mShareContent;
    }
    public int getShareImage() {
        return mShareImage;
    }
    public String getUrl() {
        return mUrl;
    }
    public boolean isWeiChat(){return isWeiChat;}
    public Object getShareImageUrl() {
        return mShareImageUrl;
    }
    public String getmMinPath() {
        return mMinPath;
    }

    public static class Builder {
        private String mUrl;
        private String mShareContent;
        private String mShareTitle;
        private int mShareImage;
        private boolean isWeiChat=false;
        private Object mShareImageUrl;
        private String mMinPath;
        public Builder(String mShareTitle, String mShareContent, int mShareImage, String mUrl, boolean isWeiChat, Object shareImageUrl,String mMinPath) {
            this.mShareTitle = mShareTitle;
            this.mShareContent = mShareContent;
            this.mShareImage = mShareImage;
            this.mUrl = mUrl;
            this.isWeiChat=isWeiChat;
            this.mShareImageUrl=shareImageUrl;
            this.mMinPath=mMinPath;
        }
        /**
         * Fields that are never set keep their defaults: null for the strings and the image
         * object, 0 for the int image and false for the flag.
         */
        public Builder() {
        }
        public Builder ShareTitle(String mTitleName){
            this.mShareTitle=mTitleName;
            return this;
        }
        public Builder ShareContent(String mContentString){
            this.mShareContent=mContentString;
            return this;
        }
        public Builder ShareImage(int mImage){
            this.mShareImage=mImage;
            return this;
        }
        public Builder Url(String mUrlString){
            this.mUrl=mUrlString;
            return this;
        }
        /**
         * The Boolean argument is unboxed on assignment, so passing null throws a
         * NullPointerException.
         */
        public Builder isWeiChat(Boolean isWeiChat){
            this.isWeiChat=isWeiChat;
            return this;
        }
        public Builder mShareImageUrl(Object mShareImageUrl){
            this.mShareImageUrl=mShareImageUrl;
            return this;
        }
        public Builder mMinPath(String mMinPath){
            this.mMinPath=mMinPath;
            return this;
        }
        /**
         * Copies every builder field into the target and returns it. create always passes a fresh
         * instance, so later builder calls do not affect configs that were already created.
         */
        private ShareDataConfig applyConfig(ShareDataConfig contact) {
            contact.mShareTitle=this.mShareTitle;
            contact.mShareContent=this.mShareContent;
            contact.mShareImage=this.mShareImage;
            contact.mUrl=this.mUrl;
            contact.isWeiChat=this.isWeiChat;
            contact.mShareImageUrl=this.mShareImageUrl;
            contact.mMinPath=this.mMinPath;
            return contact;
        }
        public ShareDataConfig create() {
            return applyConfig(new ShareDataConfig());
        }
    }
}
