/*
 * Shows one scheme's details: a banner image, name, code, colour and style, a description, a
 * collect toggle and an image-text list, all loaded through the presenter with the scheme id from
 * the intent. initView reads the extras, registers a permission callback that sets the collect,
 * list and share flags, and builds the tabs and the list. initData either loads the details at
 * once or, when a share animation is requested, first shows the passed image and waits until
 * onWindowFocusChanged has run the animation. The presenter callbacks fill the views and keep
 * isCollect in step with the collect icon. The back key and confirming "use" return a result
 * holding the banner's size and window position.
 */
package com.tallafen.banmacang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.mytablayout.TabLayout;
import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.ProjectDetailsAdapter;
import com.tallafen.banmacang.base.BaseActivity;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.CollectPostbean;
import com.tallafen.banmacang.bean.ProjectDetailsBean;
import com.tallafen.banmacang.bean.ProjectDetailsImgBean;
import com.tallafen.banmacang.contract.ProjectDetailsContract;
import com.tallafen.banmacang.presenter.ProjectDetailsPresenter;
import com.tallafen.banmacang.utils.ApplicationPermissionUtils;
import com.tallafen.banmacang.utils.DialogUtils;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.widget.shareanim.ShareViewHelper;
import com.tallafen.banmacang.widget.shareanim.ShareViewInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.liaoinstan.springview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.greenrobot.eventbus.EventBus;

/**
 * 方案商城详情
 */
public class ProjectDetailsActivity extends BaseActivity<ProjectDetailsContract.ProjectDetailsPresenter> implements ProjectDetailsContract.ProjectDetailsView<ProjectDetailsContract.ProjectDetailsPresenter>, ProjectDetailsAdapter.Callback {

    @BindView(R.id.rl_project_root)
    RelativeLayout rlProjectRoot;
    @BindView(R.id.bga_project)
    BGABanner bgaProject;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_project_code)
    TextView tvProjectCode;
    @BindView(R.id.tv_project_content)
    TextView tvProjectContent;
    @BindView(R.id.tv_project_introduce_title)
    TextView tvProjectIntroduceTitle;
    @BindView(R.id.tv_project_introduce_comment)
    TextView tvProjectIntroduceComment;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.myscroll)
    NestedScrollView myscroll;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.ll_title_left)
    LinearLayout llTitleLeft;
    @BindView(R.id.table_bar)
    TabLayout tabBar;
    @BindView(R.id.ll_title_text)
    RelativeLayout llTitleText;
    @BindView(R.id.iv_title_right_image)
    ImageView ivTitleRightImage;
    @BindView(R.id.ll_title_right_image)
    LinearLayout llTitleRightImage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_project_warning)
    TextView tvProjectWarning;//防护警告


    private ProjectDetailsAdapter mAdapter;
    private String id;
    private String[] tabs;
    private String type;//来源，1.使用该方案
    private int detailsHeight;//方案详情距离顶部高度
    private CollectPostbean collectPostbean;
    private boolean isCollect = false;//是否收藏
    //应用权限
    private boolean hadCollectPermission = false;
    private boolean isList = false;
    private boolean isShare = false;
    private String imageUrl;

    /**
     * Only the "id" extra is set here, so type is blank (use button hidden, warning shown) and
     * initData loads the details at once with no share animation.
     */
    public static void intentActivity(Viewable activity, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        activity.startActivity(ProjectDetailsActivity.class, bundle);
    }

    @Override
    public void initView() {
        tabs = new String[]{getString(R.string.progect), getString(R.string.details)};
        id = StringUtil.checkStringBlank(getIntent().getStringExtra("id"));
        // A "KEY" extra of exactly "1" shows the use button and hides the protection warning; any
        // other value, or none, does the reverse.
        type = StringUtil.checkStringBlank(getIntent().getStringExtra("KEY"));
        // Of the four flags, the second gates collecting and the collect icon's visibility, the
        // third the material list and the fourth sharing; the first is ignored. onDestroy swaps
        // this for a no-op so the INSTANCE no longer points at this activity.
        ApplicationPermissionUtils.INSTANCE.setProjShopBack(new Function4<Boolean, Boolean, Boolean, Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean, Boolean aBoolean2, Boolean aBoolean3, Boolean aBoolean4) {
                hadCollectPermission = aBoolean2;
                isList = aBoolean3;
                isShare = aBoolean4;
                ivCollect.setVisibility(aBoolean2 ? View.VISIBLE : View.GONE);

                return null;
            }
        });
        // The callback is set before check is called, so whatever result check reports reaches
        // this screen.
        ApplicationPermissionUtils.INSTANCE.check("方案商城");

        tvUse.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
        tvProjectWarning.setVisibility("1".equals(type) ? View.GONE : View.VISIBLE);
        // Tab order matters: initListener scrolls to the top for position 0 and to detailsHeight
        // for any other position.
        for (String tab : tabs) {
            tabBar.addTab(tabBar.newTab().setText(tab));
        }

        mAdapter = new ProjectDetailsAdapter(this);
        mAdapter.setCallback(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        rvList.setFocusableInTouchMode(false);
        // With nested scrolling off, the list moves with the outer NestedScrollView, the single
        // container the tab jumps scroll.
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);//如果内容变化不会改变RecyclerView的布局大小，那么设置这个标志位true可以让RecyclerView避免重新计算大小。
        presenter = new ProjectDetailsPresenter(this);
    }


    @Override
    public void initData() {
        isStartShareAnim = getIntent().getBooleanExtra("isStartShareAnim", false);
        // With the animation, the banner shows the passed image at once and getProjectDetails is
        // deferred until the animation ends in onWindowFocusChanged.
        if (isStartShareAnim) {
            receiverViewinfo = (ShareViewInfo) getIntent().getSerializableExtra("ShareViewInfo");
            imageUrl = getIntent().getStringExtra("http://bancai.oss-cn-hangzhou.aliyuncs.com/");
            List<String> urlLst = new ArrayList<>();
            urlLst.add(imageUrl);
            bgaProject.setData(urlLst, null);
            setBGAAdapter(imageUrl);
        } else {
            getProjectDetails();
        }
    }

    @OnClick({R.id.ll_title_left, R.id.tv_use, R.id.iv_collect, R.id.ll_material_list_look})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left://返回
                finish();
                break;
            case R.id.tv_use://使用方案
                // Confirming calls backViewIntent(true), which sets the result and closes the
                // screen; scheme_name is only set once sucessData has run.
                DialogUtils.showBlueBtnDialog(this, getString(R.string.use_proj), "确认应用【" + StringUtil.checkStringBlank(scheme_name) + "】为您的方案吗？", view1 -> backViewIntent(true));
                break;
            case R.id.iv_collect://收藏/取消收藏
                // One CollectPostbean is created lazily and reused for both collect and cancel;
                // only scheme_id is filled in.
                if (collectPostbean == null) {
                    collectPostbean = new CollectPostbean(null, null, null, null);
                }
                collectPostbean.setScheme_id(id);
                // The direction follows isCollect, which only sucessData and the two success
                // callbacks change, so after a failed request the next click tries the same
                // direction again.
                if (isCollect)
                    presenter.cancelCollect(collectPostbean);
                else
                    presenter.collectProject(collectPostbean);
                break;
            case R.id.ll_material_list_look: //查看物料清单
                // Without list permission the click does nothing; from here the list opens with an
                // empty text, unlike textClick.
                if (isList) {
                    MaterialListActivity.intentActivity(this, id, "");
                }
                break;
        }
    }

    @Override
    public void itemClick(int position) {
    }

    @Override
    public void initListener() {
        // post delays reading getTop until the title has been laid out; 65dp is added to it, e.g.
        // top 800px at density 3 gives 800 + 195 = 995px.
        tvProjectIntroduceTitle.post(() -> detailsHeight = tvProjectIntroduceTitle.getTop() + DensityUtil.dp2px(65));
        //Tab切换
        tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0)
                    myscroll.scrollTo(0, 0);
                else
                    myscroll.scrollTo(0, detailsHeight);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Filled by sucessData and used in the confirm dialog's message.
     */
    private String scheme_name;

    @Override
    public void sucessData(ProjectDetailsBean.DataBean data) {
        scheme_name = StringUtil.checkStringBlank(data.getScheme_name());
        String scheme_code = data.getScheme_code();
        String scheme_color = data.getScheme_color();
        String scheme_style = data.getScheme_style();
        String desc_txt = data.getDesc_txt();
        isCollect = data.isCollect_status();

        // A blank colour gives empty text even when a style exists; colour "Red" with a blank
        // style gives "Red|".
        tvProjectContent.setText(StringUtil.isBlank(scheme_color) ? "" : scheme_color.concat("|").concat(StringUtil.isBlank(scheme_style) ? "" : scheme_style));
        tvGoodsTitle.setText(scheme_name);
        // A null scheme_code is concatenated as the text "null".
        tvProjectCode.setText("方案编码：" + scheme_code);
        tvProjectIntroduceComment.setText(desc_txt);

        ivCollect.setImageResource(isCollect ? R.mipmap.store_collect_selected : R.mipmap.store_collect_default);

        // After a share animation the banner keeps the passed image and desc_img is not loaded.
        if (!isStartShareAnim) {
            bgaProject.setVisibility(View.VISIBLE);
            setBGAAdapter(data.getDesc_img());
        }
    }

    /**
     * Shows a banner of exactly one image; Glide loads each item stretched with FIT_XY and shows a
     * plain colour while loading.
     */
    private void setBGAAdapter(String url) {
        List<String> urlList = new ArrayList<>();
        bgaProject.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String data, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with((Context) mContext).load(data).apply(new RequestOptions().placeholder(R.color.cl_F4F5F6)).into(itemView);
            }
        });
        urlList.add(url);
        bgaProject.setData(urlList, null);
    }

    @Override
    public void sucessImgList(List<ProjectDetailsImgBean.DataBean> dataBeans) {
        // Hands the image-text list from getImgList to the adapter.
        mAdapter.setmData(dataBeans);
    }

    /**
     * 收藏成功
     */
    @Override
    public void sucessCollect() {
        // Both collect and cancel post the same event string, so subscribers cannot tell them
        // apart by it.
        isCollect = true;
        showToast(getString(R.string.collect_sucess));
        ivCollect.setImageResource(R.mipmap.store_collect_selected);
        EventBus.getDefault().post("CANCEL_COLLECT_PROJECT_SUCESS");
    }

    /**
     * 取消收藏成功
     */
    @Override
    public void sucessCancelCollect() {
        isCollect = false;
        showToast(getString(R.string.collect_cancel));
        EventBus.getDefault().post("CANCEL_COLLECT_PROJECT_SUCESS");
        ivCollect.setImageResource(R.mipmap.store_collect_default);
    }

    /**
     * 图文混排字点击
     */
    @Override
    public void textClick(int position, String text) {
        // Opens the material list filtered by the clicked text, but only with list permission.
        if (isList)
            MaterialListActivity.intentActivity(this, id, text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_details;
    }


    /**
     * State for the share-element animation; targetX and targetY are also read by backViewIntent
     * and stay 0 when no animation ran.
     */
    private boolean isStartShareAnim = false;//是否开启分享动画
    private ShareViewInfo receiverViewinfo;
    private ShareViewInfo targetViewinfo;
    private int[] targetLoc = new int[2];
    private int targetX = 0;
    private int targetY = 0;
    /**
     * Ensures the animation runs once, on the first focus change whatever hasFocus is.
     */
    private boolean isFirstWindowFocusChanged = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isStartShareAnim && isFirstWindowFocusChanged) {
            isFirstWindowFocusChanged = false;
            // The banner's position is read at this point, when the window first changes focus,
            // not in initView.
            bgaProject.getLocationInWindow(targetLoc);
            targetX = targetLoc[0];
            targetY = targetLoc[1];
            targetViewinfo = new ShareViewInfo(bgaProject.getMeasuredWidth(), bgaProject.getMeasuredHeight(), targetX, targetY);
            ShareViewHelper shareHelper = new ShareViewHelper(this, bgaProject);
            // A copy of imageUrl animates from the caller's receiverViewinfo to the banner's
            // measured bounds over 200 ms.
            shareHelper.setShareRootView(rlProjectRoot)
                    .setViewInfos(receiverViewinfo, targetViewinfo)
                    .addCopyView(imageUrl)
                    .setDuration(200)
                    .startAnim()
                    .setShareAnimListener(new ShareViewHelper.ShareAnimListener() {
                        @Override
                        public void onShareAnimEnd() {
                            // Details and the image list load only after the animation has
                            // finished.
                            getProjectDetails();
                        }
                    });
        }
    }

    /**
     * Both requests share one map holding scheme_id; their results arrive in sucessData and
     * sucessImgList.
     */
    public void getProjectDetails() {
        Map<String, String> postParams = new HashMap<>();
        postParams.put("scheme_id", id);
        presenter.getData(postParams);
        presenter.getImgList(postParams);
    }

    /**
     * The result carries the banner's size and the position saved in onWindowFocusChanged so the
     * caller can animate back; overridePendingTransition(0, 0) turns off the default exit
     * animation.
     */
    public void backViewIntent(boolean isApplication) {
        Intent intent = new Intent();
        ShareViewInfo backViewInfo = new ShareViewInfo(bgaProject.getMeasuredWidth(), bgaProject.getMeasuredHeight(), targetX, targetY);
        intent.putExtra("backViewInfo", backViewInfo);
        intent.putExtra("isApplication", isApplication);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back returns isApplication false; the title-bar back button calls finish() and sets no
        // result.
        backViewIntent(false);
    }

    @Override
    protected void onDestroy() {
        ApplicationPermissionUtils.INSTANCE.setProjShopBack((a, b, c, d) -> null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onBackPressed and consumed; every other key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
