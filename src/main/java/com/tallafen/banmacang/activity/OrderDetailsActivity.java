/*
 * Shows one order's details screen and lets the user act on it according to the buttons the server
 * returns. initView reads the order id, type and status from the launching intent and asks the
 * presenter for the order details and the bill records. The presenter answers through the sucess*
 * callbacks, which fill the views and cache amounts, the customer name and the tapped goods row in
 * fields. Each successful action (adding, editing or deleting goods, closing, confirming, paying,
 * or a result from a launched screen) calls onFresh to reload both requests and posts
 * "ORDER_DETAILS_OPTION" on EventBus so other screens can reload too.
 */
package com.tallafen.banmacang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.ContentAdapter;
import com.tallafen.banmacang.adapter.OrderButtonListAdapter;
import com.tallafen.banmacang.adapter.OrderDetailsAdapter;
import com.tallafen.banmacang.base.BaseTitleActivity;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.BillRecordBean;
import com.tallafen.banmacang.bean.CreatBillPostBean;
import com.tallafen.banmacang.bean.GoodsList;
import com.tallafen.banmacang.bean.MaterialDetailsBean;
import com.tallafen.banmacang.bean.OrderDetailsAddGoodsPostBean;
import com.tallafen.banmacang.bean.OrderDetailsBean;
import com.tallafen.banmacang.contract.OrderDetailsContract;
import com.tallafen.banmacang.presenter.OrderDetailsPresenter;
import com.tallafen.banmacang.utils.ApplicationPermissionUtils;
import com.tallafen.banmacang.utils.DialogUtils;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.utils.TimeUtils;
import com.tallafen.banmacang.utils.ToastUtils;
import com.tallafen.banmacang.widget.CustomEdietDialog;
import com.tallafen.banmacang.widget.OrderDetailsBottomDialog;
import com.tallafen.banmacang.widget.OrderDetailsRecordDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the presenter's view contract, the goods adapter's edit, delete and expand callbacks,
 * and the quantity dialog's callback.
 */
public class OrderDetailsActivity extends BaseTitleActivity<OrderDetailsContract.OrderDetailsPresenter> implements OrderDetailsContract.OrderDetailsView<OrderDetailsContract.OrderDetailsPresenter>, OrderDetailsAdapter.CallBack, CustomEdietDialog.CustomEditeDialogCallBack {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private OrderDetailsAdapter mAdapter;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_content_list)
    RecyclerView rvContentList;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_contract_order_code)
    TextView tvContractOrderCode;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_importer_name)
    TextView tvImporterName;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.tv_order_details_automatic_acceptance)
    TextView tvOrderDetailsAutomaticAcceptance;
    @BindView(R.id.tv_order_details_pay_loading)
    TextView tvOrderDetailsPayLoading;
    @BindView(R.id.ll_list_title)
    RelativeLayout llListTitle;
    @BindView(R.id.ll_details_list)
    LinearLayout llDetailsList;
    @BindView(R.id.ll_goods_expand)
    LinearLayout llGoodsExpand;
    @BindView(R.id.tv_add_goods)
    TextView tvAddGoods;
    @BindView(R.id.rv_button_list)
    RecyclerView rvButtonList;
    private OrderButtonListAdapter buttonListAdapter;
    private ContentAdapter contentAdapter;
    /**
     * Order id from the intent; every request and launched screen below is keyed by it.
     */
    private String orderId;
    /**
     * Order type code read from the intent, then replaced by the server's value in sucessData; "2"
     * and "3" pick the record title and the permission check in initView.
     */
    private String orderType;
    private OrderDetailsBean.DataBean dataBean;
    private List<String> imgList = new ArrayList<>();
    private String roleType;
    /**
     * Status code from the intent, replaced on each sucessData; it drives the status text, the
     * add-goods link and the extras passed to follow-up screens.
     */
    private String orderStatus;
    private OrderDetailsBottomDialog orderDetailsBottomDialog;
    /**
     * Holds the server's display order id; doOption compares it with orderId for the
     * acceptance-feedback screen.
     */
    private String orderContractCode;
    private CustomEdietDialog customEdietDialog;
    private String fromType;
    private int position;
    private String uniqueId;
    private GoodsList goodsListBean;
    private String offerAmount;
    private String payAmount;
    private String amount;
    private String cusName;
    /**
     * Filled from the same offer amount as offerAmount; only the "收款" action passes this copy.
     */
    private String offerMount;
    private boolean isAdd = true;
    private List<GoodsList> postGoodsList = new ArrayList<>();
    private String goodsId;
    private List<String> attrList;
    private String minOrder;
    /**
     * Request parameters built once in initView with order_id, order_type and menu_id; onFresh
     * reuses it unchanged for the bill-record reload.
     */
    private Map<String, Object> map;
    private String uporderType;
    /**
     * Single map reused by getUpMap for detail reloads so each refresh does not allocate a new
     * one.
     */
    private Map<String, Object> upMap;
    private OrderDetailsRecordDialog orderDetailsRecordDialog;
    /**
     * Stays null until sucessBillRecord has run; the record row click reads its data.
     */
    private BillRecordBean billRecordBean;
    private List<String> contentList = new ArrayList<>();
    private String upStatus;
    /**
     * The goods row last opened for editing; numCallBack reads its unit size, minimum order and
     * package flag.
     */
    private OrderDetailsBean.DataBean.GoodDetailsBean goodDetailsBean;
    private MaterialDetailsBean.DataBean materialDetailsBean;
    private boolean isReceive = false;
    private boolean isSubmitPay = false;
    private int menuId;

    /**
     * Packs the keys that initView reads back ("id", "ORDER_TYPE", "ORDER_STATUS", "FROM_TYPE")
     * and starts this screen through the given Viewable.
     */
    public static void intentActivity(Viewable viewable, String orderId, String orderType, String orderStatus, String fromType) {
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        bundle.putString("ORDER_TYPE", orderType);
        bundle.putString("ORDER_STATUS", orderStatus);
        bundle.putString("FROM_TYPE", fromType);
        viewable.startActivity(OrderDetailsActivity.class, bundle);
    }


    @Override
    public int setContentView() {
        return R.layout.activity_order_details;
    }

    @Override
    public boolean setEventBusRegister() {
        return true;
    }


    @Override
    public void initView() {
        // Registers a callback that keeps only the menu id it is handed in menuId; initView later
        // puts menuId into the request map as "menu_id".
        ApplicationPermissionUtils.INSTANCE.setOrderBack(new Function5<Boolean, Boolean, Boolean, Boolean, Integer, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean, Boolean aBoolean2, Boolean aBoolean3, Boolean aBoolean4, Integer menuId) {
                isReceive = isReceive;
                isSubmitPay = isSubmitPay;
                OrderDetailsActivity.this.menuId = menuId;
                return null;
            }
        });
        setHeadTitle(getString(R.string.order_details));
        // The intent must carry ORDER_TYPE: a missing extra leaves orderType null and the equals
        // call further down throws a NullPointerException.
        orderId = getIntent().getStringExtra("id");
        orderType = getIntent().getStringExtra("ORDER_TYPE");
        roleType = SharePreferencesUtil.getString(this, "USER_GROUP_TYPE");
        orderStatus = getIntent().getStringExtra("ORDER_STATUS");
        fromType = getIntent().getStringExtra("FROM_TYPE");
        setTypeFace(tvAllMoney);
        // The adapter starts with the intent's status and type; sucessData later updates its
        // status once the server answers.
        mAdapter = new OrderDetailsAdapter(this, orderStatus, orderType);
        mAdapter.setCallBack(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        // The three lists are built the same way: fixed size, nested scrolling off and not
        // focusable in touch mode, so they sit inside the page's own scrolling and the page
        // scrolls as one.
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusableInTouchMode(false);

        contentAdapter = new ContentAdapter(this);
        rvContentList.setLayoutManager(new LinearLayoutManager(this));
        rvContentList.setAdapter(contentAdapter);
        rvContentList.setHasFixedSize(true);
        rvContentList.setNestedScrollingEnabled(false);
        rvContentList.setFocusableInTouchMode(false);

        buttonListAdapter = new OrderButtonListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Lays the action buttons out in one horizontal row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvButtonList.setLayoutManager(linearLayoutManager);
        rvButtonList.setAdapter(buttonListAdapter);
        rvButtonList.setHasFixedSize(true);
        rvButtonList.setNestedScrollingEnabled(false);
        rvButtonList.setFocusableInTouchMode(false);


        // Type "3" shows the pay-record title and checks the "采购订单" permission, type "2" shows the
        // receive-record title and checks "销售订单"; any other type keeps the layout's default text
        // and runs no check.
        if (orderType.equals("3")) {
            tvRecord.setText(getString(R.string.pay_record));
            ApplicationPermissionUtils.INSTANCE.check("采购订单");
        } else if (orderType.equals("2")) {
            tvRecord.setText(getString(R.string.receive_record));
            ApplicationPermissionUtils.INSTANCE.check("销售订单");
        }
        map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("order_type", orderType);
        map.put("menu_id", menuId);
        // The presenter is created before the first two requests go out; both use the same map.
        presenter = new OrderDetailsPresenter(this);
        presenter.getDetailsData(map);
        presenter.getBillRecord(map);

    }


    @Override
    public void initData() {

    }

    /**
     * Clears and refills the shared map with order_type (uporderType when it is not blank,
     * otherwise orderType) and order_id. Unlike map it carries no menu_id, so detail reloads send
     * only those two keys. The isClear argument has no effect on the result.
     */
    private Map<String, Object> getUpMap(boolean isClear) {
        if (upMap == null) {
            upMap = new HashMap<>();
        }
        upMap.clear();
        upMap.put("order_type", StringUtil.isBlank(uporderType) ? orderType : uporderType);
        upMap.put("order_id", orderId);

        return upMap;
    }


    @Override
    public void initListener() {
        super.initListener();
        // Button taps in the action row arrive as their label text and are sent on to doOption.
        buttonListAdapter.itemCallBack(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String option) {
                doOption(option);
                return null;
            }
        });
    }

    @OnClick({R.id.tv_add_goods, R.id.rl_record, R.id.ll_goods_expand})
    public void click(View v) {
        switch (v.getId()) {
            // Opens the payment or receive record dialog, created once and reused, and gives it
            // the loaded records. It also swaps the goods list to its full contents and hides the
            // expand row, as the expand click does.
            case R.id.rl_record:
                if (orderDetailsRecordDialog == null) {
                    orderDetailsRecordDialog = new OrderDetailsRecordDialog(this);
                }
                orderDetailsRecordDialog.setOrderType(orderType);
                orderDetailsRecordDialog.showWithData(billRecordBean.getData());
                if (orderType.equals("3")) {
                    orderDetailsRecordDialog.setDialogTitle(getString(R.string.pay_record));
                } else if (orderType.equals("2")) {
                    orderDetailsRecordDialog.setDialogTitle(getString(R.string.receive_record));
                }
                mAdapter.setmData(dataBean.getGood_details());
                llGoodsExpand.setVisibility(View.GONE);
                break;
            case R.id.tv_add_goods:
                // Opens the goods picker with 0 for a sales order (type 2) and 1 for any other
                // type; Integer.parseInt throws NumberFormatException if orderType is not numeric.
                GoodsSortActivity.Companion.intentActivity(this, "FROM_ORDER_DETAILS", Integer.parseInt(orderType) == 2 ? 0 : 1);
                break;
            case R.id.ll_goods_expand:
                // Replaces the three-row preview set in sucessData with every goods row and hides
                // the expand link.
                mAdapter.setmData(dataBean.getGood_details());
                llGoodsExpand.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Matches the action label from the button row. Screens that return a result only refresh when
     * they finish with RESULT_OK, then broadcast "ORDER_DETAILS_OPTION"; screens started without a
     * result do neither. A label with no matching case does nothing.
     */
    private void doOption(String option) {
        switch (option) {
            case "申请付款":
                // Only asks the server to create the bill; sucesspay opens the receive-money
                // screen once that succeeds.
                presenter.makeShouldPay(new CreatBillPostBean(orderId, orderStatus, null, null, null, null));
                break;
            case "确认付款":
                addDisposable(getAvoidOnResult().startForResult(ApplyPayActivity.Companion.intentActivity(this, orderId, cusName, offerAmount, payAmount, 1)).filter(result -> result.getResultCode() == RESULT_OK).subscribe(result -> {
                    onFresh();
                    EventBus.getDefault().post("ORDER_DETAILS_OPTION");
                }));
                break;
            case "收款":
                addDisposable(getAvoidOnResult().startForResult(ReceiveMoneyActivity.Companion.intentActivity(this, orderId, orderStatus, cusName, offerMount, payAmount, 1)).filter(result -> result.getResultCode() == RESULT_OK).subscribe(result -> {
                    onFresh();
                    EventBus.getDefault().post("ORDER_DETAILS_OPTION");
                }));
                break;
            case "发货":
                // "发货", "询货" and "采购" all open NewCheckActivity and differ only in PAY_TYPE: 2, 0
                // and 1 respectively.
                Intent intent1 = new Intent(this, NewCheckActivity.class);
                intent1.putExtra("ORDER_ID", orderId);
                intent1.putExtra("ORDER_STATUS", orderStatus);
                intent1.putExtra("PAY_TYPE", 2);
                addDisposable(getAvoidOnResult().startForResult(intent1).filter(result -> result.getResultCode() == RESULT_OK).subscribe(result -> {
                    onFresh();
                    EventBus.getDefault().post("ORDER_DETAILS_OPTION");
                }));
                break;
            case "验收反馈":
                // The last argument is true only when the order id equals the display order id
                // stored in sucessData.
                CheckExceptionActivity.Companion.intentActivity(this, orderId, 1, orderId.equals(orderContractCode) ? true : false);
                break;
            case "询货":
                Intent intent3 = new Intent(this, NewCheckActivity.class);
                intent3.putExtra("ORDER_ID", orderId);
                intent3.putExtra("ORDER_STATUS", orderStatus);
                intent3.putExtra("PAY_TYPE", 0);
                addDisposable(getAvoidOnResult().startForResult(intent3).filter(result -> result.getResultCode() == RESULT_OK).subscribe(result -> {
                    onFresh();
                    EventBus.getDefault().post("ORDER_DETAILS_OPTION");
                }));
                break;
            case "采购":
                Intent intent = new Intent(this, NewCheckActivity.class);
                intent.putExtra("ORDER_ID", orderId);
                intent.putExtra("ORDER_STATUS", orderStatus);
                intent.putExtra("PAY_TYPE", 1);
                addDisposable(getAvoidOnResult().startForResult(intent).filter(result -> result.getResultCode() == RESULT_OK).subscribe(result -> {
                    onFresh();
                    EventBus.getDefault().post("ORDER_DETAILS_OPTION");
                }));
                break;
            case "关闭":
                // The order is closed only after the user confirms; sucessClose then refreshes the
                // screen.
                DialogUtils.showMakeSureDialog(this, "关闭订单", "确认关闭此订单吗", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.closeOrder(orderId);
                    }
                });
                break;
            case "确认":
                // Same bill request as "申请付款" but with "2" in the last field; success comes back
                // through sucessMake.
                presenter.makeShould(new CreatBillPostBean(orderId, orderStatus, null, null, null, "2"));
                break;
            case "验收":
                CheckReceiveActivity.Companion.intentActivity(this, orderId, 0);
                break;
            case "物流":
                LogisiticListActivity.Companion.intentActivity(this,
                        orderId);
                break;
        }
    }


    @Override
    public void sucessData(OrderDetailsBean.DataBean bean) {
        // Keeps the whole bean for later, because the record and expand clicks read its goods list
        // from dataBean.
        dataBean = bean;
        orderStatus = StringUtil.checkStringBlank(bean.getOrder_status());
        // The server's status and type overwrite the intent values, so later actions and refreshes
        // use the current state.
        orderType=bean.getOrder_type();
        String order_id = StringUtil.checkStringBlank(bean.getOrder_id());
        String remarks = StringUtil.checkStringBlank(bean.getRemarks());
        orderContractCode = StringUtil.checkStringBlank(bean
                .getDisplay_order_id());
        String customer_name = StringUtil.checkStringBlank(bean
                .getCustomer_name());
        String customer_phone = StringUtil.checkStringBlank(bean
                .getCustomer_phone());
        String receive_address = StringUtil.checkStringBlank(bean
                .getReceive_address());
        StringUtil.checkStringBlank(bean.getSale_merchant_name());
        offerAmount = StringUtil.checkStringBlank(bean.getOffer_amount());
        String origin = StringUtil.isBlank(bean.getOrigin()) ? "无" : bean
                .getOrigin();
        String create_by = StringUtil.checkStringBlank(bean.getCreate_by());
        StringUtil.checkStringBlank(bean.getPayType());
        String channel = StringUtil.checkStringBlank(bean.getChannel());
        String service_name = StringUtil.isBlank(bean.getService_name()) ? "无" : bean.getService_name();
        String coc_name = StringUtil.checkStringBlank(bean.getCoc_name());
        // Caches the amounts and customer name handed to the payment and receive-money screens in
        // doOption and sucesspay.
        payAmount = StringUtil.checkStringBlank(bean.getPaid_amount());
        offerMount = StringUtil.checkStringBlank(bean.getOffer_amount());
        amount = StringUtil.checkStringBlank(bean.getAmount());
        cusName = StringUtil.checkStringBlank(bean.getCustomer_name());


        String formarDate = StringUtil.timeLongMulit1000(bean.getCtime());
        buttonListAdapter.setDataList(bean.getButton_list());
        // The button row is hidden when the server returns no actions, so the row shows only the
        // buttons allowed in this state.
        rvButtonList.setVisibility(buttonListAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        // Maps status codes to display text; a code not listed leaves the previous text in place.
        switch (orderStatus) {
            case "1":
                tvStatus.setText("待询货");
                break;
            case "2":
                tvStatus.setText("待确认");
                break;
            case "3":
                tvStatus.setText("已确认");
                break;
            case "6":
                tvStatus.setText("待发货");
                break;
            case "8":
                tvStatus.setText("待验收");
                break;
            case "9":
                tvStatus.setText("已完成");
                break;
            case "14":
                tvStatus.setText("待收款");
                break;
            case "15":
                tvStatus.setText("待采购");
                break;
            case "16":
                tvStatus.setText("待支付");
                break;
            case "13":
                tvStatus.setText("已关闭");
                break;
        }
        tvMark.setText("订单备注：" + remarks);
        tvAllMoney.setText(offerAmount);
        // With more than three goods only the first three are shown and the expand row appears;
        // with 5 rows, subList(0, 3) shows 3 and tapping expand shows all 5.
        if (bean.getGood_details().size() > 3) {
            llGoodsExpand.setVisibility(View.VISIBLE);
            mAdapter.setmData(bean.getGood_details().subList(0, 3));
        } else {
            mAdapter.setmData(bean.getGood_details());
        }
        mAdapter.setOrderStatus(orderStatus);

        tvAddress.setText(receive_address);
        String orderTitle = "";
        // An unlisted order type gives an empty prefix, so only the id is shown.
        switch (orderType) {
            case "2":
                orderTitle = "销售订单号：";
                break;
            case "3":
                orderTitle = "采购订单号：";
                break;
            case "9":
                orderTitle = "自营订单号：";
                break;
        }
        tvOrderCode.setText(orderTitle + order_id);
        tvContractOrderCode.setText("关联订单号：" + orderContractCode);
        tvPersonName.setText(customer_name);
        tvPersonPhone.setText(customer_phone);
        tvAddress.setText(receive_address);
        // Goods can be added only while the status is "1", "2" or "3", and only while isAdd is
        // true.
        if (orderStatus.equals("1") || orderStatus.equals("2") || orderStatus.equals("3")) {
            tvAddGoods.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        } else {
            tvAddGoods.setVisibility(View.GONE);
        }


        // The list is cleared first so each refresh replaces the rows instead of appending to
        // them.
        contentList.clear();
        contentList.add("创建时间：" + StringUtil.times(formarDate));
        contentList.add("订单渠道：" + channel);
        contentList.add("创建人：" + create_by);
        // Type "9" orders get three info rows (time, channel, creator); every other type also gets
        // origin, service provider and operations centre, six rows in all.
        if (!orderType.equals("9")) {
            contentList.add("订单来源：" + origin);
            contentList.add("所属服务商：" + service_name);
            contentList.add("所属运营中心：" + coc_name);
        }

        contentAdapter.setDataList(contentList);

        // A positive auto_receive_diff shows the countdown to automatic acceptance, formatted by
        // TimeUtils; when auto_receive_num is also positive the text names how many goods are
        // counting down.
        if (bean.getAuto_receive_diff() > 0) {
            tvOrderDetailsAutomaticAcceptance.setVisibility(View.VISIBLE);
            String nowDate = TimeUtils.turnDayHourMinuteString(bean.getAuto_receive_diff());
            if (bean.getAuto_receive_num() > 0) {
                tvOrderDetailsAutomaticAcceptance.setText("订单中有" + bean.getAuto_receive_num() + "个商品距离自动验收还有" + nowDate);
            } else {
                tvOrderDetailsAutomaticAcceptance.setText("距离自动验收还有" + nowDate);
            }
        } else {
            tvOrderDetailsAutomaticAcceptance.setVisibility(View.GONE);
        }
        tvOrderDetailsPayLoading.setVisibility(bean.isShow_payment() ? View.VISIBLE : View.GONE);

    }

    /**
     * The codes match the operation codes sent in OrderDetailsAddGoodsPostBean: "1" add, "3"
     * delete (itemDeleteClick), "4" change quantity (numCallBack). Any other code shows no toast
     * but still refreshes and broadcasts.
     */
    @Override
    public void sucessOption(String optionType) {
        if ("1".equals(optionType)) {
            showToast(getString(R.string.add_sucess));
        } else if ("4".equals(optionType)) {
            showToast(getString(R.string.modify_success_str));
        } else if ("3".equals(optionType)) {
            showToast(getString(R.string.delete_sucess));
        }
        onFresh();
        EventBus.getDefault().post("ORDER_DETAILS_OPTION");

    }


    @Override
    public void sucessBillRecord(BillRecordBean bean) {
        billRecordBean = bean;
        // The record row is hidden when the data is null or empty, so the record dialog opens only
        // when there are records.
        rlRecord.setVisibility(bean.getData() == null || bean.getData().size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void sucessClose() {
        showToast(getString(R.string.sucess_close));
        EventBus.getDefault().post("ORDER_DETAILS_OPTION");
        onFresh();
    }

    /**
     * Called once the bill from "申请付款" has been created; opens the receive-money screen with 2 as
     * the last argument, where the "收款" action passes 1.
     */
    @Override
    public void sucesspay() {
        addDisposable(getAvoidOnResult().startForResult(ReceiveMoneyActivity.Companion.intentActivity(this, orderId, orderStatus, cusName, offerAmount, payAmount, 2))
                .filter(result -> result.getResultCode() == RESULT_OK).subscribe(result -> {
                    onFresh();
                    EventBus.getDefault().post("ORDER_DETAILS_OPTION");
                }));
    }

    @Override
    public void sucessMake() {
        onFresh();
        EventBus.getDefault().post("ORDER_DETAILS_OPTION");
    }

    /**
     * Only "ORDER_UP_DATE" triggers a reload; the "ORDER_DETAILS_OPTION" this screen posts is not
     * handled here, so its own broadcasts do not reload it twice.
     */
    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case "ORDER_UP_DATE":
                onFresh();
                break;
        }
    }

    /**
     * Reloads the details with the two-key map from getUpMap and the bill records with the
     * original map built in initView.
     */
    private void onFresh() {
        presenter.getDetailsData(getUpMap(true));
        presenter.getBillRecord(map);

    }

    /**
     * Goods added from another screen arrive as this event; the order id is filled in so the
     * request targets the order shown here.
     */
    @Subscribe
    public void onAddGoodsEvent(OrderDetailsAddGoodsPostBean bean) {
        bean.setOrder_id(orderId);
        presenter.orderDetailsAddGoods(bean);
    }

    /**
     * Saves the tapped row's goods id, unique id, position, attribute list and the row itself for
     * numCallBack, then opens the quantity dialog. The dialog is created once with this as its
     * callback and reused; the current count is filled in after show.
     */
    @Override
    public void itemEditeClick(int position, OrderDetailsBean.DataBean.GoodDetailsBean good) {
        imgList.clear();
        goodsId = good.getGoods_id();
        uniqueId = good.getUnique_id();
        this.position = position;
        attrList = good.getGoods_attr_idlist();
        goodDetailsBean = good;
        if (customEdietDialog == null) {
            customEdietDialog = new CustomEdietDialog(this, "修改数量", "确定", "我再想想");
            customEdietDialog.setCallBack(this);

        }
        customEdietDialog.show();
        customEdietDialog.setEditeText(good.getGood_count());


    }


    @Override
    public void itemDeleteClick(int position, OrderDetailsBean.DataBean.GoodDetailsBean good) {
        this.position = position;
        // Deletion is sent only after confirmation, with operation code "3" and the row's id,
        // attribute list, goods id and goods count; success lands in sucessOption.
        DialogUtils.showDeleteDialog(this,
                getString(R.string.is_sure_delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderDetailsAddGoodsPostBean bean = new OrderDetailsAddGoodsPostBean(orderId, "3", good.getId(), good.getGoods_attr_idlist(), good.getGoods_id(), good.getGoods_num(), null, null);
                        presenter.orderDetailsAddGoods(bean);
                    }
                });
    }

    /**
     * Shows a row's nested detail entries in a bottom dialog that is created once and reused.
     */
    @Override
    public void expandClick(List<OrderDetailsBean.DataBean.GoodDetailsBean.GoodsDetailsX> goodDetails) {
        if (orderDetailsBottomDialog == null) {
            orderDetailsBottomDialog = new OrderDetailsBottomDialog(this);
        }
        orderDetailsBottomDialog.showWithData(goodDetails);
    }

    @Override
    public void numCallBack(String num) {
        double number = StringUtil.checkStringBlankDouble(num);
        // Rounds the entered amount up to whole units: entering 25 with goods_unit_num 10 gives
        // ceil(2.5) = 3. A unit size that does not parse as a number makes parseDouble throw; a
        // unit size of 0 turns a positive entry into Integer.MAX_VALUE after the int cast.
        int buyCount = (int) Math.ceil(StringUtil.checkStringBlankDouble(num) / Double.parseDouble(goodDetailsBean.getGoods_unit_num()));
        // Rows with sale_by_package 0 compare the raw entered number against the minimum worked
        // out from min_order and the unit size; other rows compare the rounded unit count with
        // min_order, so with min_order 5 a buyCount of 3 is rejected. A rejected value shows a
        // toast and sends nothing.
        if (goodDetailsBean.getSale_by_package() == 0) {
            if (number < StringUtil.getDoubleMoney(goodDetailsBean.getMin_order(), goodDetailsBean.getGoods_unit_num())) {
                ToastUtils.showCenter(this, "起订量不能小于 " + StringUtil.getMoney(goodDetailsBean.getMin_order(), goodDetailsBean.getGoods_unit_num()) + goodDetailsBean.getGoods_sale_unit());
                return;
            }
        } else {
            if (buyCount < Double.parseDouble(goodDetailsBean.getMin_order())) {
                ToastUtils.showCenter(this, "起订量不能小于 " + StringUtil.getMoney(goodDetailsBean.getMin_order(), goodDetailsBean.getGoods_unit_num()) + goodDetailsBean.getGoods_sale_unit());
                return;
            }
        }

        // The list is cleared so the request carries exactly one entry: the edited row with its
        // rounded count and inquiry detail id.
        postGoodsList.clear();
        goodsListBean = new GoodsList(null, null, null, null);
        goodsListBean.setNum(String.valueOf(buyCount));
        goodsListBean.setId(goodDetailsBean.getId());
        goodsListBean.setInquiry_detail_id(goodDetailsBean.getInquiry_detail_id());
        postGoodsList.add(goodsListBean);
        // Operation code "4" sends the rounded count and the raw input together; sucessOption
        // shows the modify toast and refreshes.
        OrderDetailsAddGoodsPostBean bean = new OrderDetailsAddGoodsPostBean(orderId, "4", goodDetailsBean.getId(), attrList, goodsId, String.valueOf(buyCount), num, postGoodsList);
        presenter.orderDetailsAddGoods(bean);
    }

}
