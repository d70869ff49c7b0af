/*
 * Drives the home screen. initData creates the presenter, fires the first data, banner and app
 * requests, and fills the header, role list and auth dialog from values saved in shared
 * preferences. The presenter answers through the view callbacks (sucessBanner, sucessData,
 * sucessApp, wallet activation, rank alert), which rebuild the banner, the paged data grid, the
 * app list and the leaderboard title. The shared field dataFrom picks which data set homeData
 * loads: switchDataUI sets it, and refresh and EventBus events reuse it. initData must run before
 * any click, refresh or event handler, because prsenter is only created there.
 */
package com.tallafen.banmacang.fragment;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.activity.AppManagerActivity;
import com.tallafen.banmacang.activity.CompanyAuthActivity;
import com.tallafen.banmacang.activity.DataManagerActivity;
import com.tallafen.banmacang.activity.LeaderBoardActivity;
import com.tallafen.banmacang.activity.MainActivity;
import com.tallafen.banmacang.activity.MessageCenterActivity;
import com.tallafen.banmacang.activity.PersonalAuthActivity;
import com.tallafen.banmacang.activity.VerifiedResultActivity;
import com.tallafen.banmacang.adapter.BannerViewHolder;
import com.tallafen.banmacang.adapter.HomePageAppAdapter;
import com.tallafen.banmacang.adapter.MyRvAdapter;
import com.tallafen.banmacang.adapter.MyViewPagerAdapter;
import com.tallafen.banmacang.base.BaseActivity;
import com.tallafen.banmacang.base.BaseFragment;
import com.tallafen.banmacang.bean.AuthStatusBean;
import com.tallafen.banmacang.bean.HomeAppBean;
import com.tallafen.banmacang.bean.HomeBanerBean;
import com.tallafen.banmacang.bean.HomeDataBean;
import com.tallafen.banmacang.bean.NewHomeDataBean;
import com.tallafen.banmacang.bean.RankAlertListBean;
import com.tallafen.banmacang.bean.RankAlertShowBean;
import com.tallafen.banmacang.bean.SortPopBean;
import com.tallafen.banmacang.bean.UserDataModel;
import com.tallafen.banmacang.contract.HomeContract;
import com.tallafen.banmacang.help.APPSettingsHelper;
import com.tallafen.banmacang.presenter.HomePresenter;
import com.tallafen.banmacang.utils.DisplayUtils;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.widget.CustomVerifiedDialog;
import com.tallafen.banmacang.widget.LeaderBoardDialog;
import com.tallafen.banmacang.widget.SortListPopWindow;
import com.tallafen.banmacang.widget.refreshload.DefaultHeader;
import com.tallafen.banmacang.widget.refreshload.SpringView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the contract view so the presenter can push results here, and SpringView's listener
 * so a pull-down gesture calls onRefresh.
 */
public class HomeFragment extends BaseFragment<HomeContract.HomePresenter> implements HomeContract.HomeView<HomeContract.HomePresenter>, SpringView.OnFreshListener {
    @BindView(R.id.banner)
    MZBannerView bannerVp;
    @BindView(R.id.vp_data)
    ViewPager viewPager;
    @BindView(R.id.ll_indictor)
    LinearLayout llOval;
    @BindView(R.id.tv_home_bmc)
    TextView tvHomeBmc;
    @BindView(R.id.tv_home_bj)
    TextView tvHomeBJ;
    @BindView(R.id.iv_home_message_btn)
    ImageView ivHomeMessageBtn;
    @BindView(R.id.tv_busines_name)
    TextView tvBusinesName;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.iv_business_logo)
    ImageView ivBusinessLogo;
    @BindView(R.id.ll_home_data_switch)
    LinearLayout llHomeDataSwitch;
    @BindView(R.id.fl_top_bg)
    ImageView ivBg;
    @BindView(R.id.tv_leader_board_title)
    TextView tvLeaderBoardTitle;
    @BindView(R.id.sv)
    SpringView sv;
    @BindView(R.id.tv_data_empty)
    TextView tvDataEmpty;

    @BindView(R.id.rv_app_list)
    RecyclerView rvAppList;
    /**
     * Used by initDataVp to compute the page count and handed to every page's MyRvAdapter; with
     * the 3-column grid this gives two rows per page.
     */
    private int mPageSize = 6;//每页显示的最大的数量

    private HomePageAppAdapter mAppAdapter;


    /**
     * Only a starting value: initDataVp recomputes it before use, and the page-change listener
     * loops over it.
     */
    private int totalPage = 3;  //总页数
    /**
     * Flattened data entries that sucessData rebuilds and every page adapter shares.
     */
    private List<NewHomeDataBean> mData = new ArrayList<>();
    /**
     * Replaced on each banner response by whatever factoryHomeBannerData returns.
     */
    private List<String> bannerList = new ArrayList<>();//轮播图数据
    private Long expiredTime = 1599494400000L;

    private CustomVerifiedDialog customVerifiedDialog;
    /**
     * Sent to homeData on every reload and to DataManagerActivity.
     */
    private int dataFrom = 0; //0 BMC 数据  1 BJ 数据
    private LeaderBoardDialog leaderBoardDialog;
    /**
     * Set in rankAlertShowSuccess before getRankAlertDataList is requested, so rankAlertDataList
     * can read its flag.
     */
    private RankAlertShowBean rankAlertShowBean;

    private String groupString = "";
    /**
     * One indicator dot per data page; index j matches ViewPager page j.
     */
    private ImageView[] ivPoints;
    private String roleString;
    /**
     * getIsAddInfo treats 1 as having the old account and 0 as not having it.
     */
    private int hasOldPersonalAccount = 0;
    private int hasOldPublicAccount = 0;
    /**
     * showAuthDialog reads these: 2 or 3 on both shows the dialog, and 0 triggers a wallet
     * activation request.
     */
    private int publicStatus = 0;
    private int personalStatus = 0;
    /**
     * Kept so initDataVp can remove the previous listener before adding a new one; otherwise each
     * reload would stack another listener bound to an older dots array.
     */
    private ViewPager.OnPageChangeListener dataPageListener;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View root) {
        // Pull-down-only refresh: the default header follows the finger, only the top edge
        // responds, and release calls onRefresh.
        sv.setHeader(new DefaultHeader(getActivity()));
        sv.setType(SpringView.Type.FOLLOW);
        sv.setGive(SpringView.Give.TOP);
        sv.setListener(this);

        // The banner's built-in indicator is hidden.
        bannerVp.setIndicatorVisible(false);

        mAppAdapter = new HomePageAppAdapter(mContext);

        rvAppList.setLayoutManager(new LinearLayoutManager(mContext));
        rvAppList.setAdapter(mAppAdapter);
        // Nested scrolling is turned off so the list moves with its scrolling parent rather than
        // scrolling on its own.
        rvAppList.setNestedScrollingEnabled(false);
        rvAppList.setHasFixedSize(true);
        rvAppList.setFocusableInTouchMode(false);

        List<View> list = new ArrayList<>();
        list.add(tvHomeBJ);
        list.add(ivHomeMessageBtn);
        list.add(tvLeaderBoardTitle);
        // These three views, together with the "DFH" key, are handed to APPSettingsHelper, which
        // decides whether they are shown.
        APPSettingsHelper.INSTANCE.viewInVisibility(list, "DFH");
        APPSettingsHelper.INSTANCE.setClientName(tvHomeBJ, "SJ");
    }

    private Boolean checkExpiredTime() {
        long curTime = System.currentTimeMillis();
        if (curTime > expiredTime) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void initData() {
        // Recreated on every call, including the call from userLoginSuccess.
        prsenter = new HomePresenter(this);
        // The three responses arrive asynchronously through sucessData, sucessBanner and
        // sucessApp.
        prsenter.homeData(dataFrom);
        prsenter.homeBanner();
        prsenter.homeAPP();
        String position = StringUtil.checkStringBlank(SharePreferencesUtil.getString(mContext, "USER_POSITION"));
        String username = StringUtil.checkStringBlank(SharePreferencesUtil.getString(mContext, "USER_USERNAME"));
        hasOldPersonalAccount = SharePreferencesUtil.getInt(mContext, "USER_HAS_OLD_PERSONAL_ACCOUNT_KEY");
        hasOldPublicAccount = SharePreferencesUtil.getInt(mContext, "USER_HAS_OLD_PUBLIC_ACCOUNT_KEY");

        publicStatus = SharePreferencesUtil.getInt(mContext, "USER_PUBLIC_STATUS_KEY");
        personalStatus = SharePreferencesUtil.getInt(mContext, "USER_PERSONAL_STATUS_KEY");
        roleString = SharePreferencesUtil.getString(mContext, "USER_ROLE");
        groupString = SharePreferencesUtil.getString(mContext, "coc");
        imUserSig = SharePreferencesUtil.getString(mContext, "IM_USER_SIG_KEY");
        imUserId = SharePreferencesUtil.getString(mContext, "IM_USER_ID_KEY");

        // coc 分组隐藏数据切换
        if (groupString.equals("coc")) {
            llHomeDataSwitch.setVisibility(View.GONE);
        }

        // The role list is stored as JSON; Gson returns null for a null or empty string, which the
        // check below handles.
        roleList = new Gson().fromJson(SharePreferencesUtil.getString(mContext, "ROLE_LIST"), new TypeToken<List<UserDataModel.DataBean.RoleListBean>>() {
        }.getType());

        if (roleList != null && roleList.size() > 0) {
            // Built in the same order as roleList, so a popup index picks the matching entry in
            // both lists.
            roleData = new ArrayList<>();
            for (int i = 0; i < roleList.size(); i++) {
                roleData.add(new SortPopBean(false, roleList.get(i).getUser_id(), roleList.get(i).getService_name()));
            }
        }

        tvPersonName.setText(String.format(getString(R.string.home_user_name), username, position));

        String service_logo = SharePreferencesUtil.getString(mContext, "USER_SERVICE_IMG");
        // A blank stored logo falls back to the helper's default image; otherwise Glide loads the
        // URL with a grey placeholder.
        if (StringUtil.isBlank(service_logo)) {
            APPSettingsHelper.INSTANCE.setHomeLogoSrc(ivBusinessLogo);
        } else {
            Glide.with(getTargetActivity())
                    .load(service_logo)
                    .apply(new RequestOptions().placeholder(R.color.cl_f5f5f5))
                    .into(ivBusinessLogo);
        }
        tvBusinesName.setText(StringUtil.checkStringBlank(SharePreferencesUtil.getString(mContext, "USER_SERVICE_NAME")));
        // The auth dialog and the rank alert run only when the helper reports the "BMC" app type.
        if (APPSettingsHelper.INSTANCE.getAppType("BMC")) {
            showAuthDialog();
            prsenter.getRankAlertShow();
        }
    }

    /**
     * Sets the dialog content from the role ("member" gives 0/false, any other role gives 1/true),
     * then decides whether to show it or request activation. Callback codes: 2 dismisses, 1 opens
     * personal auth, 0 calls singleLogin, 3 opens company auth.
     */
    private void showAuthDialog() {
        customVerifiedDialog = new CustomVerifiedDialog(getTargetActivity());
        if (roleString.equals("member")) {// 非管理员
            customVerifiedDialog.setManagerContent(0);
            customVerifiedDialog.setManagerView(false, getIsAddInfo());
        } else { // 管理员
            customVerifiedDialog.setManagerContent(1);
            customVerifiedDialog.setManagerView(true, getIsAddInfo());
        }
        // Examples: public 3 and personal 2 shows the dialog; public 0 and personal 1 requests
        // only public activation; public 1 and personal 1 does neither.
        if ((publicStatus == 2 || publicStatus == 3) && (personalStatus == 2 || personalStatus == 3)) {
            customVerifiedDialog.show();
        } else {
            if (publicStatus == 0) {
                prsenter.putPublicWalletActivate();
            }
            if (personalStatus == 0) {
                prsenter.putPersonalWalletActivate();
            }
        }
        customVerifiedDialog.setVerifiedCallBack(result -> {
            switch (result) {
                case 2:
                    customVerifiedDialog.dismiss();
                    break;
                case 1:
                    PersonalAuthActivity.Companion.intentActivity(mContext);
                    break;
                case 0:
                    singleLogin();
                    break;
                case 3:
                    CompanyAuthActivity.Companion.intentActivity(mContext);
                    break;
            }
        });
    }

    /**
     * Maps the two old-account flags to the dialog variant. For example, personal 0 and public 1
     * returns 1. Any pair other than the three listed, such as 0/0 or 1/5, falls through to 3.
     */
    public int getIsAddInfo() {
        if (hasOldPersonalAccount == 1 && hasOldPublicAccount == 1) {// 均有账户
            return 0;
        } else if (hasOldPersonalAccount == 0 && hasOldPublicAccount == 1) {// 无个人账户
            return 1;
        } else if (hasOldPersonalAccount == 1 && hasOldPublicAccount == 0) {// 无对公账户
            return 2;
        } else {// 两个都没有
            return 3;
        }
    }

    @OnClick({R.id.iv_home_message_btn, R.id.tv_data_manager, R.id.tv_person_name, R.id.iv_person_name_select, R.id.tv_app_manager, R.id.tv_home_bmc, R.id.tv_home_bj, R.id.tv_leader_board_title})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_person_name_select:
            case R.id.tv_person_name:
                // The popup is created once; its callback reads roleData and roleList at selection
                // time, so later rebuilds of those lists take effect.
                if (sortListPop == null) {
                    sortListPop = new SortListPopWindow(this);
                    sortListPop.sortPopCallBack(new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer integer) {
                            if (roleMap == null) {
                                roleMap = new HashMap<>();
                            }
                            // roleMap is reused across selections; both keys are overwritten on
                            // each one.
                            roleMap.put("user_id", SharePreferencesUtil.getString(mContext, "USER_USER_ID"));
                            roleMap.put("target_user_id", roleData.get(integer).getId());
                            prsenter.changeRole(roleMap);
                            // The header is set from roleList at the chosen index right after
                            // changeRole is issued.
                            tvPersonName.setText(String.format(getString(R.string.home_user_name), roleList.get(integer).getUsername(), roleList.get(integer).getUser_position()));
                            return null;
                        }
                    });
                }
                // The popup appears only when there are roles, anchored under the top background
                // image.
                if (roleData != null && roleData.size() > 0) {
                    sortListPop.showPop(ivBg, roleData);
                }
                break;
            case R.id.tv_home_bmc:
                switchDataUI(0);
                break;
            case R.id.tv_home_bj:
                switchDataUI(1);
                break;
            case R.id.tv_data_manager:
                // The data manager opens on whichever data set is currently selected.
                DataManagerActivity.intentActivity(getTargetActivity(), dataFrom);
                break;
            case R.id.tv_app_manager:
                startActivity(AppManagerActivity.class);
                break;
            case R.id.tv_leader_board_title:
                startActivity(LeaderBoardActivity.class);
                break;
            case R.id.iv_home_message_btn:
                // Logs in to TUIKit with the stored id and signature; the message center opens
                // only in onSuccess.
                TUIKit.login(imUserId, imUserSig, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        startActivity(MessageCenterActivity.class);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }
                });
                break;
            default:
                break;
        }
    }

    public void switchDataUI(int type) {
        // dataFrom is stored first so the reload below and later refreshes use it. A type other
        // than 0 or 1 changes neither tab's style but still reloads.
        dataFrom = type;
        if (dataFrom == 0) {
            tvHomeBmc.setBackground(ContextCompat.getDrawable(getTargetActivity(), R.drawable.bg_f4f4f4_radius_4));
            tvHomeBmc.setTextColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_333333));
            tvHomeBmc.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvHomeBJ.setBackground(null);
            tvHomeBJ.setTextColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_999999));
            tvHomeBJ.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        } else if (dataFrom == 1) {
            tvHomeBJ.setBackground(ContextCompat.getDrawable(getTargetActivity(), R.drawable.bg_f4f4f4_radius_4));
            tvHomeBJ.setTextColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_333333));
            tvHomeBJ.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvHomeBmc.setBackground(null);
            tvHomeBmc.setTextColor(ContextCompat.getColor(getTargetActivity(), R.color.cl_999999));
            tvHomeBmc.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        prsenter.homeData(dataFrom);
    }


    /**
     * 数据轮播图
     */
    private void initDataVp() {
        /**算出页数最大的数量，向上取整**/
        totalPage = (int) Math.ceil(mData.size() * 1.0 / mPageSize);

        List<View> viewPagerList = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            //给ViewPager添加数据项布局
            View layout = View.inflate(mContext, R.layout.item_rv_list, null);
            RecyclerView rv = layout.findViewById(R.id.rv_list);
            //每页有6个数据，一行三个，两行
            rv.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Each page adapter gets the full list plus its page index and page size, not a
            // sub-list.
            rv.setAdapter(new MyRvAdapter(HomeFragment.this, i, mPageSize, mData));
            viewPagerList.add(layout);
        }

        // A fresh pager adapter is built on every reload.
        viewPager.setAdapter(new MyViewPagerAdapter(viewPagerList));

        ivPoints = new ImageView[totalPage];

        //先移除所有指示器
        llOval.removeAllViews();

        for (int i = 0; i < totalPage; i++) {
            ivPoints[i] = new ImageView(mContext);
            //第一个默认选中
            if (i == 0) {
                ivPoints[i].setImageResource(R.drawable.bg_home_oval_select);
            } else {
                ivPoints[i].setImageResource(R.drawable.bg_home_oval_unselect);
            }
            //设置指示器之间的间隙
            ivPoints[i].setPadding(DisplayUtils.dp2px(mContext, 2.0f), 0, DisplayUtils.dp2px(mContext, 2.0f), 0);
            llOval.addView(ivPoints[i]);
        }

        if (dataPageListener != null) {
            viewPager.removeOnPageChangeListener(dataPageListener);
        }
        dataPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                //切换点
                for (int j = 0; j < totalPage; j++) {
                    // Highlights only the dot for the selected page and resets every other dot.
                    if (j == i) {
                        ivPoints[j].setImageResource(R.drawable.bg_home_oval_select);
                    } else {
                        ivPoints[j].setImageResource(R.drawable.bg_home_oval_unselect);
                    }
                }
            }
        };
        viewPager.addOnPageChangeListener(dataPageListener);
    }

    @Override
    public void sucessBanner(HomeBanerBean.DataBean banenrdata) {
        // Each presenter callback ends the refresh animation, because a refresh triggers all three
        // requests.
        sv.onFinishFreshAndLoad();
        bannerList.clear();
        // Short lists are repeated: 1 image becomes 3 entries, 2 images become 4, and 3 or more
        // are used as-is. A null or empty list leaves bannerList empty before the helper runs.
        if (banenrdata.getImg() != null && banenrdata.getImg().size() > 0) {
            if (banenrdata.getImg().size() == 1) {
                bannerList.addAll(banenrdata.getImg());
                bannerList.addAll(banenrdata.getImg());
                bannerList.addAll(banenrdata.getImg());
            } else if (banenrdata.getImg().size() == 2) {
                bannerList.addAll(banenrdata.getImg());
                bannerList.addAll(banenrdata.getImg());
            } else {
                bannerList.addAll(banenrdata.getImg());
            }
        }
        bannerList = APPSettingsHelper.INSTANCE.factoryHomeBannerData(bannerList, "DFH");
        // The lambda supplies a new BannerViewHolder per page; start begins autoplay, which
        // onDestroy pauses.
        bannerVp.setPages(bannerList, (MZHolderCreator<BannerViewHolder>) () -> new BannerViewHolder());
        bannerVp.start();

    }


    @Override
    public void sucessApp(List<HomeAppBean.DataBean> list) {
        sv.onFinishFreshAndLoad();
        // The labels, the server list and the "DFH" key go to factoryHomeAppData; the adapter
        // shows only its result.
        String[] codeList = new String[]{"线索", "客户"};
        List<HomeAppBean.DataBean> resultAPPData = APPSettingsHelper.INSTANCE.factoryHomeAppData(codeList, list, "DFH");
        mAppAdapter.update(resultAPPData, true);
    }

    @Override
    public void sucessData(List<HomeDataBean.DataBean> dataList) {
        // Cleared first so a reload replaces entries rather than appending to them.
        mData.clear();
        sv.onFinishFreshAndLoad();
        String[] codeStrTotal = new String[]{"今日新增客户"};
        List<HomeDataBean.DataBean> resultData = APPSettingsHelper.INSTANCE.factoryHomeData(codeStrTotal, dataList, "DFH");
        if (resultData.size() > 0) {
            //今日新增等数据
            for (int i = 0; i < resultData.size(); i++) {
                // Groups with a null or empty value list add nothing. For example, groups holding
                // 4 and 3 values give 7 entries in order, which makes 2 pages.
                if (resultData.get(i).getValue() != null && resultData.get(i).getValue().size() > 0) {
                    for (int j = 0; j < resultData.get(i).getValue().size(); j++) {
                        mData.add(new NewHomeDataBean(resultData.get(i).getValue().get(j).getData_id(), resultData.get(i).getValue().get(j).getName(), resultData.get(i).getValue().get(j).getValue()));
                    }
                }
            }
        }
        initDataVp();
        // The empty-state text is shown exactly when no entries were flattened.
        tvDataEmpty.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private String imUserSig;
    private String imUserId;
    private List<UserDataModel.DataBean.RoleListBean> roleList;
    private SortListPopWindow sortListPop;
    private Map<String, String> roleMap;
    private List<SortPopBean> roleData;

    /**
     * Saves the new user data, then calls initData to re-read preferences (recreating the
     * presenter and re-running the BMC checks) and onRefresh to reload. It then overwrites the
     * header from the response and rebuilds roleData from the response's role list. Finally it
     * posts a sticky "ROLE_CHANGE" event for other subscribers.
     */
    @Override
    public void userLoginSuccess(UserDataModel dataBean) {
        ((BaseActivity) getTargetActivity()).saveUserData(mContext, dataBean);
        List<UserDataModel.DataBean.RoleListBean> roleList = dataBean.getData().getRole_list();
        initData();
        onRefresh();
        tvPersonName.setText(String.format(getString(R.string.home_user_name), StringUtil.checkStringBlank(dataBean.getData().getUsername()), StringUtil.checkStringBlank(dataBean.getData().getUser_position())));
        tvBusinesName.setText(StringUtil.checkStringBlank(dataBean.getData().getService_name()));
        if (roleList != null && roleList.size() > 0) {
            roleData = new ArrayList<>();
            for (int i = 0; i < roleList.size(); i++) {
                roleData.add(new SortPopBean(false, roleList.get(i).getUser_id(), roleList.get(i).getService_name()));
            }
        }
        EventBus.getDefault().postSticky("ROLE_CHANGE");
    }

    @Override
    public void publicWalletActivate(AuthStatusBean bean) {
        // The status is saved so the next initData reads it. Status 2 shows the dialog and opens
        // the result screen with arguments 1, 1 and the reason; the personal path below passes 1,
        // 2.
        SharePreferencesUtil.putInt(mContext, "USER_PUBLIC_STATUS_KEY", bean.getData().getStatus());
        if (bean.getData().getStatus() == 2) {
            customVerifiedDialog.show();
            VerifiedResultActivity.Companion.intentActivity(getTargetActivity(), 1, 1, bean.getData().getReason());
        }
    }

    @Override
    public void personalWalletActivate(AuthStatusBean bean) {
        SharePreferencesUtil.putInt(mContext, "USER_PERSONAL_STATUS_KEY", bean.getData().getStatus());
        if (bean.getData().getStatus() == 2) {
            customVerifiedDialog.show();
            VerifiedResultActivity.Companion.intentActivity(getTargetActivity(), 1, 2, bean.getData().getReason());
        }
    }


    @Override
    public void onLoadmore() {

    }


    @Override
    public void onRefresh() {
        // Re-requests the banner, the current data set and the apps, and asks for permissions when
        // hosted by MainActivity.
        prsenter.homeBanner();
        prsenter.homeData(dataFrom);
        prsenter.homeAPP();
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).getPermission();
        }
    }

    @Override
    public void rankAlertShowSuccess(RankAlertShowBean bean) {
        rankAlertShowBean = bean;
        // The rank list is requested only after the show flag is stored.
        prsenter.getRankAlertDataList();
    }

    @Override
    public void rankAlertDataList(RankAlertListBean bean) {
        // When the flag is set, the dialog appears at most once per date. The current date string
        // is saved under the cancel-time key, so a second call on the same date finds it equal and
        // skips the dialog.
        if (rankAlertShowBean.getData().getRank_list_alert()) {
            leaderBoardDialog = new LeaderBoardDialog(getActivity());
            String timeString = StringUtil.checkStringBlank(SharePreferencesUtil.getString(getTargetActivity(), "APP_LEADER_BOARD_CANCEL_TIME"));
            String dateString = StringUtil.getCurDtae();
            if (!dateString.equals(timeString)) {
                SharePreferencesUtil.putString(getTargetActivity(), "APP_LEADER_BOARD_CANCEL_TIME", dateString);
                leaderBoardDialog.show();
                // Rank 1 gets its own message; any other rank also shows the point gap to the next
                // rank up.
                if (bean.getData().getRank() == 1L) {
                    leaderBoardDialog.setOnLeaderBoardContent("您当前处于" + StringUtil.getGroupTypeName(getTargetActivity()) + "排行榜榜单第1位，\n这份荣誉来之不易，祝你生意兴隆，财源滚滚！");
                } else {
                    leaderBoardDialog.setOnLeaderBoardContent("您当前处于" + StringUtil.getGroupTypeName(getTargetActivity()) + "排行榜榜单第" + bean.getData().getRank() + "位，\n距离上一名还差" + bean.getData().getDiff() + "积分，请再接再励哈！");
                }
                leaderBoardDialog.setOnLeaderBoardBtnText("查看更多排名");
                // Dismissing the dialog opens the leaderboard screen.
                leaderBoardDialog.setOnLeaderBoardDismissListener(() -> {
                    startActivity(LeaderBoardActivity.class);
                });
            }
        }
        // The title updates whether or not the dialog was shown. Example: rank 12 gives "榜单第12位",
        // and the span covers indexes 3 to 5, which colours only "12".
        SpannableString spannableString = new SpannableString("榜单第" + bean.getData().getRank() + "位");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getTargetActivity(), R.color.cl_ff7f4a));
        spannableString.setSpan(colorSpan, 3, String.valueOf(bean.getData().getRank()).length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLeaderBoardTitle.setText(spannableString);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner autoplay that sucessBanner started.
        if (bannerVp != null) {
            bannerVp.pause();
        }
    }

    @Override
    public boolean setEventBusRegister() {
        // Returning true opts this fragment in to BaseFragment's EventBus registration, which the
        // handler below relies on.
        return true;
    }

    @Subscribe
    public void onEvent(String name) {
        if (name.equals("DATA_MANAGER_UP")) {
            prsenter.homeData(dataFrom);
        } else if (name.equals("APP_MANAGER_UP")) {
            prsenter.homeAPP();
        } else if (name.equals("VERIFIED_RESULT_EVENT")) {
            customVerifiedDialog.dismiss();
        }
    }
}
