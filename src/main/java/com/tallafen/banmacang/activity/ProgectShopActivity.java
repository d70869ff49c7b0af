/*
 * Shows a paged, pull-to-refresh list of schemes, filtered by a color popup, a style popup and a
 * search term, and lets the user apply one scheme to the project whose id came in the intent.
 * Every list request goes through the presenter with one parameter map built from the shared
 * fields page, scheme_color_id, scheme_style_id and searchKey. The presenter answers through
 * sucessData, sucessSortData and sucessProjUse. A successful apply returns RESULT_OK with the
 * project and scheme ids and finishes. Opening a scheme's details records the tapped row's window
 * bounds, so a shared-view animation can play back into that row when the details screen returns.
 */
package com.tallafen.banmacang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.ProjectShopAdapter;
import com.tallafen.banmacang.base.BaseTitleActivity;
import com.tallafen.banmacang.bean.MaterProjUsePostBean;
import com.tallafen.banmacang.bean.ProjectBean;
import com.tallafen.banmacang.bean.ThirdSortBean;
import com.tallafen.banmacang.contract.ProgectShopContract;
import com.tallafen.banmacang.presenter.ProgectShopPresenter;
import com.tallafen.banmacang.utils.ApplicationPermissionUtils;
import com.tallafen.banmacang.utils.DialogUtils;
import com.tallafen.banmacang.utils.DisplayUtils;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.utils.avoidonresult.ActivityResultInfo;
import com.tallafen.banmacang.widget.DefaultDividerItem;
import com.tallafen.banmacang.widget.ProgrammePopWindow;
import com.tallafen.banmacang.widget.refreshload.DefaultFooter;
import com.tallafen.banmacang.widget.refreshload.DefaultHeader;
import com.tallafen.banmacang.widget.refreshload.SpringView;
import com.tallafen.banmacang.widget.shareanim.ShareViewHelper;
import com.tallafen.banmacang.widget.shareanim.ShareViewInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * T is the element type of both filter popups; the color and style lists from the presenter are
 * cast to List<T> unchecked in sucessSortData.
 */
public class ProgectShopActivity<T> extends BaseTitleActivity<ProgectShopContract.ProgectShopPresenter> implements ProgectShopContract.ProgectShopView<ProgectShopContract.ProgectShopPresenter> ,
        SpringView.OnFreshListener, ProgrammePopWindow.PopCallback, ProjectShopAdapter.CallBack {
    @BindView(R.id.rl_project_root)
    RelativeLayout rlProjectRoot;
    @BindView(R.id.iv_color)
    ImageView ivColor;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(com.tallafen.picture.R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_color)
    LinearLayout rlColor;
    @BindView(R.id.iv_style)
    ImageView ivStyle;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.rl_style)
    LinearLayout rlStyle;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sv)
    SpringView sv;
    @BindView(R.id.rl_empty)
    LinearLayout llEmpty;
    /**
     * Taken from the "KEY" extra; "1" switches the title and empty text, and the value is passed
     * to the adapter and to the details screen.
     */
    private String type;

    private ProgrammePopWindow<T> colorPopWindow, stylePopWindow;
    private List<T> colorSortData, styleSortData;
    // "2" while the color popup is in use, "3" while the style popup is in use
    private String status = "";
    /**
     * One map instance is cleared, refilled and returned for every request, so each request
     * overwrites the previous one's entries.
     */
    private Map<String, String> paramerMap;
    /**
     * Set back to 1 by a refresh, a filter change or a search, and incremented only by load-more.
     */
    private int page;
    /**
     * Copied from the last list response; onLoadmore sends no request while it is false.
     */
    private boolean has_next;
    /**
     * Empty means no filter; the id "none" is also sent as an empty string.
     */
    private String scheme_style_id = "";
    private String scheme_color_id = "";
    private String projId, sechemId, searchKey;
    private ProjectShopAdapter mAdapter;
    /**
     * Written by the permission callback registered in initView.
     */
    private boolean isVR = false;
    /**
     * Builds the launch intent: KEY selects the mode ("1" is material-project mode) and id is the
     * project a chosen scheme is applied to.
     */
    public static Intent intentActivity(Context mContext, String KEY, String id) {
        Intent intent = new Intent(mContext, ProgectShopActivity.class);
        intent.putExtra("KEY", KEY);
        intent.putExtra("id", id);
        return intent;
    }
    @Override
    public int setContentView() {
        return R.layout.activity_progect_shop;
    }

    @Override
    public void initView() {
        // Only the first of the four flags is kept, as isVR; onDestroy swaps this callback for a
        // no-op.
        ApplicationPermissionUtils.INSTANCE.setProjShopBack(new Function4<Boolean, Boolean, Boolean, Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean, Boolean aBoolean2, Boolean aBoolean3, Boolean aBoolean4) {
                isVR = aBoolean;
                return null;
            }
        });
        ApplicationPermissionUtils.INSTANCE.check("方案商城");

        sv.setHeader(new DefaultHeader(this));
        sv.setFooter(new DefaultFooter(this));
        sv.setType(SpringView.Type.FOLLOW);
        sv.setListener(this);
    }

    @Override
    public void initData() {
        setGradientTitle(true);
        type = StringUtil.checkStringBlank(getIntent().getStringExtra("KEY"));
        projId = StringUtil.checkStringBlank(getIntent().getStringExtra("id"));
        if ("1".equals(type)) {
            setHeadTitle(getString(R.string.select_material_project));
            tvEmpty.setText(getString(R.string.now_no_material_proj));
        }else {
            setHeadTitle(getString(R.string.progect_shop));
        }
        mAdapter = new ProjectShopAdapter(this,type);
        mAdapter.setCallBack(this);
        // The adapter receives isVR as it stands now; later callback writes to the field are not
        // passed on to the adapter here.
        mAdapter.setVR(isVR);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        rvList.setFocusableInTouchMode(false);
        rvList.addItemDecoration(new DefaultDividerItem(this, 0, 1, Color.parseColor("#EEEEEE"), false));
        presenter = new ProgectShopPresenter(this);
        // The first page and the color and style options are requested together; their results
        // arrive separately through sucessData and sucessSortData.
        presenter.getProjectList(getMap(true));
        presenter.getSortData();

    }

    @Override
    public void initListener() {
        colorPopWindow = new ProgrammePopWindow<>(this);
        stylePopWindow = new ProgrammePopWindow<>(this);
        colorPopWindow.popCallBack(this);
        stylePopWindow.popCallBack(this);
        setRightImage(R.mipmap.icon_search_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen for a result and acts only on RESULT_OK; the returned
                // key is stored and page 1 reloads with the current color and style filters.
                addDisposable(getAvoidOnResult().startForResult(new Intent(ProgectShopActivity.this,
                        ProjectSearchActivity.class)).filter(new Predicate<ActivityResultInfo>() {
                    @Override
                    public boolean test(ActivityResultInfo activityResultInfo) throws Exception {
                        return activityResultInfo.getResultCode()== Activity.RESULT_OK;
                    }
                }).subscribe(new Consumer<ActivityResultInfo>() {
                    @Override
                    public void accept(ActivityResultInfo activityResultInfo) throws Exception {
                        searchKey = activityResultInfo.getData().getStringExtra("SEARCH_KEY");
                        presenter.getProjectList(getSortMap());
                    }
                }));
            }
        });

        // However a popup closes, its arrow and label go back to the default look that
        // showColorPop or showStylePop changed.
        colorPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivColor.setImageResource(R.mipmap.store_arrows_default);
                tvColor.setTextColor(ContextCompat.getColor(ProgectShopActivity.this, R.color.cl_666666));
            }
        });
        stylePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivStyle.setImageResource(R.mipmap.store_arrows_default);
                tvStyle.setTextColor(ContextCompat.getColor(ProgectShopActivity.this, R.color.cl_666666));
            }
        });

    }
    /**
     * status is set before the null check, so sureClick and resetClick know which filter the open
     * popup belongs to.
     */
    @OnClick({R.id.rl_color, R.id.rl_style})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_color:
                status = "2";
                if (colorPopWindow == null) {
                    showToast(getString(R.string.data_loading));
                    return;
                }
                showColorPop();
                break;
            case R.id.rl_style:
                status = "3";
                if (stylePopWindow == null) {
                    showToast(getString(R.string.data_loading));
                    return;
                }
                showStylePop();
                break;
        }
    }
    /**
     * Example: a refresh sends page "1" and size "10"; two load-mores after it send page "3", so
     * 30 items should be shown if every page is full.
     */
    private Map<String, String> getMap(boolean isrefresh) {
        if (paramerMap == null) {
            paramerMap = new HashMap<>();
        }
        paramerMap.clear();
        if (isrefresh) {
            page = 1;
        } else {
            page++;
        }
        paramerMap.put("page", String.valueOf(page));
        paramerMap.put("size", "10");
        paramerMap.put("scheme_style", scheme_style_id.equals("none") ? "" : scheme_style_id);
        paramerMap.put("scheme_color", scheme_color_id.equals("none") ? "" : scheme_color_id);
        // searchKey is null until a search returns, so the "search" entry holds null until then.
        paramerMap.put("search", searchKey);
        return paramerMap;
    }
    /**
     * Same result as getMap(true): page is reset to 1 and the current filters and search key are
     * sent.
     */
    private Map<String, String> getSortMap() {
        if (paramerMap == null) {
            paramerMap = new HashMap<>();
        }
        paramerMap.clear();
        page = 1;
        paramerMap.put("page", String.valueOf(1));
        paramerMap.put("size", "10");
        paramerMap.put("scheme_style", scheme_style_id.equals("none") ? "" : scheme_style_id);
        paramerMap.put("scheme_color", scheme_color_id.equals("none") ? "" : scheme_color_id);
        paramerMap.put("search", searchKey);
        return paramerMap;
    }

    @Override
    public void onRefresh() {
        presenter.getProjectList(getMap(true));

    }

    @Override
    public void onLoadmore() {
        // At the end of the list this shows a toast and stops the footer animation, leaving page
        // unchanged and sending no request.
        if (!has_next) {
            showToast(getString(R.string.no_more_data));
            sv.onFinishFreshAndLoad();
            return;
        }
        // getMap(false) increments page before the request is sent.
        presenter.getProjectList(getMap(false));
    }

    @Override
    public void sucessData(ProjectBean.DataBean dataBeans) {
        has_next = dataBeans.isHas_next();
        // Stops both the header and the footer animation, whichever one started this request.
        sv.onFinishFreshAndLoad();
        // Page 1 replaces the adapter's list, and any later page appends to it.
        if (page == 1) {
            mAdapter.setmData(dataBeans.getScheme_list());
        } else {
            mAdapter.addData(dataBeans.getScheme_list());
        }
        // Emptiness is judged on the whole adapter, but showEmpty only acts on page 1, so an empty
        // later page leaves the list visible.
        showEmpty((mAdapter.getItemCount() == 0));
    }

    /**
     * Fills the popups that initListener creates, so those popups must exist before this result
     * arrives.
     */
    @Override
    public void sucessSortData(ThirdSortBean.DataBean sortBean) {
        colorSortData = (List<T>) sortBean.getColor();
        colorPopWindow.setmData(colorSortData);
        styleSortData = (List<T>) sortBean.getStyle();
        stylePopWindow.setmData(styleSortData);
    }

    public void showColorPop() {
        ivColor.setImageResource(R.mipmap.store_arrows_selected);
        tvColor.setTextColor(ContextCompat.getColor(this, R.color.cl_4a90ff));
        colorPopWindow.show(llSort);
    }
    public void showStylePop() {
        ivStyle.setImageResource(R.mipmap.store_arrows_selected);
        tvStyle.setTextColor(ContextCompat.getColor(this, R.color.cl_4a90ff));
        stylePopWindow.show(llSort);
    }

    @Override
    public void sureClick(String name, String id) {
        // "2" means the color popup; any other status, including the initial empty one, updates
        // the style filter.
        if (status.equals("2")) {
            scheme_color_id = id;
            tvColor.setText(name);
        } else {
            scheme_style_id = id;
            tvStyle.setText(name);
        }
        // Any new selection restarts from page 1 with both filters and the search key.
        presenter.getProjectList(getMap(true));
    }

    @Override
    public void resetClick() {
        if (status.equals("2")) {
            // Restores the default label and clears the id, so that filter is sent as an empty
            // string.
            tvColor.setText("色系");
            scheme_color_id = "";
        } else {
            tvStyle.setText("风格");
            scheme_style_id = "";
        }
        presenter.getProjectList(getMap(true));
    }
    /**
     * Only the first page toggles between the list and the empty view; appended pages never change
     * it.
     */
    public void showEmpty(boolean b) {
        if (page == 1) {
            rvList.setVisibility(b ? View.GONE : View.VISIBLE);
            llEmpty.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void itemClick(String title, String schemeid) {
        // Kept so that sucessProjUse can return the applied scheme id.
        sechemId = schemeid;

        DialogUtils.showBlueBtnDialog(this, getString(R.string.use_proj),
                "确认应用【" + title + "】为您的方案吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Applies the scheme from this click, pairing it with projId from the
                        // launch intent.
                        MaterProjUsePostBean projUsePostBean = new MaterProjUsePostBean(projId,schemeid);
                        presenter.projUse(projUsePostBean);
                    }
                });

    }
    private int[] item_loc = new int[2];
    private int itemX = 0;
    private int itemY = 0;
    private String imageUrl;
    private View focusView;
    private ShareViewInfo shareViewInfo;
    private boolean isCanHideView = false;
    @Override
    public void itemIntentClick(String schemeid, View root, String image) {
        imageUrl = image;
        focusView = root;
        isCanHideView = true;

        root.getLocationInWindow(item_loc);
        itemX = item_loc[0];
        // The row's window position, with y taken 65 dp higher, plus its measured size forms the
        // ShareViewInfo that the details screen starts from and the return animation ends at.
        itemY = item_loc[1]- DisplayUtils.dp2px(this,65);
        shareViewInfo = new ShareViewInfo(root.getMeasuredWidth(), root.getMeasuredHeight(), itemX, itemY);

        sechemId = schemeid;
        Intent intent = new Intent(this, ProjectDetailsActivity.class);
        intent.putExtra("id", schemeid);
        intent.putExtra("KEY", type);
        intent.putExtra("http://bancai.oss-cn-hangzhou.aliyuncs.com/", image);
        intent.putExtra("ShareViewInfo",shareViewInfo);
        intent.putExtra("isStartShareAnim",true);
        addDisposable(getAvoidOnResult().startForResult(intent).filter(new Predicate<ActivityResultInfo>() {
            @Override
            public boolean test(ActivityResultInfo activityResultInfo) throws Exception {
                return activityResultInfo.getResultCode()== Activity.RESULT_OK;
            }
        }).subscribe(new Consumer<ActivityResultInfo>() {
            @Override
            public void accept(ActivityResultInfo activityResultInfo) throws Exception {
                // Animates a copy of the image over rlProjectRoot for 200 ms, from the bounds the
                // details screen reports back to the bounds stored for the tapped row.
                ShareViewInfo shareViewInfo = (ShareViewInfo) activityResultInfo.getData().getSerializableExtra("backViewInfo");
                new ShareViewHelper(ProgectShopActivity.this, focusView)
                        .setShareRootView(rlProjectRoot)
                        .setViewInfos(shareViewInfo,ProgectShopActivity.this.shareViewInfo)
                        .addCopyView(image)
                        .setDuration(200)
                        .startAnim();

                // The scheme is applied only when the details screen reports isApplication;
                // sechemId holds the id from the latest row click.
                if (!activityResultInfo.getData().getBooleanExtra("isApplication",false))
                    return;
                MaterProjUsePostBean projUsePostBean = new MaterProjUsePostBean(projId,sechemId);
                presenter.projUse(projUsePostBean);
            }
        }));
        // A zero-duration transition keeps the default window animation from running together with
        // the shared-view animation.
        overridePendingTransition(0,0);
    }

    /**
     * Hands the result to the caller: KEY as the int 1, the project id, and the applied scheme id
     * under "SECHEMD_ID".
     */
    @Override
    public void sucessProjUse() {
        Intent intent = new Intent();
        intent.putExtra("KEY",1);
        intent.putExtra("id", projId);
        intent.putExtra("SECHEMD_ID",sechemId);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared whenever the screen comes back to the foreground; itemIntentClick sets it to
        // true.
        isCanHideView = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // A no-op callback replaces the one from initView, so the shared singleton no longer holds
        // a callback that writes into this destroyed activity.
        ApplicationPermissionUtils.INSTANCE.setProjShopBack((a, b, c, d) -> null);
        super.onDestroy();
    }
}
