/*
 * Opens the PictureSelector library either on the camera or on the image gallery, optionally
 * followed by cropping, with compression always on. Each public start method sets the isCamera and
 * isCut mode flags, and for the gallery also the selection limit. It then calls
 * initPictureSelector, which reads those flags to pick one of its two builder chains. The crop
 * ratio and circular crop come from a PictureSelectorConfig passed to the constructor. The
 * no-argument constructor leaves them at zero and false, and the zero defaults in
 * initPictureSelector then apply.
 */
package com.tallafen.picture;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectorManager {
    /**
     * The mode flags are overwritten by every start method, so they only reflect the most recent
     * call.
     */
    private boolean isCut;
    private boolean isCompressed=true;
    private boolean isCamera;
    private int maxSelectNum;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean cropCircular;
    public PictureSelectorManager(){
    }
    /**
     * Both gallery methods overwrite maxSelectNum with their own argument before it is read, and
     * the camera chain does not read it at all.
     */
    public PictureSelectorManager(PictureSelectorConfig pictureSelectorConfig){
        this.maxSelectNum=pictureSelectorConfig.maxSelectNum;
        this.aspectRatioX=pictureSelectorConfig.aspectRatioX;
        this.aspectRatioY=pictureSelectorConfig.aspectRatioY;
        this.cropCircular=pictureSelectorConfig.cropCircular;
    }
    /**
     * 直接拍照
     */
    public void startCameraPicture(Activity context){
        isCamera=true;
        isCut=false;
        initPictureSelector(context);
    }

    /**
     * 拍照后裁减
     */
    public void startCamearPictureCrop(Activity context){
        isCamera=true;
        isCut=true;
        initPictureSelector(context);
    }

    /**
     * 打开相册
     */
    public void startPhotoAlbum(Activity context,int maxSelectNum){
        isCamera=false;
        isCut=false;
        // Passing 0 here gives a limit of 9 once initPictureSelector applies its default.
        this.maxSelectNum=maxSelectNum;
        initPictureSelector(context);
    }
    /**
     * 打开相册裁减
     */
    public void startPhotoAlbumCrop(Activity context,int maxSelectNum){
        isCamera=false;
        isCut=true;
        this.maxSelectNum=maxSelectNum;
        initPictureSelector(context);
    }
    /**
     * Zero fields fall back to defaults: an aspect value of 0 becomes 1, and a maxSelectNum of 0
     * becomes 9. Results come back to the activity's onActivityResult with request code PictureConfig.CHOOSE_REQUEST (188).
     */
    private void initPictureSelector(Activity context) {
        // The camera chain sets no selection count; the gallery chain requires at least one image
        // and caps the count at maxSelectNum.
        if (isCamera){
            PictureSelector.create(context)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true)
                    .isEnableCrop(isCut)// 是否裁剪
                    .withAspectRatio(aspectRatioX==0?1:aspectRatioX, aspectRatioY==0?1:aspectRatioY)// 裁剪比例 1*1 4*3.....
                    .circleDimmedLayer(cropCircular)
                    .isGif(false)// 是否显示gif图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .compressQuality(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        }else {
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(maxSelectNum==0?9:maxSelectNum)//最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .isCamera(false)           //是否显示拍照按钮
                    .isCompress(true)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .isEnableCrop(isCut)// 是否裁剪
                    .isGif(false)// 是否显示gif图片
                    .compressQuality(100)// 图片压缩后输出质量
                    .withAspectRatio(aspectRatioX==0?1:aspectRatioX, aspectRatioY==0?1:aspectRatioY)// 裁剪比例 1*1 4*3.....
                    .isMultipleSkipCrop(false)
                    .circleDimmedLayer(cropCircular)
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult
        }
    }

}
