/*
 * Shows either the shopping cart (fromType 0) or the purchase list (any other fromType) and drives
 * selection, deletion, moving items to the collection, pre-ordering and quantity or attribute
 * edits. ShopCarPresenter loads the list by fromType, and sucess() stores it in dataBean and
 * resets all selection state. ShopCarAdapter toggles each row's isSelect flag and reports back
 * through the CallBack methods, which keep the allSize counter in step. Every later action reads
 * the selected rows from dataBean.getDetail(). Each server change (quantity, collect) reloads the
 * list through presenter.getList(fromType), while a delete removes rows locally.
 */
package com.tallafen.banmacang.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.ShopCarAdapter;
import com.tallafen.banmacang.base.BaseTitleActivity;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.CarNumPostBean;
import com.tallafen.banmacang.bean.CollectPostbean;
import com.tallafen.banmacang.bean.ShopCarBean;
import com.tallafen.banmacang.contract.ShopCarContract;
import com.tallafen.banmacang.presenter.ShopCarPresenter;
import com.tallafen.banmacang.utils.ApplicationPermissionUtils;
import com.tallafen.banmacang.utils.DialogUtils;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.widget.CustomDeleteWarningDialog;
import com.tallafen.banmacang.widget.NewShopSelectDialog;
import com.liaoinstan.springview.utils.DensityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车/采购清单页面
 */
public class ShopCarActivity extends BaseTitleActivity<ShopCarContract.ShopCarPresenter> implements CustomDeleteWarningDialog.OnDeleteWarningListener, ShopCarContract.ShopCarView<ShopCarContract.ShopCarPresenter>, ShopCarAdapter.CallBack {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    /**
     * 采购清单底部布局
     */
    @BindView(R.id.rl_collect_bottom)
    RelativeLayout rlCollectottom;
    /**
     * 采购清单底部全选图片
     */
    @BindView(R.id.iv_collect_all_select)
    ImageView ivCollectAllSelect;
    /**
     * 预购
     */
    @BindView(R.id.tv_subscribe_buy)
    TextView tvSubscribeBuy;
    @BindView(R.id.tv_try)
    TextView tvTry;

    private ShopCarAdapter mAdapter;

    /**
     * Number of rows currently selected. The buttons that need a selection check it, and it is
     * compared with the row count to decide the select-all icon.
     */
    private int allSize;

    /**
     * Row index targeted by the last long click (or by numChange); onDeleteClick and sucessDelete
     * use it when isLongClick is true.
     */
    private int position;

    /**
     * Current list payload set by sucess(); every selection, delete and attribute action reads its
     * detail rows, so it is null until the first load.
     */
    private ShopCarBean.DataBeanX.DataBean dataBean;

    private int type;

    /**
     * Buffer refilled with the selected rows each time pre-order is tapped and handed to
     * SubcribeBuyActivity.
     */
    private List<ShopCarBean.DataBeanX.DataBean.DetailBean> mData = new ArrayList<>();

    private String itemId;

    private NewShopSelectDialog shopSelectDialog;

    private CarNumPostBean carNumPostBean;

    private double allMoney;

    private boolean isTopManager = false;

    /**
     * Shared buffer of ids: goods ids for the collect request, and item ids for the delete
     * request.
     */
    private List<String> idList = new ArrayList<>();

    private List<ShopCarBean.DataBeanX.DataBean.DetailBean> selectData = new ArrayList<>();

    private boolean isMaxHeight;

    private CustomDeleteWarningDialog deleteWarningDialog;

    /**
     * Request body for deletion, holding a single "item_id_list" entry; it is created once and
     * cleared before each use.
     */
    private HashMap<String, List<String>> deleteMap;

    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    private int cachePosition;
    /**
     * Item id of the row whose attribute dialog is open. The dialog callback is created only once,
     * so it reads this field instead of capturing the itemId of the first call.
     */
    private String cacheItemId;
    private List<String> attrList = new ArrayList<>();
    // 保留两位小数
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    /**
     * True when every row is selected; it decides whether the next select-all tap selects or
     * clears, and which check icon is shown.
     */
    private boolean isAllSelect;
    /**
     * Caller tag from the INTENT_FROM extra; it decides where the "try" button goes.
     */
    private String intentFrom;
    /**
     * True when a delete comes from a long click on one row, false when it comes from the delete
     * button acting on all selected rows.
     */
    private boolean isLongClick;
    /**
     * 0 for the cart and any other value for the purchase list; it is passed to every list request
     * and to the activities and dialogs opened from here.
     */
    private int fromType;

    /**
     * Both extras are read back in initView; when FROM_TYPE is missing it defaults to 0, which
     * opens the cart.
     */
    public static void intentActivity(Viewable context, String intentFrom,int fromType) {
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_FROM", intentFrom);
        bundle.putInt("FROM_TYPE", fromType);
        context.startActivity(ShopCarActivity.class, bundle);
    }
    /**
     * Registration is needed so that onEvent receives the posted string events.
     */
    @Override
    public boolean setEventBusRegister() {
        return true;
    }
    @Override
    public void initView() {
        setGradientTitle(true);
        setTypeFace(tvAllMoney);
        // The callback is registered before check() is called below. Only the third flag
        // (pre-order enabled, shown at 0.2 alpha when off) and the eighth flag (show the manager
        // button) are used.
        ApplicationPermissionUtils.INSTANCE.setShopCarBack(new Function8<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean, Boolean aBoolean2, Boolean subscribleState, Boolean aBoolean4, Boolean aBoolean5, Boolean aBoolean6, Boolean aBoolean7, Boolean manageState) {
                tvSubscribeBuy.setClickable(subscribleState);
                tvSubscribeBuy.setAlpha(subscribleState?1f:0.2f);
                if (manageState){
                    setRightText(getString(R.string.manager), "#FFFFFF", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Manage mode shows the collect bottom bar (delete, move to
                            // collection). The normal bar becomes INVISIBLE rather than GONE, so
                            // it keeps its layout space.
                            isTopManager = !isTopManager;
                            setRightTxt(isTopManager ? getString(R.string.complete) : getString(R.string.manager));
                            rlCollectottom.setVisibility(isTopManager ? View.VISIBLE : View.GONE);
                            clBottom.setVisibility(isTopManager?View.INVISIBLE:View.VISIBLE);
                        }
                    });
                }
                return null;
            }
        });
        intentFrom = getIntent().getStringExtra("INTENT_FROM");
        fromType = getIntent().getIntExtra("FROM_TYPE",0);

        // The permission check is keyed by page name: the cart for fromType 0, the purchase list
        // otherwise.
        if (fromType == 0){
            ApplicationPermissionUtils.INSTANCE.check("购物车");
        }else {
            ApplicationPermissionUtils.INSTANCE.check("采购清单");
        }
        mAdapter = new ShopCarAdapter(this, ShopCarAdapter.FromType.FROME_SELECT);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusableInTouchMode(false);
        // Routes the adapter's check, long click, attribute and quantity events back to this
        // activity.
        mAdapter.setCallBack(this);
        tvTry.setSelected(true);
        setHeadTitle(getString(fromType==0?R.string.shop_car:R.string.buy_list));
        // The presenter must exist before getList is called; its result arrives in sucess().
        presenter = new ShopCarPresenter(this);

        presenter.getList(fromType);
    }

    @Override
    public void initData() {
        showEmpty(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        DensityUtil.dp2px(65f);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_shop_car;
    }

    @OnClick({R.id.iv_collect_all_select, R.id.tv_collect_all_select, R.id.tv_collect_delete, R.id.tv_collect_trans_to, R.id.tv_subscribe_buy, R.id.tv_all_select, R.id.iv_all_select,R.id.tv_try})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_collect_all_select:
            case R.id.tv_all_select:
            case R.id.iv_collect_all_select:
            case R.id.iv_all_select:
                allSelect();
                break;
            case R.id.tv_try:
                // Shoppers who came from the material shop simply go back. From material details,
                // the page finishes and posts an event for the previous screen. Otherwise a goods
                // category page is opened with the same fromType.
                if ("FROM_MATERIAL_SHOP".equals(intentFrom)){
                    finish();
                }else if ("FROM_MATERIAL_DETAILS".equals(intentFrom)){
                    finish();
                    EventBus.getDefault().post("FROM_MATERIAL_DETAILS");
                }else {
                    GoodsSortActivity.Companion.intentActivity(ShopCarActivity.this,"FROM_SHOP_CAR",fromType);
                }
                break;
            case R.id.tv_collect_delete:
                isLongClick = false;
                showDeleteDialog();
                break;
            case R.id.tv_collect_trans_to:
                // allSize guards against an empty selection. The ids themselves come from the
                // rows' isSelect flags, not from the counter.
                if (allSize==0){
                    showToast("至少选择一项商品");
                    return;
                }
                idList.clear();
                for (ShopCarBean.DataBeanX.DataBean.DetailBean detailBean : dataBean.getDetail()) {
                    if (detailBean.isSelect()){
                        idList.add(detailBean.getGoods_id());
                    }
                }
                presenter.addCollect(new CollectPostbean(null, idList,0,null));
                break;
            case R.id.tv_subscribe_buy:
                if (allSize==0){
                    showToast("至少选择一项预购");
                    return;
                }
                // The total is rebuilt here from the selected rows, so it does not depend on the
                // running total kept by check().
                allMoney = 0d;
                mData.clear();
                for (ShopCarBean.DataBeanX.DataBean.DetailBean detailBean : dataBean.getDetail()) {
                    if (detailBean.isSelect()){
                        mData.add(detailBean);
                        allMoney += StringUtil.checkStringBlankDouble(detailBean.getCount_price());
                    }
                }
                SubcribeBuyActivity.intentActivity(this,mData,0.0,allMoney,fromType);
                break;
        }
    }

    /**
     * 删除确认框
     */
    private void showDeleteDialog() {
        // A long click targets one row, so it skips the empty-selection check that the delete
        // button needs.
        if (allSize == 0&&!isLongClick) {
            showToast("至少选择一项");
            return;
        }
        // The dialog is built once and reused; confirming it calls onDeleteClick on this activity.
        if (deleteWarningDialog == null) {
            deleteWarningDialog = new CustomDeleteWarningDialog(this);
            deleteWarningDialog.setOnDeleteWarningListener(this);
        }
        deleteWarningDialog.show();
    }

    /**
     * 全选
     */
    private void allSelect() {
        // The page does nothing until a list has been loaded.
        if (dataBean==null) {
            return;
        }
        if (dataBean.getDetail() == null) {
            return;
        }
        // Toggle: for example, with 4 rows and isAllSelect false, the adapter marks all rows and
        // allSize becomes 4; the next tap clears them and sets allSize to 0.
        if (!isAllSelect) {
            isAllSelect = true;
            mAdapter.selectAll();
            allSize = dataBean.getDetail().size();
        } else {
            isAllSelect = false;
            mAdapter.cancelSelectAll();
            allSize = 0;
            showAllMoney("0.00");
        }

        ivAllSelect.setImageResource(isAllSelect ? R.mipmap.icon_check_shadow : R.mipmap.icon_unchecked_shadow);
        ivCollectAllSelect.setImageResource(isAllSelect ? R.mipmap.icon_check_shadow : R.mipmap.icon_unchecked_shadow);
    }

    /**
     * 空视图控制
     *
     * @param isShow 是否展示空布局
     */
    private void showEmpty(boolean isShow) {
        llEmpty.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The adapter has already flipped the row's flag, so a selected row means it was just checked.
     * Example: with 3 rows and 2 selected, checking the third makes allSize 3, which equals the
     * size, so the select-all icons turn on.
     */
    @Override
    public void check(int position) {
        if (dataBean.getDetail().get(position).isSelect()) {
            allSize++;
            allMoney+= StringUtil.checkStringBlankDouble(dataBean.getDetail().get(position).getCount_price());
        } else {
            allSize--;
            allMoney -= StringUtil.checkStringBlankDouble(dataBean.getDetail().get(position).getCount_price());
        }
        isAllSelect = allSize==dataBean.getDetail().size();
        ivAllSelect.setImageResource(isAllSelect ? R.mipmap.icon_check_shadow : R.mipmap.icon_unchecked_shadow);
        ivCollectAllSelect.setImageResource(isAllSelect ? R.mipmap.icon_check_shadow : R.mipmap.icon_unchecked_shadow);
        showAllMoney(decimalFormat.format(allMoney));
    }

    @Override
    public void itemClick(int position, String itemId) {
    }

    @Override
    public void itemLongClick(int position) {
        this.position = position;
        isLongClick = true;
        showDeleteDialog();
    }

    @Override
    public void attrClick(int position, String itemId) {

        if (shopSelectDialog == null) {
            // Created on the first attribute tap only. Later taps reconfigure the same dialog with
            // the tapped row's data below.
            shopSelectDialog = new NewShopSelectDialog(this, 0, dataBean.getDetail().get(position).getGoods_id(),fromType);
            shopSelectDialog.shopSelectCallBack(new Function7<Integer, Integer, String, Double, List<String>, ArrayMap<Integer, String>, String, Unit>() {
                @Override
                public Unit invoke(Integer integer, Integer integer2, String s, Double aDouble, List<String> strings, ArrayMap<Integer, String> integerStringArrayMap, String s2) {
                    // Only a result code of 1 submits the change. It sends the chosen attributes,
                    // the count and the entered sale number for cacheItemId, then closes the
                    // dialog; sucessCarNum reloads the list.
                    if (integer==1){
                        if (carNumPostBean==null){
                            carNumPostBean = new CarNumPostBean();
                        }
                        carNumPostBean.setAttr_list(strings);
                        carNumPostBean.setItem_id(cacheItemId);
                        carNumPostBean.setNum(String.valueOf(integer2));
                        carNumPostBean.setInputSaleNum(aDouble.toString());
                        presenter.carNumUpData(carNumPostBean);
                        shopSelectDialog.dismiss();
                    }
                    return null;
                }
            });
        }
        // Cached before the dialog is shown so that the shared callback above acts on the row
        // tapped now.
        cachePosition = position;
        cacheItemId = itemId;
        shopSelectDialog.setAttrBean(dataBean.getDetail().get(position).getSale_attr());
        shopSelectDialog.setFromType(fromType);
        shopSelectDialog.setGoodsId(dataBean.getDetail().get(position).getGoods_id(), dataBean.getDetail().get(position).getItem_id());
        shopSelectDialog.setInputNum(dataBean.getDetail().get(position).getCount_num());
        shopSelectDialog.isCacheNum(true);
        shopSelectDialog.initData();
        shopSelectDialog.showShopDialog();
    }

    @Deprecated
    @Override
    public void numChange(int position, int type, String itemId) {
        this.type = type;
        this.itemId = itemId;
        this.position = position;
        // Type 2 with a blank itemId means a selection change only. The count and total are
        // rebuilt from the flags, and nothing is sent to the server.
        if (this.type==2&&StringUtil.isBlank(itemId)){
            allSize=0;
            allMoney=0d;
            for (ShopCarBean.DataBeanX.DataBean.DetailBean detailBean : dataBean.getDetail()) {
                if (detailBean.isSelect()){
                    allSize = allSize+1;
                    allMoney+=StringUtil.checkStringBlankDouble(detailBean.getCount_price());
                }
            }
            showAllMoney(decimalFormat.format(allMoney));
        }else {
            // Any other change posts the row's current num together with every goods_attr_id of
            // every sale attribute of that row.
            attrList.clear();
            carNumPostBean = new CarNumPostBean();
            carNumPostBean.setItem_id(itemId);
            carNumPostBean.setNum(dataBean.getDetail().get(position).getNum());
            List<ShopCarBean.DataBeanX.DataBean.DetailBean.SaleAttrBean> saleAttr = dataBean.getDetail().get(position).getSale_attr();
            if (saleAttr!=null&&saleAttr.size()>0) {
                for (ShopCarBean.DataBeanX.DataBean.DetailBean.SaleAttrBean attrListBean : saleAttr) {
                    if (attrListBean.getValue()!=null&&attrListBean.getValue().size()>0) {
                        for (ShopCarBean.DataBeanX.DataBean.DetailBean.SaleAttrBean.ValueBean valueBean : attrListBean.getValue()) {
                            attrList.add(valueBean.getGoods_attr_id());
                        }
                    }
                }
            }
            carNumPostBean.setAttr_list(attrList);
            presenter.carNumUpData(carNumPostBean);
        }
    }

    @Override
    public void sucess(ShopCarBean shopCarBean) {
        this.dataBean = shopCarBean.getData().getData();
        // Names the server reports in delete_name are joined with a full-width comma and shown in
        // a dialog before the list is displayed.
        if (shopCarBean.getData().getData().getDelete_name()!=null&&shopCarBean.getData().getData().getDelete_name().size()>0){
            DialogUtils.showShopCarDialog(this, StringUtil.join("，",shopCarBean.getData().getData().getDelete_name()));
        }
        mAdapter.setmData(dataBean.getDetail());
        showEmpty(mAdapter.getItemCount() == 0);
        // A reload always starts with nothing selected, because the adapter gets the new rows.
        isAllSelect = false;
        allSize = 0;
        showAllMoney("0.00");
        if (allSize == 0) {
            tvSubscribeBuy.setText("预购");
        }else {
            tvSubscribeBuy.setText("预购(" + allSize + ")");
        }
        ivAllSelect.setImageResource(R.mipmap.icon_unchecked_shadow);
        ivCollectAllSelect.setImageResource(R.mipmap.icon_unchecked_shadow);
    }

    @Override
    public void sucessCarNum() {
        presenter.getList(fromType);
    }

    @Override
    public void sucessDelete() {
        // For a long-click delete, only the removed row is subtracted from the counter when it was
        // selected, so any other selection stays in place.
        if (isLongClick){
            if (dataBean.getDetail().get(position).isSelect()){
                if (allSize!=0){
                    allSize--;
                }
                allMoney-=StringUtil.checkStringBlankDouble(dataBean.getDetail().get(position).getCount_price());
            }
            dataBean.getDetail().remove(position);
            mAdapter.notifyDataSetChanged();
        }else {
            // For a bulk delete, every selected row is removed, so the counter drops to 0.
            selectData.clear();
            allMoney = 0d;
            allSize = 0;
            for (ShopCarBean.DataBeanX.DataBean.DetailBean detailBean : dataBean.getDetail()) {
                if (detailBean.isSelect()){
                    selectData.add(detailBean);
                }
            }
            dataBean.getDetail().removeAll(selectData);
            mAdapter.notifyDataSetChanged();
        }
        showToast("删除成功");
        // Other screens are told about the deletion through a string event.
        EventBus.getDefault().post("SHOPCAR_DELETE_SUCESS");
        showEmpty(mAdapter.getItemCount() == 0);
        // The select-all icon is on only when rows are still selected and they make up all of the
        // remaining rows.
        if (allSize != 0) {
            ivAllSelect.setImageResource(allSize == dataBean.getDetail().size() ? R.mipmap.icon_check_shadow : R.mipmap.icon_unchecked_shadow);
        } else {
            ivAllSelect.setImageResource(R.mipmap.icon_unchecked_shadow);
        }
        showAllMoney(decimalFormat.format(allMoney));
    }

    @Override
    public void sucessCollect() {
        presenter.getList(fromType);
    }

    /**
     * The pre-order label shows the count, for example "预购(3)" when allSize is 3. The displayed
     * total is always recomputed from the rows' isSelect flags: a sum of 0 shows "0.0" and 12.5
     * shows "12.50".
     */
    public void showAllMoney(String allMoney) {
        if (allSize == 0) {
            tvSubscribeBuy.setText("预购");
        }else {
            tvSubscribeBuy.setText("预购(" + allSize + ")");
        }
        this.allMoney = 0d;
        for (ShopCarBean.DataBeanX.DataBean.DetailBean detailBean : dataBean.getDetail()) {
            if (detailBean.isSelect()){
                this.allMoney+=StringUtil.checkStringBlankDouble(detailBean.getCount_price());
            }
        }
        tvAllMoney.setText("" + (this.allMoney==0?(Object) 0.0:decimalFormat.format(this.allMoney)));
    }

    @Override
    public void onDeleteClick() {
        // The map and id list are reused and cleared, so a request never carries ids from an
        // earlier delete.
        if (deleteMap == null) {
            deleteMap = new HashMap<>();
        }
        deleteMap.clear();
        idList.clear();
        // For a long click, only the row at position is deleted; otherwise every selected row is
        // deleted. The list changes locally in sucessDelete once the server succeeds.
        if (isLongClick){
            idList.add(dataBean.getDetail().get(position).getItem_id());
        }else {
            for (ShopCarBean.DataBeanX.DataBean.DetailBean detailBean : dataBean.getDetail()) {
                if (detailBean.isSelect()){
                    idList.add(detailBean.getItem_id());
                }
            }
        }
        deleteMap.put("item_id_list", idList);
        presenter.deleteCarGoods(deleteMap);
    }

    @Subscribe
    public void onEvent(String evnet){
        // A finished pre-order closes this page. An item added elsewhere reloads the list, which
        // also clears the selection.
        if ("SUBCRIBE_BUY_SUCESS".equals(evnet)){
            finish();
        }else if ("ADD_SHOP_CAR_SUCESS".equals(evnet)){
            presenter.getList(fromType);
        }
    }
}
