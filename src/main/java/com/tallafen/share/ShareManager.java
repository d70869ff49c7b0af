/*
 * Shows a share sheet and sends the configured content to WeChat, WeChat Moments, Sina Weibo or QQ
 * through the Umeng share SDK. startShare builds the ShareBottomDialog once, registers this object
 * as its ShareCallBack and shows it. shareWay, the callback method, receives the chosen index.
 * When the config's WeChat flag is set, the content goes out as a WeChat mini program card
 * whatever the index is; otherwise it goes out as a web link on the chosen platform. Outcomes
 * arrive in umShareListener, and setQQShareCallBack hands activity results to UMShareAPI.
 */
package com.tallafen.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.tallafen.banmacang.widget.ShareBottomDialog;
import com.tallafen.banmacang.widget.ShareBottomDialog.ShareCallBack;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareManager implements ShareCallBack {
    private Context mContext;
    private ShareDataConfig shareDataConfig;
    private ShareBottomDialog shareBottomDialog;
    private UMMin umMin;
    private UMWeb web;
    /**
     * Set as the mini program user name on every mini program share.
     */
    private  String WXminId="YOUR_WX_MINI_PROGRAM_ID";

    /**
     * mContext must be an Activity, because both share paths cast it to one when building the
     * ShareAction.
     */
    public ShareManager(Context context, ShareDataConfig shareDataConfig) {
        super();
        this.mContext=context;
        this.shareDataConfig=shareDataConfig;
    }
    private void initShare(){
        // The dialog is built lazily and reused, so the callback is registered only once.
        if (shareBottomDialog==null){
            shareBottomDialog= new ShareBottomDialog(mContext);
            shareBottomDialog.shareCallBack(this);
        }
    }
    /**
     * 调用分享的地方
     * */
    public void startShare(){
        if (shareDataConfig!=null){
            initShare();
            // This flag is pushed to the dialog on every show, so it always matches the current
            // config.
            shareBottomDialog.isWXMin=shareDataConfig.isWeiChat();
            shareBottomDialog.show();
        }else{
            // With no config the dialog is never created, and only this toast appears.
            Toast.makeText(mContext, "构建分享数据后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 微信小程序、微信、朋友圈、新浪、QQ分享
     * */

    @Override
    public void shareWay(int type) {
        // The mini program route ignores type and always targets WEIXIN; if WeChat is not
        // installed, only the toast is shown.
        if (shareDataConfig.isWeiChat()){
            if (ShareUtil.isWeixinAvilible(mContext)){
                SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
                Log.i("share",shareDataConfig.getmMinPath());
                umMin=new UMMin(shareDataConfig.getUrl());
                umMin.setTitle(shareDataConfig.getShareTitle());
                // An Integer thumbnail goes to UMImage's int constructor; any other value goes
                // through toString, so it must not be null on this path.
                if (shareDataConfig.getShareImageUrl() instanceof Integer) {
                    umMin.setThumb(new UMImage(mContext,(Integer)shareDataConfig.getShareImageUrl()));
                }else{
                    umMin.setThumb(new UMImage(mContext,shareDataConfig.getShareImageUrl().toString()));
                }
                umMin.setDescription(shareDataConfig.getShareContent());
                umMin.setPath(shareDataConfig.getmMinPath());
                umMin.setUserName(WXminId);
                new ShareAction((Activity) mContext)
                        .withMedia(umMin)
                        .setPlatform(platform)
                        .setCallback(umShareListener)
                        .share();
            }else{
                Toast.makeText(mContext, "手机未安装微信", Toast.LENGTH_SHORT).show();
            }
            // Returning here keeps the web-link share below from running for mini program configs.
            return;
        }
        SHARE_MEDIA platform = null;
        web=new UMWeb(shareDataConfig.getUrl());
        web.setTitle(shareDataConfig.getShareTitle());
        // The web thumbnail comes from the int image, unlike the mini program thumbnail.
        web.setThumb(new UMImage(mContext,shareDataConfig.getShareImage()));
        web.setDescription(shareDataConfig.getShareContent());
        // Index mapping: 0 is WeChat, 1 is Moments, 2 is Sina and 3 is QQ. Any other value, or a
        // missing WeChat or QQ app, leaves platform null; a missing app also shows a toast.
        switch (type){
            case 0:
                if (ShareUtil.isWeixinAvilible(mContext)){
                    platform=SHARE_MEDIA.WEIXIN;
                }else{
                    Toast.makeText(mContext, "手机未安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                if (ShareUtil.isWeixinAvilible(mContext)){
                    platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                }else {
                    Toast.makeText(mContext, "手机未安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                platform=SHARE_MEDIA.SINA;
                break;
            case 3:
                if (ShareUtil.isQQClientAvailable(mContext)){
                    platform=SHARE_MEDIA.QQ;
                }else{
                    Toast.makeText(mContext, "请安装QQ", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        new ShareAction((Activity) mContext)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * onStart does nothing, success and cancel each show a toast, and errors are only logged.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("share","platform"+platform);
            Toast.makeText(mContext,  "分享成功了", Toast.LENGTH_SHORT).show();
        }
        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if(t!=null){
                Log.d("share","throw:"+t.getMessage());
            }
        }
        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Example: a cancel on WEIXIN_CIRCLE adds the Moments name in front of the message. QQ
            // and other platforms get an empty prefix from formatShareString, so only the cancel
            // text shows.
            Toast.makeText(mContext, formatShareString(platform).concat("分享取消了"), Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Returns the Chinese display name for WeChat, Moments and Sina, and an empty string for any
     * other platform.
     */
    private String formatShareString(SHARE_MEDIA platform){
        String type="";
        switch (platform){
            case WEIXIN:
                type="微信";
                break;
            case WEIXIN_CIRCLE:
                type="朋友圈";
                break;
            case SINA:
                type="新浪";
                break;
            default:break;
        }
        return type;
    }
    /**
     * 处理QQ分享后的回调
     */
    public void setQQShareCallBack(int requestCode,int resultCode,Intent data){
        // Must be called from the activity's onActivityResult so that UMShareAPI receives the
        // result of a QQ share.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }
}
