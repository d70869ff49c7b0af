/*
 * A goods‑purchasing screen. It shows a paged goods list inside a scrolling page whose header
 * fades from transparent to opaque as the user scrolls. A right‑hand drawer offers a two‑level
 * category picker, and choosing a sub‑category fills two mirrored tab bars. A brand popup, a
 * search screen opened for a result, and a cart badge round out the filters and cart access.
 * Results from the presenter arrive through the sucess* callbacks, which fill the adapters and
 * shared fields such as page, cate_id, brand_id and the permission flags. These fields also
 * control which actions respond to taps.
 */
package com.tallafen.banmacang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.mytablayout.TabLayout;
import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.MaterialAdapter;
import com.tallafen.banmacang.adapter.MaterialLeftAdapter;
import com.tallafen.banmacang.adapter.MaterialRightAdapter;
import com.tallafen.banmacang.base.BaseActivity;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.BrandBean;
import com.tallafen.banmacang.bean.MaterialBean;
import com.tallafen.banmacang.bean.MaterialDetailsBean;
import com.tallafen.banmacang.bean.SortCateBean;
import com.tallafen.banmacang.contract.MaterialContract;
import com.tallafen.banmacang.presenter.MaterialPresenter;
import com.tallafen.banmacang.utils.ApplicationPermissionUtils;
import com.tallafen.banmacang.utils.L;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.widget.ProgrammePopWindow;
import com.tallafen.banmacang.widget.ShopSelectDialog;
import com.tallafen.banmacang.widget.refreshload.DefaultFooter;
import com.tallafen.banmacang.widget.refreshload.DefaultHeader;
import com.tallafen.banmacang.widget.refreshload.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Desciption 采购商城
 */
@Deprecated
public class MaterialActivity extends BaseActivity<MaterialContract.MaterialPresenter> implements MaterialContract.MaterialView<MaterialContract.MaterialPresenter>, ProgrammePopWindow.PopCallback,
        SpringView.OnFreshListener, MaterialAdapter.CallBack, MaterialLeftAdapter.CallBack,
        MaterialRightAdapter.CallBack, ShopSelectDialog.CallBack {

    /**
     * View references filled in by ButterKnife from activity_material, so none of them can be used
     * before binding has run in the base class.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.sv)
    SpringView sv;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_brand_select)
    TextView tvBrandSelect;
    @BindView(R.id.ll_brand_select)
    LinearLayout llBrand;
    @BindView(R.id.rl_sort)
    LinearLayout rlSort;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_sort_bottom)
    LinearLayout llSortBottom;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tablayout_bottom)
    TabLayout tabBottom;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_title_right_image)
    LinearLayout llTitleRightImage;
    @BindView(R.id.iv_title_left_image)
    ImageView ivTitleLeftImage;
    @BindView(R.id.rl_top_sort)
    LinearLayout llTopSort;
    @BindView(R.id.tv_top_brand_select)
    TextView tvTopBrandSelect;
    @BindView(R.id.iv_top_sort_down)
    ImageView ivTopSortDown;
    @BindView(R.id.ll_title_left)
    LinearLayout llTitleLeft;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_shop_car)
    ImageView ivShopCar;
    @BindView(R.id.iv_sort_down)
    ImageView ivSortDown;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Set by the first successful goods load so that categories and brands are fetched only once.
     */
    private boolean isFirstLoading;
    /**
     * Pixel heights measured after layout; height is the scroll distance over which the header
     * fades, and it stays 0 until the posted measurement runs.
     */
    private int topHeight;
    private int bottomHeight;
    private int height;
    /**
     * True while the page is scrolled past height, so the fully opaque header is applied once per
     * crossing and undone on the way back.
     */
    private boolean ismaxHeight;
    /**
     * Current goods page, starting at 1; getMap and getSortMap either reset it or pre‑increment
     * it.
     */
    private int page = 1;
    /**
     * Active category and brand filters, where an empty string means no filter.
     */
    private String cate_id = "";
    private String brand_id = "";
    /**
     * Origin tag passed by intentACtivity, used to hide the cart and to choose how the cart icon
     * and details navigation behave.
     */
    private String intentFrom;
    /**
     * Reused request-parameter maps: each build clears and refills the same instance, so a caller
     * must not keep an earlier result expecting it to stay unchanged.
     */
    private Map<String, String> paramerMap;
    private Map<String, String> sortMap;
    //是否还有下一页
    private boolean has_next = true;
    /**
     * Accumulated goods across pages; new pages are appended, and a refresh build empties it.
     */
    private List<MaterialBean.DataBean.GoodsListBean> goods_list = new ArrayList<>();
    private MaterialAdapter mAdapter;
    private List<String> imgList = new ArrayList<>();
    private String goodsId;
    private List<SortCateBean.DataBean> sortBean;
    private MaterialLeftAdapter leftAdapter;
    private MaterialRightAdapter rightAdapter;
    private List<BrandBean.DataBean> brandData;
    private ProgrammePopWindow<SortCateBean.DataBean> customPopWindow;
    private MaterialDetailsBean.DataBean dataBean;
    private Map<String, String> addMap;
    private String searchKey;
    //是否已选择了右边的分类
    private boolean isRightClick = false;
    /**
     * Sub-categories behind the current tabs, indexed by tab position.
     */
    private List<SortCateBean.DataBean.CateListBean.CateListValueBean> cateListValueBeans;
    private int countNum = 0;
    //是否可以添加至购物车
    private boolean isAddCar = false;
    //是否可以查看购物车
    private boolean isCar = false;
    //是否可以进入具体的商品详情
    private boolean isMaterialDetails = false;
    /**
     * Decides whether switching tabs shows the brand-reset toast.
     */
    private boolean hasClickBrand = false;

    /**
     * Puts the origin under "INTENT_FROM", the key initView reads back, then starts this screen
     * through the Viewable.
     */
    public static void intentACtivity(Viewable viewable, String intentFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_FROM", intentFrom);
        viewable.startActivity(MaterialActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_material;
    }

    @Override
    public void initView() {
        // The permission callback is registered before check is called, so any answer check
        // reports reaches the flags; the lines below read isCar and isAddCar only once, at that
        // moment.
        ApplicationPermissionUtils.INSTANCE.setMaterialShopBack((aBoolean, aBoolean2, aBoolean3, aBoolean4, aBoolean5, aBoolean6, aBoolean7) -> {
            this.isAddCar = aBoolean6;
            this.isMaterialDetails = aBoolean;
            this.isCar = aBoolean7;
            return null;
        });

        ApplicationPermissionUtils.INSTANCE.check("采购商城");


        // "FROM_ORDER_DETAILS" hides the cart icon and badge outright, whatever the permission
        // flags say.
        intentFrom = getIntent().getStringExtra("INTENT_FROM");
        sv.setFooter(new DefaultFooter(this));
        sv.setHeader(new DefaultHeader(this));
        sv.setType(SpringView.Type.FOLLOW);
        sv.setListener(this);
        // Sort and brand bars stay invisible, still taking space, until a sub-category is picked
        // in rightClick.
        rlSort.setVisibility(View.INVISIBLE);
        llBrand.setVisibility(View.INVISIBLE);
        if ("FROM_ORDER_DETAILS".equals(intentFrom)) {
            ivShopCar.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
        }

        // Without the cart permission the cart icon is hidden even when the origin would show it.
        if (!isCar) ivShopCar.setVisibility(View.GONE);

        mAdapter = new MaterialAdapter(this);
        mAdapter.setCallBack(this);
        mAdapter.setAddCar(isAddCar);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        // The list does not scroll on its own; the outer NestedScrollView does all scrolling and
        // drives the header fade.
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);//禁止滑动
        rvList.setFocusableInTouchMode(false);

        //排序左边商品
        leftAdapter = new MaterialLeftAdapter(this);
        leftAdapter.setCallBack(this);
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        rvLeft.setAdapter(leftAdapter);

        //排序右边商品
        rightAdapter = new MaterialRightAdapter(this);
        rightAdapter.setCallBack(this);
        // Sub-categories are laid out three per row.
        rvRight.setLayoutManager(new GridLayoutManager(this, 3));
        rvRight.setAdapter(rightAdapter);
        presenter = new MaterialPresenter(this);
    }

    @Override
    public void initListener() {

        // Posted so that the heights are read after layout; read earlier, both would be 0.
        llSortBottom.post(new Runnable() {
            @Override
            public void run() {
                //获取元素的高度
                topHeight = rlTitle.getHeight();
                bottomHeight = llSortBottom.getTop();
                // For example, a header of 150 px and a bottom sort bar whose top is 550 px give a
                // fade distance of 400 px.
                height = bottomHeight - topHeight;
                L.e("高度==" + topHeight + "----范德萨===" + bottomHeight + "发多少" + height);
            }
        });

        // Three states: at the top the header is transparent with white icons, within height it
        // fades, and past height it is opaque with black icons; while height is still 0, any
        // non-zero scroll goes straight to the opaque state.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int alpha = 0;
            float scale = 0;
            float imgAlpha = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    //设置标题栏目为类型样式
                    ivTitleLeft.setImageResource(R.mipmap.icon_left_back_white);
                    ivTitleLeftImage.setImageResource(R.mipmap.icon_sort_white);
                    llSearch.setAlpha(0);
                    ivBg.setImageAlpha(255);
                    rlTitle.setBackgroundColor(Color.argb(0, 244, 245, 246));
                    if (ismaxHeight) {
                        ismaxHeight = false;
                        llTopSort.setVisibility(View.GONE);
                    }
                } else if (scrollY < height) {
                    // With height 400 and scrollY 100: scale is 0.25, alpha is (int)63.75 = 63 and
                    // imgAlpha is 192, so the gray header is about a quarter opaque while the
                    // background image fades by the same amount.
                    scale = scrollY / (float) (height);
                    alpha = (int) (255 * scale);
                    imgAlpha = 255 - alpha;
                    rlTitle.setBackgroundColor(Color.argb(alpha, 244, 245, 246));
                    llSearch.setAlpha(scale);
                    ivBg.setImageAlpha((int) imgAlpha);
                    if (ismaxHeight) {
                        ismaxHeight = false;
                        llTopSort.setVisibility(View.GONE);
                    }
                } else if (!ismaxHeight) {
                    ivBg.setImageAlpha(0);
                    llSearch.setAlpha(1);
                    ismaxHeight = true;
                    // The top sort bar appears only after a sub-category has been chosen.
                    llTopSort.setVisibility(isRightClick ? View.VISIBLE : View.GONE);
                    rlTitle.setBackgroundColor(Color.argb(255, 244, 245, 246));
                    ivTitleLeft.setImageResource(R.mipmap.icon_left_back_black);
                    ivTitleLeftImage.setImageResource(R.mipmap.icon_sort_black);
                }
                L.e("高度" + topHeight + "范德萨" + bottomHeight + "发多少" + height + "滑动的高度" + scrollY);
            }
        });

        //点击选择上面的tab
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab listener selects the same position in the other bar, which keeps the
                // upper and lower tabs mirrored.
                if (tabBottom.getTabCount() != 0) {
                    tabBottom.getTabAt(tab.getPosition()).select();
                }
                if (hasClickBrand) {
                    showToast(getString(R.string.brand_select_had_reset));
                }
                hasClickBrand = false;
                // The tab position indexes cateListValueBeans, which relies on rightClick adding
                // the tabs in list order; changing the category clears the brand and reloads the
                // brands for that category.
                cate_id = cateListValueBeans.get(tab.getPosition()).getCate_id();
                brand_id = "";
                presenter.brandList(cate_id);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //点击选择下面的tab
        tabBottom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tabLayout.getTabCount() != 0) {
                    tabLayout.getTabAt(tab.getPosition()).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean setEventBusRegister() {
        return true;
    }

    @OnClick({R.id.ll_title_right_image, R.id.ll_brand_select, R.id.rl_sort, R.id.ll_search, R.id.ll_title_left, R.id.iv_shop_car})
    public void materialClick(View view) {
        switch (view.getId()) {
            case R.id.ll_title_right_image:
                // The drawer opens only once the category tree has arrived from sucessSort.
                if (sortBean == null) {
                    showToast(getString(R.string.data_loading));
                    return;
                }
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.ll_brand_select:
            case R.id.rl_sort:
                // Non-empty brandData also means sucessBrand has already created customPopWindow,
                // and the popup is anchored under whichever bar was tapped.
                if (brandData != null && brandData.size() > 0) {
                    ivSortDown.setImageResource(R.mipmap.icon_sort_top);
                    ivTopSortDown.setImageResource(R.mipmap.icon_sort_top);
                    customPopWindow.showAsDropDown(view.getId() == R.id.ll_brand_select ? llBrand : rlSort);
                } else {
                    showToast(getString(R.string.now_no_brand));
                }
                break;
            case R.id.ll_search:
                // Only results with code -1 (RESULT_OK) are kept; a blank returned key restores
                // the placeholder text.
                addDisposable(getAvoidOnResult().startForResult(new Intent(this, MaterialSearchActivity.class))
                        .filter(activityResultInfo -> activityResultInfo.getResultCode() == -1)
                        .subscribe(activityResultInfo -> {
                            searchKey = activityResultInfo.getData().getStringExtra("SEARCH_KEY");
                            tvSearch.setText(StringUtil.isBlank(searchKey) ? getString(R.string.search_sort_str) : searchKey);
                        }));
                break;
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.iv_shop_car:
                // When this screen was opened from the cart, the cart icon returns to it instead
                // of opening a second cart screen.
                if ("FROM_SHOP_CAR".equals(intentFrom)) {
                    finish();
                } else {
                    ShopCarActivity.intentActivity(this, "FROM_MATERIAL_SHOP", 0);
                }
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open drawer; super is skipped in that case, so the screen stays.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void resetClick() {

    }

    @Override
    public void sureClick(String maxPrice, String minPrice) {

    }

    /**
     * Only resets the page counter.
     */
    @Override
    public void onRefresh() {
        page = 1;
    }

    /**
     * Builds full-list parameters. A refresh resets page, category, brand and search, and hides
     * both tab bars. Otherwise the page is pre-incremented, so page 1 becomes "2". The brand goes
     * under "brand_list".
     */
    private Map<String, String> getMap(boolean isRefresh) {
        if (paramerMap == null) {
            paramerMap = new HashMap<>();
        }
        paramerMap.clear();
        if (isRefresh) {
            goods_list.clear();
            page = 1;
            cate_id = "";
            brand_id = "";
            searchKey = "";
            tabBottom.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            paramerMap.put("page", String.valueOf(page));
        } else {
            paramerMap.put("page", String.valueOf(++page));
        }
        paramerMap.put("cate_id", cate_id);
        paramerMap.put("brand_list", brand_id);
        paramerMap.put("size", "10");
        paramerMap.put("search", searchKey);
        return paramerMap;
    }

    /**
     * Like getMap, but keeps the current category, brand and search filters and sends the brand
     * under "brand_id"; a refresh resets only the page and the list.
     */
    private Map<String, String> getSortMap(boolean isRefresh) {
        if (sortMap == null) {
            sortMap = new HashMap<>();
        }
        sortMap.clear();
        if (isRefresh) {
            goods_list.clear();
            page = 1;
            sortMap.put("page", String.valueOf(page));
        } else {
            sortMap.put("page", String.valueOf(++page));
        }
        sortMap.put("cate_id", cate_id);
        sortMap.put("brand_id", brand_id);
        sortMap.put("size", "10");
        sortMap.put("search", searchKey);
        return sortMap;
    }

    @Override
    public void onLoadmore() {
        // Without a next page the spinner is stopped here, with a toast.
        if (!has_next) {
            showToast(getString(R.string.no_more_data));
            sv.onFinishFreshAndLoad();
        }
    }

    //商品列表返回
    @Override
    public void sucessData(MaterialBean.DataBean bean) {
        // Stops both refresh and load-more spinners before anything else, so they end even when
        // the page is empty.
        sv.onFinishFreshAndLoad();
        has_next = bean.isHas_next();
        bean.getTotal_num();
        String count_num = bean.getCount_num();
        // A blank count becomes "0" before parsing; a non-numeric value would make parseInt throw.
        if (StringUtil.isBlank(count_num)) {
            count_num = "0";
        }
        countNum = Integer.parseInt(count_num);
        // The badge shows here only for a non-zero count when the cart may be viewed. sucessADD also shows it.
        if ("FROM_ORDER_DETAILS".equals(intentFrom)) {
            tvNum.setVisibility(View.GONE);
        } else {
            if (isCar) {
                tvNum.setVisibility(countNum == 0 ? View.GONE : View.VISIBLE);
            } else {
                tvNum.setVisibility(View.GONE);
            }
        }

        tvNum.setText(count_num);
        if (bean.getGoods_list() != null) {
            goods_list.addAll(bean.getGoods_list());
        }
        mAdapter.setmData(goods_list);
        // The empty view is decided by the accumulated adapter count, not by this page alone.
        showEmpty(mAdapter.getItemCount() == 0);

        // The first successful load, whether empty or not, triggers the category tree fetch with
        // status "0" and an unfiltered brand list.
        if (!isFirstLoading) {
            isFirstLoading = true;
            Map<String, String> map = new HashMap<>();
            map.put("status", "0");
            presenter.getSortCate(map);
            presenter.brandList("");
        }
    }

    @Override
    public void sucessADD(String count_cart) {
        // After an add, the badge is shown with the server's cart count regardless of the earlier
        // zero rule, and other subscribers are told through EventBus.
        tvNum.setVisibility(View.VISIBLE);
        tvNum.setText(count_cart);
        showToast(getString(R.string.add_sucess));
        EventBus.getDefault().post("ADD_SHOP_CAR_SUCESS");

    }

    @Override
    public void sucessSort(List<SortCateBean.DataBean> sortBean) {
        this.sortBean = sortBean;
        leftAdapter.setmData(sortBean);
        // The first left category is marked as checked, and when it exists its sub-categories fill
        // the grid; an empty list leaves the grid as it was.
        leftAdapter.getCheckArray().put(0, true);
        if (sortBean.size() > 0) {
            rightAdapter.setmData(sortBean.get(0).getCate_list());
        }
    }

    @Override
    public void sucessBrand(List<BrandBean.DataBean> brandData) {
        this.brandData = brandData;
        // A new popup is created on every brand result, replacing the previous one.
        customPopWindow = new ProgrammePopWindow<>(this);
        customPopWindow.popCallBack(this);
    }

    @Override
    public void add(int position, String goodsId, String goodsName) {
        this.goodsId = goodsId;
        imgList.clear();
        // Opens the spec picker for the tapped goods; type 0 is passed through unchanged.
        ShopSelectDialog dialog = new ShopSelectDialog(this, this.goodsId, 0);
        dialog.setCallBack(this);
        dialog.show();
    }

    @Override
    public void shopSelectClick(int ispecId, int number, String spec_name, String valueName, String spec_image, List<String> img_list) {

    }

    @Override
    public void itemClick(int position, String goodsId) {
        // Taps do nothing without the details permission; a blank origin is passed on as "".
        if (isMaterialDetails) {
            if (StringUtil.isBlank(intentFrom)) {
                GoodsDetailsActivity.intentActivity(this, goodsId, "");
            } else {
                GoodsDetailsActivity.intentActivity(this, goodsId, intentFrom);
            }
        }
    }

    @Override
    public void itemClick(int position) {
        //选中左边排序的点击事件
        if (sortBean != null)
            rightAdapter.setmData(sortBean.get(position).getCate_list());
    }

    @Override
    public void rightClick(int position, List<SortCateBean.DataBean.CateListBean.CateListValueBean> cateListValueBeans) {
        //点击了排序的右边类型item
        drawerLayout.closeDrawer(Gravity.RIGHT);
        // Scrolling to height moves the page into the opaque-header state, so the top sort bar
        // shows because isRightClick is set just below.
        nestedScrollView.scrollTo(0, height);
        tabBottom.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.removeAllTabs();
        tabBottom.removeAllTabs();
        rlSort.setVisibility(View.VISIBLE);
        llBrand.setVisibility(View.VISIBLE);
        isRightClick = true;
        // With no sub-categories the bars stay visible but empty, and cate_id keeps its previous
        // value.
        if (cateListValueBeans.size() == 0) return;
        this.cateListValueBeans = cateListValueBeans;
        // The first sub-category becomes the active filter before the tabs are added.
        cate_id = cateListValueBeans.get(0).getCate_id();
        for (int i = 0; i < cateListValueBeans.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(cateListValueBeans.get(i).getCate_name()));
            tabBottom.addTab(tabBottom.newTab().setText(cateListValueBeans.get(i).getCate_name()));
        }
    }

    /*如果是空要显示排序标题*/
    public void showEmpty(boolean isEmpty) {
        // Empty results swap the refresh view for the empty view.
        rlEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        sv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // The header reset happens only on the first page: an empty first page gets the opaque
        // header and top sort bar, because there is no content to scroll under them.
        if (page == 1) {
            nestedScrollView.scrollTo(0, 0);
            llTopSort.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            ivTitleLeft.setImageResource(isEmpty ? R.mipmap.icon_left_back_black : R.mipmap.icon_left_back_white);
            ivTitleLeftImage.setImageResource(isEmpty ? R.mipmap.icon_sort_black : R.mipmap.icon_sort_white);
            llSearch.setAlpha(isEmpty ? 1 : 0);
            rlTitle.setBackgroundColor(isEmpty ? Color.argb(255, 244, 245, 246) : Color.argb(0, 244, 245, 246));
        }
    }

    @Subscribe
    public void onEvent(String message) {
        // A completed purchase or a closing details screen also closes this screen;
        // "SHOPCAR_DELETE_SUCESS" is matched but has no effect.
        if ("SUBCRIBE_BUY_SUCESS".equals(message) || "FROM_MATERIAL_DETAILS_FINISH".equals(message)) {
            finish();
        } else if ("SHOPCAR_DELETE_SUCESS".equals(message)) {
        }
    }
}
