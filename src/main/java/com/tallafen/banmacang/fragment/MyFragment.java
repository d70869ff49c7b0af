/*
 * Shows the profile page: name, position, service name and avatar read from SharePreferencesUtil,
 * a menu list in MyFragAdapter, and a QR scan button. initView creates the RxPermissions helper
 * and passes both scan views to APPSettingsHelper with "DFH". initData builds the menu from the
 * stored group type and fills the header. Clicking the name opens MyInfoActivity, and the scan
 * area opens ScanQRCodeActivity once camera permission is held. Sticky events either reload the
 * avatar or rerun initData on "ROLE_CHANGE".
 */
package com.tallafen.banmacang.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.activity.MyInfoActivity;
import com.tallafen.banmacang.activity.ScanQRCodeActivity;
import com.tallafen.banmacang.adapter.MyFragAdapter;
import com.tallafen.banmacang.base.BaseFragment;
import com.tallafen.banmacang.bean.EventBusModel;
import com.tallafen.banmacang.contract.MyContract;
import com.tallafen.banmacang.help.APPSettingsHelper;
import com.tallafen.banmacang.utils.PermissionUtils;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends BaseFragment<MyContract.MyPresenter> implements MyContract.MyView<MyContract.MyPresenter> {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_my_label)
    TextView tvMyLabel;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_scan_btn)
    TextView tvScanBtn;
    @BindView(R.id.view_scan_bg)
    View viewScanBg;

    private MyFragAdapter mAdapter;
    /**
     * Created in initView from this fragment and used only by the scan click to ask for camera
     * permission.
     */
    private RxPermissions rxPermission;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView(View view) {
        rxPermission = new RxPermissions(this);
        // Double-brace initialisation builds an anonymous ArrayList holding both scan views, so
        // they are handled together.
        APPSettingsHelper.INSTANCE.viewInVisibility(new ArrayList<View>(){{
            add(viewScanBg);
            add(tvScanBtn);
        }},"DFH");


    }

    @Override
    public void initData() {
        String type = SharePreferencesUtil.getString(mContext, "USER_GROUP_TYPE");

        List<String> list = new ArrayList<>();
        // A "supplier" group type drops the favourites entry, so the menu has two items for
        // suppliers and three otherwise.
        if (!type.equals("supplier"))
        list.add("我的收藏");
        list.add("系统设置");
        list.add("我的邀请");
        APPSettingsHelper.INSTANCE.factoryData(new int[]{0,2},list,"DFH");
        // A new adapter and layout manager are made on every call, so rerunning initData after a
        // role change replaces the list instead of adding to it.
        mAdapter = new MyFragAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(mAdapter);

        mAdapter.setmData(list);
        // Each stored value passes through StringUtil.checkStringBlank before it is shown or
        // loaded.
        tvPersonName.setText(StringUtil.checkStringBlank(SharePreferencesUtil.getString(mContext, "USER_USERNAME")));
        tvMyLabel.setText(StringUtil.checkStringBlank(SharePreferencesUtil.getString(mContext, "USER_POSITION")));
        String imageUrl = SharePreferencesUtil.getString(mContext, "USER_HEAD_IMAGE");
        Glide.with(getTargetActivity()).load(StringUtil.checkStringBlank(imageUrl)).into(ivHead);
        tvServiceName.setText(StringUtil.checkStringBlank(SharePreferencesUtil.getString(mContext, "USER_SERVICE_NAME")));
    }

    @OnClick({R.id.tv_person_name, R.id.iv_person_name_right, R.id.view_scan_bg})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_person_name:
            case R.id.iv_person_name_right:
                startActivity(MyInfoActivity.class);
                break;
            case R.id.view_scan_bg:
                // If the permissions in neededPermissions are already held, the scanner opens at
                // once; otherwise only the first camera permission is requested.
                if (!PermissionUtils.checkMyPermissions(getTargetActivity(), PermissionUtils.neededPermissions)) {
                    // The subscription is passed to addDisposable, and the scanner opens only when
                    // the result is granted; both denial branches show the same toast.
                    addDisposable(rxPermission.requestEachCombined(PermissionUtils.neededCameraPermissions[0])
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    startActivity(ScanQRCodeActivity.class);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    showToast("获取相机权限失败");
                                } else {
                                    showToast("获取相机权限失败");
                                }
                            }));

                } else {
                    startActivity(ScanQRCodeActivity.class);
                }
                break;
        }
    }

    @Subscribe( sticky = true)
    public void messageEvent(EventBusModel.MyInfoModel myInfoModel) {
        Glide.with(getTargetActivity()).load(myInfoModel.getHeadImageUrl()).into(ivHead);
    }

    @Override
    public boolean setEventBusRegister() {
        return true;
    }

    @Subscribe(sticky = true)
    public void onEvent(final String msg) {
        if ("ROLE_CHANGE".equals(msg)) {
            // Rebuilds the menu and the header text from the values stored for the new role.
            initData();
        }
    }
}
