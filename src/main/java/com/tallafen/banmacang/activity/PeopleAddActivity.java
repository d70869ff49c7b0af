/*
 * Screen for adding a person, either as an address-book entry (mode 0) or as a customer with a
 * region and street address (mode 1); the mode comes from the launching intent. initView shows the
 * fields each mode needs, and the save tap validates them in order. If a head photo was picked, it
 * is uploaded first and the add request is sent from the upload callback; otherwise the request is
 * sent at once. The presenter reports success through customerAddSuccess or addressBookAddSuccess,
 * which hide the progress, return RESULT_OK and close the screen.
 */
package com.tallafen.banmacang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseActivity;
import com.tallafen.banmacang.base.BaseTitleActivity;
import com.tallafen.banmacang.contract.PeopleAddContract;
import com.tallafen.banmacang.presenter.PeopleAddPresenter;
import com.tallafen.banmacang.utils.OssUpPicsUtils;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.utils.ToastUtils;
import com.tallafen.banmacang.widget.CircleImageView;
import com.tallafen.banmacang.widget.address.AddressDataManager;
import com.tallafen.banmacang.widget.address.AddressDialog;
import com.tallafen.picture.PictureSelectorConfig;
import com.tallafen.picture.PictureSelectorManager;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

//新增联系人/收货人
public class PeopleAddActivity extends BaseTitleActivity<PeopleAddContract.PeopleAddPresenter> implements PeopleAddContract.PeopleAddView<PeopleAddContract.PeopleAddPresenter>, OssUpPicsUtils.CallBack, BaseActivity.PhotoResultCallback, AddressDialog.AdressResultCallBack {


    //新增联系人

    @BindView(R.id.circle_people_head)
    CircleImageView circlePeopleHead;
    @BindView(R.id.ll_people_head)
    LinearLayout llPeopleHead;
    @BindView(R.id.et_people_name)
    EditText etPeopleName;
    @BindView(R.id.ed_people_phone)
    EditText edPeoplePhone;
    @BindView(R.id.ed_people_label)
    EditText edPeopleLabel;
    @BindView(R.id.tv_people_save)
    TextView tvPeopleSave;
    @BindView(R.id.view_people_label)
    View viewPeopleLabel;
    @BindView(R.id.ll_people_label)
    LinearLayout llPeopleLabel;
    @BindView(R.id.view_people_address)
    View viewPeopleAddress;

    @BindView(R.id.view_people_address_details)
    View viewPeopleAddressDetails;


    @BindView(R.id.ll_people_address)
    LinearLayout llPeopleAddress;
    @BindView(R.id.ll_people_address_details)
    LinearLayout llPeopleAddressDetails;

    @BindView(R.id.tv_people_address)
    TextView tvPeopleAddress;

    @BindView(R.id.et_people_address_details)
    EditText etPeopleAddressDetails;

    /**
     * Read once in initView: 0 shows the label row and 1 shows the address rows. Any other value
     * shows neither set, and postCustomerAdd then sends no request.
     */
    private int addStatus;//0通讯录 1客户信息

    /**
     * Local path of the chosen, cropped head image; while it is null or blank, save skips the
     * upload step.
     */
    private String headPath = null;
    private OssUpPicsUtils ossUpPicsUtils;
    private AddressDialog addressDialog;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Square crop with a single image, which is why onPhotoSuccess reads only index 0.
     */
    private PictureSelectorConfig config = new PictureSelectorConfig.Builder()
            .setAspectRatioX(1)
            .setAspectRatioY(1)
            .setMaxSelectNum(1).create();
    /**
     * Filled by adressClick. They stay null until an address is picked, and save enforces that
     * only in mode 1, through the address text.
     */
    private String province;
    private String city;
    private String distruct;

    public static Intent intentActivity(Context context,int addStatus) {
        // The extra key must match the one initView reads; a missing extra gives mode 0.
        return new Intent(context, PeopleAddActivity.class)
                .putExtra("ADD_STATUS_KEY",addStatus);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_people_add;
    }

    @Override
    public void initView() {
        setHeadTitle(getString(R.string.people_add_str));
        addStatus = getIntent().getIntExtra("ADD_STATUS_KEY", 0);
        if (addStatus == 1) {
            //客户管理
            viewPeopleAddress.setVisibility(View.VISIBLE);
            llPeopleAddress.setVisibility(View.VISIBLE);
            viewPeopleAddressDetails.setVisibility(View.VISIBLE);
            llPeopleAddressDetails.setVisibility(View.VISIBLE);
        } else if (addStatus == 0) {
            //通讯录
            llPeopleLabel.setVisibility(View.VISIBLE);
            viewPeopleLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // The presenter must exist before any click. The two registrations make this activity
        // receive upload completion through finish(List) and picked photos through onPhotoSuccess.
        presenter = new PeopleAddPresenter(this);
        ossUpPicsUtils = new OssUpPicsUtils(this);
        ossUpPicsUtils.ossFinish(this);
        photoResultCallBack(this);
    }

    @OnClick({R.id.ll_people_head, R.id.tv_people_save, R.id.tv_people_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_people_head:
                showBottomDialog();
                break;
            case R.id.tv_people_save:
                // Checks stop at the first failure and show one toast, in this order: name, then
                // phone, then phone length, then address in mode 1 only. The length test counts
                // characters exactly, so a 10-character entry such as 0123456789 is rejected. The
                // label and the street detail are never required.
                if (StringUtil.isBlank(etPeopleName.getText().toString())) {
                    ToastUtils.showCenter(this, getString(R.string.people_hint_name_str));
                } else if (StringUtil.isBlank(edPeoplePhone.getText().toString())) {
                    ToastUtils.showCenter(this, getString(R.string.people_hint_call_str));
                } else if (edPeoplePhone.getText().toString().length() != 11) {
                    ToastUtils.showCenter(this, getString(R.string.please_valid_phone_str));
                } else if (addStatus == 1 && StringUtil.isBlank(tvPeopleAddress.getText().toString())) {
                    ToastUtils.showCenter(this, getString(R.string.plz_select_address));
                } else {
                    // The progress view stays up across the upload and the request, and is hidden
                    // only in the two success callbacks.
                    showProgress("");
                    if (!StringUtil.isBlank(headPath)) {
                        ossUpPicsUtils.upSingleStart(headPath);
                    } else {
                        postCustomerAdd();
                    }
                }
                break;
            case R.id.tv_people_address:
                // The dialog is created once and reused, but its result callback is set again
                // before every show.
                if (addressDialog == null) {
                    addressDialog = new AddressDialog(this, new AddressDataManager());
                }
                addressDialog.setAdressResultCallBack(this);
                addressDialog.show();
                break;
        }
    }

    //显示底部弹框
    private void showBottomDialog() {
        // A new sheet is built on each tap; the field keeps the latest one so the option listeners
        // can dismiss it.
        bottomSheetDialog = new BottomSheetDialog(this);
        //得到View
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_photo_select, null);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        //获取dialog上的控件
        TextView tvCamera = dialogView.findViewById(R.id.tv_camera);
        TextView tvPhoto = dialogView.findViewById(R.id.tv_photo);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancle);
        tvCamera.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            new PictureSelectorManager(config).startCamearPictureCrop(this);
        });
        tvPhoto.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            new PictureSelectorManager(config).startPhotoAlbumCrop(this, 1);
        });
        tvCancel.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
    }

    @Override
    public void customerAddSuccess() {
        hideProgress();
        ToastUtils.showCenter(this, getString(R.string.friends_add_success_str));
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void addressBookAddSuccess() {
        hideProgress();
        ToastUtils.showCenter(this, getString(R.string.friends_add_success_str));
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * This overload is the upload callback, not Activity.finish(). items.get(0) is the uploaded
     * head image, which is passed to the presenter before the add request goes out.
     */
    @Override
    public void finish(List<String> items) {
        presenter.postHeadImage(items.get(0));
        postCustomerAdd();
    }

    private void postCustomerAdd() {
        if (addStatus == 1) {
            //客户管理
            presenter.postCustomerAdd(etPeopleName.getText().toString(), edPeoplePhone.getText().toString(), etPeopleAddressDetails.getText().toString(),province,city,distruct);//新增客户

        } else if (addStatus == 0) {
            //通讯录
            presenter.postAddressBookAdd(etPeopleName.getText().toString(), edPeoplePhone.getText().toString(), edPeopleLabel.getText().toString());//新增通讯录
        }
    }


    @Override
    public void onPhotoSuccess(List<LocalMedia> images) {
        // If the library compressed the picture, its compressed path is used; otherwise the crop
        // output path is used. The path is shown in the avatar and kept for upload on save.
        boolean compressFlas = images.get(0).isCompressed();
        headPath = compressFlas ? images.get(0).getCompressPath() : images.get(0).getCutPath();
        Glide.with(this).load(headPath).into(circlePeopleHead);
    }

    @Override
    public void adressClick(String province, String city, String distruct) {
        this.province = province;
        this.city = city;
        this.distruct = distruct;
        // The three parts are joined with no separator, so "A", "B", "C" shows as ABC; the parts
        // are also kept for the customer request.
        tvPeopleAddress.setText(province + city + distruct);
    }

    /**
     * This and adressCodeClick have empty bodies, so only the values from adressClick reach the
     * request.
     */
    @Override
    public void adressIdClick(String province, String city, String distruct) {

    }

    @Override
    public void adressCodeClick(String province, String city, String distruct) {

    }
}
