/*
 * Edits the signed-in user's avatar and gender and submits them. initView builds the shared bottom
 * dialog and its two option lists, initData fills the screen from stored preferences, and click
 * either opens the dialog or saves. A newly picked image sets isHeadPath, so saving first uploads
 * through OssUpPicsUtils; its finish callback turns the upload result into imageUrl and then
 * posts. Otherwise the stored image URL is posted unchanged. myInfoSuccess writes the confirmed
 * image and gender back to preferences and broadcasts the new image on EventBus.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseActivity;
import com.tallafen.banmacang.base.BaseTitleActivity;
import com.tallafen.banmacang.bean.EventBusModel;
import com.tallafen.banmacang.contract.MyInfoContract;
import com.tallafen.banmacang.presenter.MyInfoPresenter;
import com.tallafen.banmacang.utils.OssUpPicsUtils;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.utils.ToastUtils;
import com.tallafen.banmacang.widget.ListBottomDialog;
import com.tallafen.picture.PictureSelectorConfig;
import com.tallafen.picture.PictureSelectorManager;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyInfoActivity extends BaseTitleActivity<MyInfoContract.MyInfoPresenter> implements MyInfoContract.MyInfoView<MyInfoContract.MyInfoPresenter>, OssUpPicsUtils.CallBack, BaseActivity.PhotoResultCallback, ListBottomDialog.CallBack {
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_info_sex)
    TextView tvSex;
    private OssUpPicsUtils ossUpPicsUtils;
    /**
     * Path shown in the avatar view: a local file right after picking, otherwise a full image URL.
     * Saving refuses to run while it is blank.
     */
    private String headPath;
    /**
     * One ListBottomDialog serves both menus, and dialogType records which list is currently shown
     * so clickPosition can interpret the index.
     */
    private ListBottomDialog sexDialog;
    /**
     * Order matters: index 0 is secret, 1 man, 2 women, 3 cancel, and the index itself becomes the
     * gender code sent to the server.
     */
    private List<String> sexList = new ArrayList<>();
    /**
     * Indexes 0 camera, 1 album, 2 cancel, matching the cases in photoOption.
     */
    private List<String> photoList = new ArrayList<>();
    private int dialogType = 0;
    /**
     * Value sent as desc_img. It starts as the stored head image and is replaced by the first
     * uploaded path after an upload.
     */
    private String imageUrl;
    /**
     * Gender code 0, 1 or 2. formatSexString loads it from preferences, and it is saved back only
     * after a successful post.
     */
    private int sexType = 0;
    /**
     * Square crop with a single selection, so onPhotoSuccess only needs the first result.
     */
    private PictureSelectorConfig config = new PictureSelectorConfig.Builder()
            .setAspectRatioX(1)
            .setAspectRatioY(1)
            .setMaxSelectNum(1)
            .create();


    /**
     * True only between picking a local image and the upload finishing; it decides whether saving
     * uploads first.
     */
    private boolean isHeadPath = false;

    @Override
    public void initView() {
        // Registers this activity to receive picker results in onPhotoSuccess.
        photoResultCallBack(this);
        setTitleMainBackground(R.color.cl_FFFFFF);
        setHeadTitle(getString(R.string.my_info));
        ossUpPicsUtils = new OssUpPicsUtils(this);
        // Upload results come back through finish(List).
        ossUpPicsUtils.ossFinish(this);
        sexDialog = new ListBottomDialog(this);
        sexDialog.setCallBack(this);
        sexList.add(getString(R.string.secret));
        sexList.add(getString(R.string.man));
        sexList.add(getString(R.string.women));
        sexList.add(getString(R.string.cancel));
        photoList.add(getString(R.string.camera));
        photoList.add(getString(R.string.photo_str));
        photoList.add(getString(R.string.cancel));
    }

    @Override
    public void initData() {
        presenter = new MyInfoPresenter(this);
        headPath = SharePreferencesUtil.getString(mContext, "USER_HEAD_IMAGE");
        // Until a new image is uploaded, the stored value is resent as is.
        imageUrl = headPath;
        Glide.with(getTargetActivity()).load(StringUtil.checkStringBlank(headPath)).into(ivHeadImg);
        etName.setText(StringUtil.checkStringBlank(SharePreferencesUtil.getString(mContext, "USER_USERNAME")));
        tvSex.setText(formatSexString(SharePreferencesUtil.getString(mContext, "USER_SEX")));
    }

    @Override
    public int setContentView() {
        return R.layout.activity_my_info;
    }

    @OnClick({R.id.rl_head, R.id.rl_info_sex, R.id.tv_info_save})
    public void click(View v) {
        switch (v.getId()) {
            //修改头像
            case R.id.rl_head:
                dialogType = 0;
                sexDialog.show(photoList);
                break;
            case R.id.rl_info_sex:
                dialogType = 1;
                sexDialog.show(sexList);
                break;
            case R.id.tv_info_save:
                // Blank means there is neither a stored image nor a picked one, so nothing is
                // posted.
                if (StringUtil.isBlank(headPath)) {
                    ToastUtils.showCenter(this, getString(R.string.plz_select_head_img));
                    return;
                }
                // A newly picked local file is uploaded first, and postMyInfo then runs from
                // finish once the remote path is known.
                if (isHeadPath)
                    ossUpPicsUtils.upSingleStart(headPath);
                else
                    postMyInfo();
                break;
        }
    }

    @Override
    public void onPhotoSuccess(List<LocalMedia> result) {
        boolean compressed = result.get(0).isCompressed();
        LocalMedia localMedia = result.get(0);
        // Uses the compressed file when the picker compressed it, otherwise the cropped file.
        headPath = compressed ? localMedia.getCompressPath() : localMedia.getCutPath();
        isHeadPath = true;
        Glide.with(this).load(headPath).into(ivHeadImg);
    }

    @Override
    public void clickPosition(int position, String sex) {
        if (dialogType == 0) {
            photoOption(position);
        } else if (dialogType == 1) {
            // position 3 is "cancel" and keeps the current selection
            if (position != 3) {
                tvSex.setText(sex);
                // Example: choosing "women" at index 2 sets sexType to 2, which formatSexString
                // maps back to the women label.
                sexOption(position);
            }
        }
        // The dialog is dismissed for every choice, including cancel.
        sexDialog.dismiss();
    }

    //设置性别
    private void sexOption(int position) {
        sexType = position;
    }


    private void photoOption(int position) {

        switch (position) {
            //拍照
            case 0:
                new PictureSelectorManager(config).startCamearPictureCrop(this);
                break;
            //相册
            case 1:
                new PictureSelectorManager(config).startPhotoAlbumCrop(this, 1);
                break;
            //取消
            case 2:
                break;
        }
    }

    @Override
    public void finish(List<String> imagePathList) {
        // Only the first path is used because the upload is started with a single file.
        imageUrl = imagePathList.get(0);
        headPath = "http://images.example/" + imageUrl;
        // Cleared so that saving again without a new pick posts directly instead of uploading
        // again.
        isHeadPath = false;
        postMyInfo();
    }

    @Override
    public void myInfoSuccess(String headimg) {
        ToastUtils.showCenter(this, getString(R.string.import_sucess));
        SharePreferencesUtil.putString(this, "USER_HEAD_IMAGE", headimg);
        // Stores the code as text, the same form formatSexString parses at start-up.
        SharePreferencesUtil.putString(this, "USER_SEX", String.valueOf(sexType));
        // Broadcasts the confirmed image address to EventBus subscribers.
        EventBus.getDefault().post(new EventBusModel.MyInfoModel(headimg));
    }

    private void postMyInfo() {
        Map<String, String> map = new HashMap<>();
        // Only the image and the gender are sent; the name shown in etName is not part of the
        // request.
        map.put("desc_img", imageUrl);
        map.put("gender", String.valueOf(sexType));
        presenter.postMyInfo(map);
    }

    private String formatSexString(String sex) {
        // A blank value keeps the current sexType, which defaults to 0. Example: "2" sets 2 and
        // returns the women label, and any code other than 1 or 2 returns secret.
        if (!StringUtil.isBlank(sex)) {
            sexType = Integer.valueOf(sex);
        }
        switch (sexType) {
            case 1:
                return getString(R.string.man);
            case 2:
                return getString(R.string.women);
            default:
                return getString(R.string.secret);
        }

    }
}
