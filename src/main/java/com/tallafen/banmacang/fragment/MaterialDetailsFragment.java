/*
 * Shows one material's details inside the goods-details screen and lets the user pick a spec, then
 * buy, add it to the cart or collect it. initView reads four purchase permissions to hide or dim
 * the bottom bar, spec selector, cart and collect controls, and wires scroll reporting and the
 * description image list. initData takes the goods id and entry route from the hosting
 * GoodsDetailsActivity and asks the presenter for details; sucessData fills the banner, name,
 * price and code and creates the spec dialog once. The dialog reports quantity and attributes
 * through shopSelectClick, and the click handler checks them against min_order before calling
 * addCar or getGoodsPrice.
 */
package com.tallafen.banmacang.fragment;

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

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.activity.GoodsDetailsActivity;
import com.tallafen.banmacang.activity.ShopCarActivity;
import com.tallafen.banmacang.adapter.ImgAdapter;
import com.tallafen.banmacang.base.BaseFragment;
import com.tallafen.banmacang.bean.CollectPostbean;
import com.tallafen.banmacang.bean.MaterialDetailsBean;
import com.tallafen.banmacang.bean.ShopCarBean;
import com.tallafen.banmacang.contract.GoodsDetailsContract;
import com.tallafen.banmacang.presenter.GoodsDetailsPresenter;
import com.tallafen.banmacang.utils.ApplicationPermissionUtils;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.widget.ShopSelectDialog;
import com.tallafen.banmacang.widget.scroll.ScrollChangeListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class MaterialDetailsFragment extends BaseFragment<GoodsDetailsContract.GoodsDetailsPresenter> implements GoodsDetailsContract.GoodsDetailsView<GoodsDetailsContract.GoodsDetailsPresenter>, ShopSelectDialog.CallBack {

    @BindView(R.id.bga)
    BGABanner bga;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.tv_money_unite)
    TextView tvMoneyUnite;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @BindView(R.id.tv_details_text)
    TextView tvDetailsText;
    @BindView(R.id.rl_img_content)
    RelativeLayout rlImgContent;
    @BindView(R.id.nestscroll)
    NestedScrollView nestscroll;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_add_shop_car)
    TextView tvAddShopCar;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    private ShopSelectDialog shopSelectDialog;
    private ImgAdapter mAdapter;
    /**
     * Set only by shopSelectClick; while it is 0, the add-to-cart and buy buttons open the spec
     * dialog instead of acting.
     */
    private int num = 0;//购买数量
    private String id; //物品 id
    /**
     * Rebuilt by sucessGoodsPrice to hold exactly the single detailBean.
     */
    private List<ShopCarBean.DataBeanX.DataBean.DetailBean> mData = new ArrayList<>();
    /**
     * Created on first use and reused; getGoodsPrice clears it each time, so it only ever holds
     * the latest num and goods_id.
     */
    private Map<String, String> priceMap;
    /**
     * One instance is reused across price callbacks, so each callback overwrites the fields set by
     * the previous one.
     */
    private ShopCarBean.DataBeanX.DataBean.DetailBean detailBean;
    /**
     * Must be set before the scroll view scrolls, because the scroll callback calls it without a
     * null check.
     */
    public ScrollChangeListener changeListener;
    /**
     * Starts from the server's collect_status in sucessData and is flipped by the collect
     * callbacks; click uses it to choose between cancelCollect and addCollect.
     */
    private boolean isHadCollect = false; //判断是否收藏
    /**
     * Built once, holding the current goods id, the first time the user collects.
     */
    private List<String> idList;
    /**
     * Entry route read from the host activity; FROM_ORDER_DETAILS, FROM_MATERIAL_LIST and
     * FROM_MATERIAL_DETAILS each change which controls show and what the buttons do.
     */
    private String intentFrom;
    private String inputNum; //用户输入数量
    /**
     * Passed through unchanged to ShopCarActivity when the cart is opened.
     */
    private int fromType;
    /**
     * Boxed Booleans filled by the permission callback in initView; they stay null until that
     * callback runs.
     */
    Boolean isMaterialDetailsAddCar;// 加入购物车
    Boolean isMaterialDetailsBuy;//立即购买
    Boolean isMaterialDetailsCollect;// 收藏
    Boolean isMaterialDetailsCar;//购物车
    /**
     * Holds the sku ids last returned by the spec dialog.
     */
    private List<String> attrList1;

    public void setChangeListener(ScrollChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public void initView(View mView) {


        // Copies four of the seven permission flags the callback receives into fields; the shop,
        // material-collect and quick-subscribe flags are not kept.
        ApplicationPermissionUtils.INSTANCE.setMaterialShopBack((isMaterialShop, isMaterialDetailsAddCar, isMaterialDetailsBuy, isMaterialDetailsCollect, isMaterialDetailsCar, isMaterialCollect, isAddQuickSubscribe) -> {
            this.isMaterialDetailsAddCar = isMaterialDetailsAddCar;
            this.isMaterialDetailsBuy = isMaterialDetailsBuy;
            this.isMaterialDetailsCollect = isMaterialDetailsCollect;
            this.isMaterialDetailsCar = isMaterialDetailsCar;
            return null;
        });
        // The checks below unbox the Boolean fields, so the callback must have run during this
        // call; if it has not, the fields are still null and unboxing throws NullPointerException.
        ApplicationPermissionUtils.INSTANCE.check("采购商城");

        // The whole bottom bar shows only when all four permissions are granted; one missing
        // permission hides it.
        if (isMaterialDetailsCar && isMaterialDetailsBuy
                && isMaterialDetailsAddCar && isMaterialDetailsCollect) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        // The spec selector serves both buying and adding to the cart, so either permission is
        // enough to show it.
        if (isMaterialDetailsBuy || isMaterialDetailsAddCar) {
            llSelect.setVisibility(View.VISIBLE);

        } else {
            llSelect.setVisibility(View.GONE);
        }
        if (!isMaterialDetailsAddCar) {
            rlCar.setVisibility(View.GONE);
        }
        if (!isMaterialDetailsCollect) {
            llCollect.setVisibility(View.GONE);
        }
        // The buttons are dimmed and made unclickable rather than hidden, so the bar keeps its
        // layout; buy uses a different alpha (0.35 against 0.2).
        if (!isMaterialDetailsAddCar) {
            tvAddShopCar.setAlpha(0.2f);//透明度
            tvAddShopCar.setClickable(false);//设置不可点击
        }
        if (!isMaterialDetailsBuy) {
            tvBuyNow.setAlpha(0.35f);//透明度
            tvBuyNow.setClickable(false);//设置不可点击
        }
        // Forwards only the vertical offset to changeListener on every scroll.
        nestscroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                changeListener.onScrollChangeListener(scrollY);
            }
        });
        mAdapter = new ImgAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(mAdapter);
        // Nested scrolling is off, so the list scrolls as part of the NestedScrollView instead of
        // by itself.
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        rvList.setFocusableInTouchMode(false);
    }

    @Override
    public void initData() {
        // Only a GoodsDetailsActivity host supplies the id and route; under any other host id
        // stays null and the request below is sent with a null goods_id.
        if (mContext instanceof GoodsDetailsActivity) {
            id = ((GoodsDetailsActivity) mContext).getOrderId();
            intentFrom = ((GoodsDetailsActivity) mContext).getIntentFrom();
            fromType = ((GoodsDetailsActivity) mContext).getFromType();
            // Coming from order details, the cart entry is hidden and the two buttons are
            // relabelled cancel and sure, so the screen only confirms a selection.
            if ("FROM_ORDER_DETAILS".equals(intentFrom)) {
                llCar.setVisibility(View.GONE);
                tvCarNum.setVisibility(View.GONE);
                tvAddShopCar.setText(getString(R.string.cancel));
                tvBuyNow.setText(getString(R.string.sure));
            } else if ("FROM_MATERIAL_LIST".equals(intentFrom)) {
                llBottom.setVisibility(View.GONE);
                llSelect.setVisibility(View.GONE);
                tvMoneyUnite.setVisibility(View.GONE);
                tvMoney.setVisibility(View.GONE);
            }
        }
        // The presenter is created here, so the collect actions in click rely on initData having
        // run first.
        prsenter = new GoodsDetailsPresenter(this);
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", id);
        prsenter.getGoodsDetails(map);
    }
    private MaterialDetailsBean.DataBean dataBean;

    @Override
    public void sucessData(MaterialDetailsBean.DataBean dataBean) {

        this.dataBean = dataBean;
        String name = StringUtil.checkStringBlank(dataBean.getName());
        String code = StringUtil.checkStringBlank(dataBean.getCode());
        List<MaterialDetailsBean.DataBean.DescImgBean> descImg = dataBean.getDesc_img(); //图文详情
        List<String> imgList = dataBean.getImg_list(); //轮播图片
        // The collect icon follows the server state immediately, before any user action.
        isHadCollect = dataBean.isCollect_status();
        if (isHadCollect) {
            ivCollect.setImageResource(R.mipmap.icon_had_collect);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_collect);
        }
        // The banner is set up only when an image list is present; with exactly one image autoplay
        // is off, with two or more it is on.
        if (imgList != null) {
            bga.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    Glide.with(getActivity()).load(model).into(itemView);
                }
            });
            bga.setAutoPlayAble(imgList.size() > 1);
            bga.setData(imgList, null);
        }
        mAdapter.setmData(descImg);
        tvComment.setText(name);
        // show_price decides only the label: when it parses to 0 the price reads 组合销售 with no
        // unit, otherwise sale_price (not show_price) is displayed.
        if (StringUtil.checkStringBlankDouble(dataBean.getShow_price()) == 0) {
            tvMoney.setText("组合销售");
            tvMoneyUnite.setVisibility(View.GONE);
        } else {
            tvMoney.setText(dataBean.getSale_price());
        }
        tvGoodsNumber.setText("材料编码：" + code);
        // The dialog is built on the first details response only; later responses reuse it,
        // keeping the id and type chosen then.
        if (shopSelectDialog == null) {
            // Dialog type is 1 by default and 0 when entered from order details.
            int select_dialog_type = 1;
            if ("FROM_ORDER_DETAILS".equals(intentFrom)) {
                select_dialog_type = 0;
            }
            shopSelectDialog = new ShopSelectDialog(this, id, select_dialog_type);
            shopSelectDialog.setCallBack(this);
        }
    }

    @Override
    public void sucessADD() {
        EventBus.getDefault().post("ADD_SHOP_CAR_SUCESS");
        showToast("添加成功");
    }

    @Override
    public void sucessGoodsPrice(double data) {
        // Reads dataBean, so this callback must arrive after sucessData has stored the details.
        mData.clear();
        if (detailBean == null) {
            detailBean = new ShopCarBean.DataBeanX.DataBean.DetailBean();
        }
        detailBean.setBrand(dataBean.getBrand());
        // The item picture is the first banner image, left unset when the list is null or empty.
        if (dataBean.getImg_list() != null && dataBean.getImg_list().size() > 0) {
            detailBean.setDesc_img(dataBean.getImg_list().get(0));
        }
        detailBean.setGoods_id(id);
        detailBean.setPack_unit(dataBean.getPack_unit());
        // Stores both the chosen quantity and the raw text the user entered (inputNum as
        // count_num).
        detailBean.setNum(String.valueOf(num));
        detailBean.setName(dataBean.getName());
        detailBean.setUnit_num(dataBean.getUnit_num());
        detailBean.setSpecification(dataBean.getSpecification());
        detailBean.setModel(dataBean.getModel());
        detailBean.setCode(dataBean.getCode());
        detailBean.setShow_price(String.valueOf(dataBean.getShow_price()));
        detailBean.setSingle_price(dataBean.getSale_price());
        detailBean.setSale_unit(dataBean.getSale_unit());
        detailBean.setCount_num(inputNum);
        mData.add(detailBean);
    }

    @Override
    public void sucessCollect() {
        isHadCollect = true;
        ivCollect.setImageResource(R.mipmap.icon_had_collect);
        showToast(getString(R.string.collect_sucess));
        EventBus.getDefault().post("CANCEL_COLLECT_GOODS_SUCESS");
    }

    @Override
    public void sucessCancelCollect() {
        isHadCollect = false;
        ivCollect.setImageResource(R.mipmap.icon_collect);
        showToast(getString(R.string.collect_cancel));
        EventBus.getDefault().post("CANCEL_COLLECT_GOODS_SUCESS");
    }

    /**
     * One handler for all five bound views; ButterKnife routes their clicks here and the switch
     * picks by view id.
     */
    @OnClick({R.id.tv_buy_now, R.id.tv_add_shop_car, R.id.ll_select, R.id.rl_car, R.id.ll_collect})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_select:
                // The dialog exists only after the details response, so a tap before then does
                // nothing.
                if (shopSelectDialog != null) {
                    shopSelectDialog.show();
                }
                break;
            case R.id.rl_car:
                // When this screen was itself opened from the cart's details route, the cart is
                // reached by finishing this activity and posting FROM_MATERIAL_DETAILS_FINISH
                // instead of starting a new cart screen.
                if ("FROM_MATERIAL_DETAILS".equals(intentFrom)) { //直接进入材料详情
                    if (mContext instanceof GoodsDetailsActivity) {
                        ((GoodsDetailsActivity) mContext).finish();
                        EventBus.getDefault().post("FROM_MATERIAL_DETAILS_FINISH");
                    }
                } else {
                    int type = fromType;
                    ShopCarActivity.intentActivity(this, "FROM_MATERIAL_DETAILS", type);
                }
                break;
            case R.id.ll_collect: //收藏
                // Cancelling sends the single goods id, while adding sends it inside idList; the
                // two requests use different CollectPostbean slots.
                if (isHadCollect) {
                    CollectPostbean postbean = new CollectPostbean(null, null, 1, id);
                    prsenter.cancelCollect(postbean);
                } else {
                    if (idList == null) {
                        idList = new ArrayList<>();
                        idList.add(id);
                    }
                    CollectPostbean postbean = new CollectPostbean(null, idList, 1, null);
                    prsenter.addCollect(postbean);
                }
                break;
            case R.id.tv_add_shop_car: //加入购物车
                // From order details this button is labelled cancel and simply closes the host
                // activity.
                if ("FROM_ORDER_DETAILS".equals(intentFrom)) {
                    ((GoodsDetailsActivity) mContext).finish();
                } else {
                    // A blank selection text or a zero quantity means no spec has been chosen, so
                    // the dialog opens instead.
                    if (StringUtil.isBlank(tvSelect.getText().toString().trim()) || num == 0) {
                        if (shopSelectDialog != null) {
                            shopSelectDialog.show();
                        }
                    } else {
                        if (num == 0) {
                            showToast("数量不能为 0");
                            return;
                        } else {
                            // min_order is parsed with checkStringBlankDouble, as on the buy
                            // path.
                            if (num < StringUtil.checkStringBlankDouble(dataBean.getMin_order())) {
                                // Example: min_order "5" and num 3 gives 3 < 5.0, so the toast
                                // shows the minimum via getMoney with unit_num plus the sale unit,
                                // and nothing is added.
                                showToast("数量不能小于" + StringUtil.getMoney(dataBean.getMin_order(), dataBean.getUnit_num()) + StringUtil.checkStringBlank(dataBean.getSale_unit()));
                                return;
                            }
                        }
                        addCar();
                    }
                }
                break;
            case R.id.tv_buy_now: //立即购买
                // Same gating as the add-to-cart button: no spec or quantity chosen opens the
                // dialog.
                if (StringUtil.isBlank(tvSelect.getText().toString().trim()) || num == 0) {
                    if (shopSelectDialog != null) {
                        shopSelectDialog.show();
                    }
                } else {
                    if (num == 0) {
                        showToast("数量不能为 0");
                        return;
                    } else {
                        if (num < StringUtil.checkStringBlankDouble(dataBean.getMin_order())) {
                            showToast("数量不能小于" + StringUtil.getMoney(dataBean.getMin_order(), dataBean.getUnit_num()) + StringUtil.checkStringBlank(dataBean.getSale_unit()));
                            return;
                        }
                    }
                    // From order details, buying only confirms: it posts SUBCRIBE_BUY_SUCESS and
                    // closes without a price query.
                    if ("FROM_ORDER_DETAILS".equals(intentFrom)) {
                        EventBus.getDefault().post("SUBCRIBE_BUY_SUCESS");
                        ((GoodsDetailsActivity) mContext).finish();
                    } else {
                        getGoodsPrice();
                    }
                }
                break;
        }
    }


    public void addCar() {
    }


    @Override
    public void shopSelectClick(int type, int num, String inputNume, String attr1, String attr2, List<String> skuIds) {
        this.num = num;
        this.inputNum = inputNume;
        attrList1 = skuIds;
        // Both attributes are required; otherwise the selection text is cleared so that the next
        // add or buy tap reopens the dialog.
        if (StringUtil.isBlank(attr1) || StringUtil.isBlank(attr2)) {
            tvSelect.setText("");
            return;
        }
        tvSelect.setText(attr1 + " 、 " + attr2);
        // type 0 is the dialog's add-to-cart action and type 1 its buy action, matching the two
        // bottom buttons.
        if (type == 0) { //加入购物车
            if ("FROM_ORDER_DETAILS".equals(intentFrom)) {
                ((GoodsDetailsActivity) mContext).finish();
            } else {
                addCar();
            }
        } else if (type == 1) { //立即购买
            if ("FROM_ORDER_DETAILS".equals(intentFrom)) {
                EventBus.getDefault().post("SUBCRIBE_BUY_SUCESS");
                ((GoodsDetailsActivity) mContext).finish();
            } else {
                getGoodsPrice();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_material_details;
    }

    /**
     * 根据用户选择 组装价格查询参数
     */
    private void getGoodsPrice() {
        if (priceMap == null) {
            priceMap = new HashMap<>();
        }
        // Cleared before filling so that no keys from an earlier query remain.
        priceMap.clear();
        priceMap.put("num", String.valueOf(num));
        priceMap.put("goods_id", id);
    }
}
