/*
 * Shows one order's details. The intent supplies an order id, an order type and whether action
 * buttons appear. initData asks OrderSaleDetailsPresenter for the order, and orderDetailsSuccess
 * then fills the address, status, goods list, buttons and the info rows built by
 * initOrderInfoList. Button clicks return through onClick and are dispatched by their label to
 * dialogs, presenter calls or other screens. Each successful action sets markRefresh and reloads
 * the order, and leaving by back key or goBack returns RESULT_OK only when markRefresh was set.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.OrderDetailsGoodsAdapter
import com.tallafen.banmacang.adapter.OrderDetailsInfoAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.EventBusModel
import com.tallafen.banmacang.bean.OrderDetailsInfo
import com.tallafen.banmacang.bean.OrderSaleDetailsBean
import com.tallafen.banmacang.bean.OrderSaleDetailsData
import com.tallafen.banmacang.contract.OrderSaleDetailsContract
import com.tallafen.banmacang.presenter.OrderSaleDetailsPresenter
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.OrderBtnUtils
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.utils.ToastUtils
import org.greenrobot.eventbus.Subscribe

class OrderBJDetailsActivity : BaseTitleActivity<OrderSaleDetailsContract.OrderSaleDetailsPresenter>(),
        OrderSaleDetailsContract.OrderSaleDetailsView<OrderSaleDetailsContract.OrderSaleDetailsPresenter>,
        View.OnClickListener {
    private val orderDetailsGoodsAdapter by lazy { OrderDetailsGoodsAdapter(this) }
    /**
     * Empty when the extra is missing, so the presenter is then asked for an empty id.
     */
    private val orderId by lazy { intent.getStringExtra("ORDER_ID") ?: "" }
    /**
     * Selects the row layout in initOrderInfoList; only "1" and "2" produce rows, and any other
     * value leaves the info list empty.
     */
    private val orderType by lazy { intent.getStringExtra("ORDER_TYPE") ?: "" }
    /**
     * Set whenever an action here succeeds and read only by setResultOk when the screen closes, so
     * the opener learns the order may have changed.
     */
    private var markRefresh = false
    /**
     * Created in initView rather than at declaration because it needs orderType from the intent.
     */
    private lateinit var orderDetailsInfoAdapter: OrderDetailsInfoAdapter
    /**
     * One list reused for every load: cleared and refilled by initOrderInfoList, then handed to
     * the info adapter.
     */
    private val orderDetailsInfo = ArrayList<OrderDetailsInfo>()
    /**
     * The three bottom buttons in fixed order, handed to OrderBtnUtils together with this activity
     * as their click listener.
     */
    private val btnViews = ArrayList<TextView>()
    /**
     * Defaults to true, so the first intentActivity overload, which never sets this extra, shows
     * the buttons.
     */
    private val isShowBtn by lazy { intent.getBooleanExtra("ORDER_SHOW_BTN", true) }
    private val loginType by lazy { SharePreferencesUtil.getString(mContext, "USER_ROLE") }
    /**
     * Assigned only in orderDetailsSuccess; reading it before the first load completes throws
     * UninitializedPropertyAccessException, and both initOrderInfoList and the click actions read
     * it.
     */
    private lateinit var orderSaleDetailsData: OrderSaleDetailsData

    companion object {
        /**
         * Leaves ORDER_SHOW_BTN unset, so the opened screen shows its buttons.
         */
        fun intentActivity(mContext: Context, orderType: String, orderId: String): Intent {
            return Intent(mContext, OrderBJDetailsActivity::class.java).apply {
                putExtra("ORDER_ID", orderId)
                putExtra("ORDER_TYPE", orderType)
            }
        }

        fun intentActivity(mContext: Context, orderType: String, orderId: String, isShowBtn: Boolean): Intent {
            return Intent(mContext, OrderBJDetailsActivity::class.java).apply {
                putExtra("ORDER_ID", orderId)
                putExtra("ORDER_TYPE", orderType)
                putExtra("ORDER_SHOW_BTN", isShowBtn)
            }
        }
    }

    override fun setContentView(): Int {
        return R.layout.app_activity_order_details
    }

    /**
     * Wires both lists to their adapters and collects the buttons; the adapters receive data later
     * from orderDetailsSuccess.
     */
    override fun initView() {
        setHeadTitle("订单详情")
        orderDetailsInfoAdapter = OrderDetailsInfoAdapter(this, orderType)
        findViewById<RecyclerView>(R.id.rv_order_details_goods).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = orderDetailsGoodsAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            isFocusableInTouchMode = false
        }
        findViewById<RecyclerView>(R.id.rv_order_details_info).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = orderDetailsInfoAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            isFocusableInTouchMode = false
        }
        findViewById<TextView>(R.id.tv_order_details_logistics_title).setOnClickListener {
            startActivity(LogisticsDetailsActivity::class.java)
        }
        // Insertion order fixes which view is first, second and third when the list reaches
        // OrderBtnUtils.
        btnViews.apply {
            add(findViewById(R.id.tv_order_details_btn_one))
            add(findViewById(R.id.tv_order_details_btn_two))
            add(findViewById(R.id.tv_order_details_btn_three))
        }
    }

    override fun initData() {
        // Creates the presenter with this activity as its view and requests the order; every later
        // reload reuses this presenter.
        presenter = OrderSaleDetailsPresenter(this)
        presenter.getOrderDetails(orderId)
    }

    /**
     * Runs for the first load and for every reload, so each view it touches is overwritten. Null
     * name, phone, address and shop fields show as empty text.
     */
    override fun orderDetailsSuccess(orderSaleDetailsBean: OrderSaleDetailsBean) {
        orderSaleDetailsBean.data.let {
            orderSaleDetailsData = it
            findViewById<TextView>(R.id.tv_order_details_address_title).text = it.receive_name ?: ""
            findViewById<TextView>(R.id.tv_order_details_address_phone).text = it.receive_phone
                    ?: ""
            findViewById<TextView>(R.id.tv_order_details_address).text = it.receive_address ?: ""
            findViewById<TextView>(R.id.tv_order_details_status).text = (StringUtil.getOrderStatusName(it.order_status
                    ?: ""))
            findViewById<TextView>(R.id.tv_order_details_shop_title).text = it.store_name ?: ""
            // The flag is set before the data so goods rows bind with this order's value; a blank
            // or null activity_id gives false.
            orderDetailsGoodsAdapter.isSpike = !it.activity_id.isNullOrBlank()
            orderDetailsGoodsAdapter.setDataList(orderSaleDetailsBean.data.goods_details)
            //判断展示按钮
            if (isShowBtn) {
                // refund_button and red_status go onto the shared OrderBtnUtils instance before
                // setOrderBuyClickListener is called. Because this activity is passed as the
                // listener, the button clicks land in onClick.
                OrderBtnUtils.getInstance().refundButton = it.refund_button
                OrderBtnUtils.getInstance().radStatus = it.red_status ?: ""
                OrderBtnUtils.getInstance().setOrderBuyClickListener(btnViews, it.order_status, orderType, this)
            } else {
                // INVISIBLE keeps the bottom background's space in the layout while hiding it.
                findViewById<View>(R.id.view_order_details_bottom_bg).visibility = View.INVISIBLE
            }
            //设置图片
            val drawableStart = when (it.order_status) {
                "6", "8" -> ContextCompat.getDrawable(mContext, R.mipmap.ic_waiting_for_receiving)!!
                "9" -> ContextCompat.getDrawable(mContext, R.mipmap.ic_order_details_complete)!!
                "16" -> ContextCompat.getDrawable(mContext, R.mipmap.ic_order_details_no_payment)!!
                "17" -> ContextCompat.getDrawable(mContext, R.mipmap.ic_order_evaluate)!!
                "13" -> ContextCompat.getDrawable(mContext, R.mipmap.ic_order_details_close)!!
                else -> {
                    // Any status not listed above, including null, uses the same icon as 6 and 8.
                    ContextCompat.getDrawable(mContext, R.mipmap.ic_waiting_for_receiving)!!
                }
            }
            // Puts the chosen icon at the start of the status text and clears the other three
            // sides.
            findViewById<TextView>(R.id.tv_order_details_status).setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null)
            // Called last, after orderSaleDetailsData is assigned, because initOrderInfoList reads
            // it.
            initOrderInfoList()
        }
    }

    /**
     * Rebuilds the label/value rows for the loaded order. Type "2" lists the id, times and payment
     * method before the amounts. Type "1" lists the amounts first, adds the 推广奖金, 订单佣金 and 入账金额
     * rows, then the times. Optional rows appear only when their value is present.
     */
    private fun initOrderInfoList() {
        orderDetailsInfo.clear()
        when (orderType) {
            "2" -> {
                orderDetailsInfo.add(OrderDetailsInfo("订单编号", orderSaleDetailsData.order_id ?: "",))
                //有订单类型才展示订单类型
                if (!StringUtil.isBlank(orderSaleDetailsData.order_species)) {
                    orderDetailsInfo.add(OrderDetailsInfo("订单类型", orderSaleDetailsData.order_species,))
                }
                // Each timestamp is multiplied by 1000 before milliseconds2String, so a ctime of 5
                // becomes 5000 ms; pay_time and close_time are handled the same way.
                orderDetailsInfo.add(OrderDetailsInfo("下单时间", TimeUtils.milliseconds2String(orderSaleDetailsData.ctime * 1000, TimeUtils.ORDER_SDF)))
                orderDetailsInfo.add(OrderDetailsInfo("支付方式", StringUtil.getOrderPayStatus(orderSaleDetailsData.pay_method
                        ?: "")))
                orderDetailsInfo.add(OrderDetailsInfo("支付时间", TimeUtils.milliseconds2String(orderSaleDetailsData.pay_time * 1000, TimeUtils.ORDER_SDF)))
                // A close_time of 0 or less adds no 关闭时间 row.
                if (orderSaleDetailsData.close_time > 0) {
                    orderDetailsInfo.add(OrderDetailsInfo("关闭时间", TimeUtils.milliseconds2String(orderSaleDetailsData.close_time * 1000, TimeUtils.ORDER_SDF)))
                }
                orderDetailsInfo.add(OrderDetailsInfo("订单总额", orderSaleDetailsData.sale_offer_amount ?: "0.00"))
                // A discount row is added only when checkStringBlankDouble returns more than zero,
                // so a value of 0.00 is skipped and 5.00 is shown.
                if (StringUtil.checkStringBlankDouble(orderSaleDetailsData.order_discount) > 0) {
                    orderDetailsInfo.add(OrderDetailsInfo("会员优惠", orderSaleDetailsData.order_discount ?: "0.00"))
                }
                if (StringUtil.checkStringBlankDouble(orderSaleDetailsData.discount_limit) > 0) {
                    orderDetailsInfo.add(OrderDetailsInfo("优惠券优惠", orderSaleDetailsData.discount_limit ?: "0.00"))
                }
                orderDetailsInfo.add(OrderDetailsInfo("实付金额", orderSaleDetailsData.offer_amount ?: "0.00"))
                if (!StringUtil.isBlank(orderSaleDetailsData.remarks)) {
                    orderDetailsInfo.add(OrderDetailsInfo("订单备注", orderSaleDetailsData.remarks))
                }
            }
            "1" -> {
                orderDetailsInfo.add(OrderDetailsInfo("订单编号", orderSaleDetailsData.order_id ?: ""))
                //有订单类型才展示订单类型
                if (!StringUtil.isBlank(orderSaleDetailsData.order_species)) {
                    orderDetailsInfo.add(OrderDetailsInfo("订单类型", orderSaleDetailsData.order_species,))
                }
                orderDetailsInfo.add(OrderDetailsInfo("订单总额", orderSaleDetailsData.sale_offer_amount ?: "0.00"))
                if (StringUtil.checkStringBlankDouble(orderSaleDetailsData.order_discount) > 0) {
                    orderDetailsInfo.add(OrderDetailsInfo("会员优惠", orderSaleDetailsData.order_discount ?: "0.00"))
                }
                // In type "1" the paid amount comes before the coupon row, while type "2" puts it
                // after both discount rows.
                orderDetailsInfo.add(OrderDetailsInfo("实付金额", orderSaleDetailsData.offer_amount ?: "0.00"))
                if (StringUtil.checkStringBlankDouble(orderSaleDetailsData.discount_limit) > 0) {
                    orderDetailsInfo.add(OrderDetailsInfo("优惠券优惠", orderSaleDetailsData.discount_limit ?: "0.00"))
                }
                orderDetailsInfo.add(OrderDetailsInfo("推广奖金", orderSaleDetailsData.entry_price ?: "0.00"))
                orderDetailsInfo.add(OrderDetailsInfo("订单佣金", orderSaleDetailsData.commission_amount ?: "0.00"))
                orderDetailsInfo.add(OrderDetailsInfo("入账金额", orderSaleDetailsData.real_price ?: "0.00"))
                orderDetailsInfo.add(OrderDetailsInfo("下单时间", TimeUtils.milliseconds2String(orderSaleDetailsData.ctime * 1000, TimeUtils.ORDER_SDF)))
                orderDetailsInfo.add(OrderDetailsInfo("支付方式", StringUtil.getOrderPayStatus(orderSaleDetailsData.pay_method
                        ?: "")))
                orderDetailsInfo.add(OrderDetailsInfo("支付时间", TimeUtils.milliseconds2String(orderSaleDetailsData.pay_time * 1000, TimeUtils.ORDER_SDF)))
                if (orderSaleDetailsData.close_time > 0) {
                    orderDetailsInfo.add(OrderDetailsInfo("关闭时间", TimeUtils.milliseconds2String(orderSaleDetailsData.close_time * 1000, TimeUtils.ORDER_SDF)))
                }
                if (!StringUtil.isBlank(orderSaleDetailsData.remarks)) {
                    orderDetailsInfo.add(OrderDetailsInfo("订单备注", orderSaleDetailsData.remarks))
                }
            }
        }
        // Passes the same list instance on every reload; the adapter decides what setDataList does
        // with it.
        orderDetailsInfoAdapter.setDataList(orderDetailsInfo)
    }

    /**
     * The cast assumes every registered view is a TextView; its current label, as set through
     * OrderBtnUtils, selects the action.
     */
    override fun onClick(v: View?) {
        intentItemActivity((v as TextView).text.toString())
    }

    /**
     * Labels must match these strings exactly. Unmatched labels do nothing, and so does 付款, whose
     * branch is empty.
     */
    private fun intentItemActivity(btnText: String) {
        when (btnText) {
            //取消订单
            "取消订单" ->
                DialogUtils.showDeleteDialog(this, "确定删除该订单吗？") {
                    // On success deleteOrderSuccess marks the order changed and reloads it rather
                    // than closing the screen.
                    presenter.deleteOrder(orderId)
                }
            //确认收货
            "确认收货" ->
                DialogUtils.showDeleteDialog(this, if (orderSaleDetailsData.red_status == "4") "确认后就会撤销退款" else "确定已收到货吗？") {
                    presenter.putOrderConfirm(orderId)
                }
            //查看物流
            "查看物流" ->
                LogisticsBJDetailsActivity.intentActivity(this, orderId)
            //付款
            "付款" -> {

            }
            //评价
            "评价" ->
                addDisposable(avoidOnResult.startForResult(OrderEvaluationActivity.intentResultActivity(this, orderId, orderSaleDetailsData.store_id?: "", 0))
                        .filter { it.resultCode == RESULT_OK }
                        .subscribe {
                            // Only a RESULT_OK from the evaluation screen gets past the filter;
                            // any other result leaves markRefresh and the shown data unchanged.
                            markRefresh = true
                            presenter.getOrderDetails(orderId)
                        })
            //查看评价
            "查看评价" ->
                OrderEvaluationActivity.intentActivity(this, orderId, orderSaleDetailsData.store_id?: "", 1)
            //申请退款
            "申请退款" ->
                if (orderSaleDetailsData.red_status == "4" || orderSaleDetailsData.red_status == "5" || orderSaleDetailsData.red_status == "6") {
                    // red_status "4", "5" or "6" opens the refund details with mode 1. Any other
                    // value, including null, opens a new refund request carrying the paid amount,
                    // or an empty string when it is null.
                    addDisposable(avoidOnResult.startForResult(RefundDetailsActivity.intentActivity(mContext, orderId, 1))
                            .filter { it.resultCode == RESULT_OK }
                            .subscribe {
                                markRefresh = true
                                presenter.getOrderDetails(orderId)
                            })
                } else {
                    addDisposable(avoidOnResult.startForResult(RefundRequestActivity.intentActivity(mContext, orderId, orderSaleDetailsData.offer_amount
                            ?: ""))
                            .filter { it.resultCode == RESULT_OK }
                            .subscribe {
                                markRefresh = true
                                presenter.getOrderDetails(orderId)

                            })
                }
            //处理
            "处理" ->
                addDisposable(avoidOnResult.startForResult(RefundDetailsActivity.intentActivity(mContext, orderId, 1))
                        .filter { it.resultCode == RESULT_OK }
                        .subscribe {
                            markRefresh = true
                            presenter.getOrderDetails(orderId)
                        })
            //发货
            "发货" ->
                addDisposable(avoidOnResult.startForResult(GoodsShipActivity.intentActivity(mContext, orderId))
                        .filter { it.resultCode == RESULT_OK }
                        .subscribe {
                            // Same pattern as the other result-driven actions: an OK result from
                            // the ship screen marks the change and reloads.
                            markRefresh = true
                            presenter.getOrderDetails(orderId)
                        })
        }
    }

    override fun deleteOrderSuccess() {
        markRefresh = true
        ToastUtils.showCenter(mContext, "关闭成功")
        presenter.getOrderDetails(orderId)
    }

    /**
     * Like deleteOrderSuccess, the screen stays open and shows the reloaded status.
     */
    override fun putOrderConfirmSuccess() {
        markRefresh = true
        ToastUtils.showCenter(mContext, "收货成功")
        presenter.getOrderDetails(orderId)
    }

    /**
     * On back key down, this method sets the result and finishes without calling super, so the
     * base class never handles that event. Key-up and all other keys go to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            setResultOk()
            finish()
            false
        } else super.dispatchKeyEvent(event)
    }

    /**
     * Without markRefresh no result is set, so unless another result was set earlier the opener
     * receives the Android default, RESULT_CANCELED.
     */
    private fun setResultOk() {
        if (markRefresh) {
            setResult(Activity.RESULT_OK)
        }
    }

    /**
     * The title-bar back path applies the same result rule before the base goBack runs.
     */
    override fun goBack() {
        setResultOk()
        super.goBack()
    }

    @Subscribe
    fun onEvent(msg: EventBusModel.CommMsgModel) {
        presenter.getOrderDetails(orderId)
    }

    @Subscribe
    fun onEvent(msg: String) {
        finish()
    }

    override fun setEventBusRegister(): Boolean {
        return true
    }

}
