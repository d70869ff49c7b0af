/*
 * Shows one order type's orders split into status tabs, with pull-to-refresh and paged loading,
 * and turns each row's button label into a status-changing request. intentActivity passes the
 * type, and initView derives the title and starting status and asks the presenter for tab titles.
 * sucessOrderTitle builds the tabs and loads page one, and sucessList appends each returned page.
 * Row actions mostly confirm in a dialog and call the presenter; their success callbacks, tab
 * changes and an ORDER_UP_DATE EventBus string all reload from page one. page, has_next and
 * order_list are state shared by refresh, load-more and the list callback.
 */
package com.tallafen.banmacang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.mytablayout.TabLayout;
import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.OrderAdapter;
import com.tallafen.banmacang.base.BaseTitleActivity;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.OrderBean;
import com.tallafen.banmacang.bean.OrderTitleBean;
import com.tallafen.banmacang.bean.SubcribeBuyPostBean;
import com.tallafen.banmacang.contract.OrderContract;
import com.tallafen.banmacang.presenter.OrderPresenter;
import com.tallafen.banmacang.utils.DialogUtils;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.utils.avoidonresult.ActivityResultInfo;
import com.tallafen.banmacang.widget.refreshload.DefaultFooter;
import com.tallafen.banmacang.widget.refreshload.DefaultHeader;
import com.tallafen.banmacang.widget.refreshload.SpringView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 订单
 */
@Deprecated
public class OrderActivity extends BaseTitleActivity<OrderContract.OrderPresenter> implements OrderContract.OrderView<OrderContract.OrderPresenter>, OrderAdapter.CallBack, SpringView.OnFreshListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sv)
    SpringView sv;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.rl_order_empty)
    LinearLayout rlEmpty;
    private OrderAdapter mAdapter;
    private boolean isMaxAlpha = false;
    private int mHeight;
    private int top;
    /**
     * Page last requested. getMap resets it to 1 or advances it, and getUpMap also resets it.
     */
    private int page = 1;
    private int orderType;//1:认购单，2:销售单，3:采购单
    /**
     * Taken from the latest list response; when false, onLoadmore stops without a request.
     */
    private boolean has_next;
    /**
     * Status filter for list requests. initView sets it per order type, then the first tab and
     * each tab selection replace it.
     */
    private String orderStatus;
    /**
     * The same instance is cleared and refilled for every list request.
     */
    private Map<String, String> map;
    /**
     * Tab entries in tab order; the selected tab's position indexes this list for its status.
     */
    private List<OrderTitleBean.DataBean> data;
    /**
     * Target status for the next status update, set by the row action just before the request.
     */
    private String upStatus = "";
    /**
     * Order type for conversion requests; when blank, getUpMap falls back to orderType.
     */
    private String uporder_type = "";
    private String orderTitle;
    private String roleType;
    private String orderId;
    /**
     * Accumulates the rows of every page loaded since the last reset and is handed whole to the
     * adapter.
     */
    private List<OrderBean.DataBean.OrderListBean> order_list = new ArrayList<>();
    private SubcribeBuyPostBean subcribeBuyPostBean;
    private Map<String, String> upMap;


    public static void intentActivity(Viewable viewable, int orderType) {
        Bundle bundle = new Bundle();
        // Read back in initView, where a missing extra means type 1.
        bundle.putInt("ORDER_TYPE", orderType);
        viewable.startActivity(OrderActivity.class, bundle);
    }

    @Override
    public void initView() {
        initPermissionCallBack();
        sv.setType(SpringView.Type.FOLLOW);
        sv.setFooter(new DefaultFooter(this));
        sv.setHeader(new DefaultHeader(this));
        sv.setListener(this);

        orderType = getIntent().getIntExtra("ORDER_TYPE", 1);
        roleType = SharePreferencesUtil.getString(this, "USER_GROUP_TYPE");
        mAdapter = new OrderAdapter(this);
        mAdapter.setCallback(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        // Sale and purchase lists both start with status "2". Any other type leaves orderTitle and
        // orderStatus null until the tabs arrive.
        switch (orderType) {
            case 1:
                orderTitle = getString(R.string.subcribe_order);
                orderStatus = "1";
                break;
            case 2:
                orderTitle = getString(R.string.sale_order);
                orderStatus = "2";
                break;
            case 3:
                orderTitle = getString(R.string.buy_order);
                orderStatus = "2";
                break;
        }
        presenter = new OrderPresenter(this);
        // The list itself is requested only after the tab titles return, in sucessOrderTitle.
        presenter.orderTitle(String.valueOf(orderType));
    }

    @Override
    public void initData() {
    }

    @Override
    public int setContentView() {
        return R.layout.activity_order;
    }

    @OnClick({R.id.iv_back_click})
    public void click(View v) {
        switch (v.getId()){
            case R.id.iv_back_click:
                finish();
                break;
        }
    }

    /**
     * Builds the list query: isPage true starts over, false asks for the next page. The page size
     * is fixed at 10.
     */
    private Map<String, String> getMap(boolean isPage) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.clear();
        // Example: a refresh requests page 1 with an empty list, and two later load-mores request
        // pages 2 and 3, each appended by sucessList.
        if (isPage) {
            order_list.clear();
            page = 1;
        } else {
            page++;
        }
        map.put("page", String.valueOf(page));
        map.put("size", "10");
        map.put("order_type", String.valueOf(orderType));
        map.put("order_status", orderStatus);
        return map;
    }

    /**
     * Builds the status-update query. It also empties the list and resets page, so the reload
     * after success starts clean.
     */
    private Map<String, String> getUpMap(boolean isPage) {
        page = 1;
        order_list.clear();
        if (upMap == null) {
            upMap = new HashMap<>();
        }
        upMap.clear();
        // Example: "作废" on a subscription list (type 1) sends order_type "1", order_status "5" and
        // the row's order_id.
        upMap.put("order_type", StringUtil.isBlank(uporder_type) ? String.valueOf(orderType) : uporder_type);
        upMap.put("order_status", upStatus);
        upMap.put("order_id", orderId);
        return upMap;
    }

    @Override
    public void sucessList(OrderBean.DataBean data) {
        // Stops whichever indicator, refresh or load-more, started the request.
        sv.onFinishFreshAndLoad();
        has_next = data.isHas_next();
        // A null page list adds nothing, but the adapter and the empty state are still updated.
        if (data.getOrder_list() != null)
            order_list.addAll(data.getOrder_list());
        mAdapter.setmData(order_list, orderType);
        showEmpty(mAdapter.getItemCount() == 0);
    }

    @Override
    public void sucessUpStatus() {
        showToast("状态更新成功");
        // Reloads from page one so the changed order shows its new status.
        presenter.getOrderList(getMap(true));
    }

    @Override
    public void sucessOrderTitle(OrderTitleBean data) {
        this.data = data.getData();
        // With no tabs, orderStatus keeps the value chosen in initView.
        if (this.data != null && this.data.size() > 0) {
            orderStatus = this.data.get(0).getOrder_status();
            for (int i = 0; i < this.data.size(); i++) {
                tablayout.addTab(tablayout.newTab().setText(this.data.get(i).getStatus()));
            }
        }


        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Relies on the tabs having been added in the same order as this.data.
                orderStatus = OrderActivity.this.data.get(position).getOrder_status();
                presenter.getOrderList(getMap(true));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Loads page one for the first tab explicitly.
        presenter.getOrderList(getMap(true));
    }

    @Override
    public void sucessPublish() {
        showToast(getString(R.string.publish_buy_sucess));
        // The refresh starts again from page one.
        onRefresh();
    }

    @Override
    public void sucessSend() {
        showToast(getString(R.string.send_goods_sucess));
        onRefresh();
    }

    /**
     * 根据条目按钮的文字处理订单状态
     */
    @Override
    public void upStatusClick(int position, String orderId, String title) {
        this.orderId = orderId;
        // Cleared so getUpMap uses the list's own type unless an action below sets a conversion
        // type.
        uporder_type = "";//重置订单类型
        // Titles must match the row button text exactly; an unmatched title does nothing.
        switch (title) {
            case "验收":
                // Status "9" is passed to NewCheckActivity together with the order id and type.
                upStatus = "9";
                NewCheckActivity.Companion.intentActivity(this, orderId, upStatus, orderType);
                break;
            case "发货":
                DialogUtils.showMakeSureDialog(this, getString(R.string.send_goods), getString(R.string.is_sure_send_goods), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayMap<String, String> map = new ArrayMap<>();
                        map.put("order_id", orderId);
                        presenter.sendGoods(map);
                    }
                });
                break;
            //发布采购分两个角色，coc调用另一个接口，其它的走下面流程
            case "发布采购":
                DialogUtils.showMakeSureDialog(this, getString(R.string.publish_buy_order), getString(R.string.is_sure_publish_buy_order), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The coc role publishes by order id alone. Other roles convert the order
                        // into a purchase order (type 3, status 2).
                        if ("coc".equals(roleType)) {
                            ArrayMap<String, String> map = new ArrayMap<>();
                            map.put("order_id", orderId);
                            presenter.publishBuy(map);
                            return;
                        }
                        upStatus = "2";
                        uporder_type = "3";
                        // One post bean is reused and overwritten by each conversion.
                        if (subcribeBuyPostBean == null) {
                            subcribeBuyPostBean = new SubcribeBuyPostBean();
                        }
                        subcribeBuyPostBean.setOrder_type(uporder_type);
                        subcribeBuyPostBean.setOrder_status(upStatus);
                        subcribeBuyPostBean.setOrder_id(orderId);
                        presenter.subCribeBuy(subcribeBuyPostBean);
                    }
                });
                break;
            case "作废":
                DialogUtils.showMakeSureDialog(this, getString(R.string.to_no_use), getString(R.string.is_sure_to_no_use), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        upStatus = "5";
                        presenter.upOrderStatus(getUpMap(true));
                    }
                });
                break;
            case "生成销售单":
                DialogUtils.showMakeSureDialog(this, getString(R.string.make_sale_order), getString(R.string.is_sure_make_sale_order), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        upStatus = "2";
                        uporder_type = "2";
                        if (subcribeBuyPostBean == null) {
                            subcribeBuyPostBean = new SubcribeBuyPostBean();
                        }
                        subcribeBuyPostBean.setOrder_type(uporder_type);
                        subcribeBuyPostBean.setOrder_status(upStatus);
                        subcribeBuyPostBean.setOrder_id(orderId);
                        presenter.subCribeBuy(subcribeBuyPostBean);
                    }
                });
                break;
            case "订单完成":
                DialogUtils.showMakeSureDialog(this, getString(R.string.order_finish), getString(R.string.is_sure_finish_this_order), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        upStatus = "9";
                        // Completion sends the same status "9" as acceptance, but directly through
                        // upOrderStatus.
                        presenter.upOrderStatus(getUpMap(true));
                    }
                });
                break;
            case "询货":
                upStatus = "2";
                NewCheckActivity.Companion.intentActivity(this, orderId, upStatus, orderType);
                break;
            case "确认订单":
                // For coc on subscription orders, confirmation goes through GoodsStockActivity,
                // and the list refreshes only when that screen returns RESULT_OK.
                if ("coc".equals(roleType) && orderType == 1) {
                    Intent intent = new Intent(this, GoodsStockActivity.class);
                    intent.putExtra("id", orderId);
                    addDisposable(getAvoidOnResult().startForResult(intent)
                            .filter(resultInfo -> resultInfo.getResultCode() == Activity.RESULT_OK)
                            .subscribe(new Consumer<ActivityResultInfo>() {
                                @Override
                                public void accept(ActivityResultInfo activityResultInfo) throws Exception {
                                    onRefresh();
                                }
                            }));
                } else
                    DialogUtils.showMakeSureDialog(this, getString(R.string.sure_order), getString(R.string.is_sure_this_order), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Other roles or order types confirm by setting status "3".
                            upStatus = "3";
                            presenter.upOrderStatus(getUpMap(true));
                        }
                    });
                break;
        }
    }

    @Override
    public void onRefresh() {
        presenter.getOrderList(getMap(true));
    }

    @Override
    public void onLoadmore() {
        // No request is made here, so sucessList will not run; the indicator has to be stopped
        // here instead.
        if (!has_next) {
            showToast(getString(R.string.no_more_data));
            sv.onFinishFreshAndLoad();
            return;
        }
        presenter.getOrderList(getMap(false));
    }


    private void initPermissionCallBack() {
    }

    public void showEmpty(boolean isVisible) {
        // Exactly one of the list container and the empty view is visible.
        sv.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        rlEmpty.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean setEventBusRegister() {
        // Returning true opts this screen into EventBus delivery, so onEvent below receives posts.
        return true;
    }

    @Subscribe
    public void onEvent(String event) {
        // Any other string posted on the bus is ignored.
        if ("ORDER_UP_DATE".equals(event)) {
            presenter.getOrderList(getMap(true));
        }
    }

}
