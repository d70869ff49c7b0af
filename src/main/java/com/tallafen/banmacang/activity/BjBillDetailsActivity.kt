/*
 * Shows the details of one wallet bill entry. intentActivity starts the screen with a
 * wallet-detail id in an extra; initData reads that id back and asks a BjBillDetailsPresenter for
 * the bill, and the presenter reports back through successBillDetailsBean. That callback branches
 * on trade_type, and for type 5 also on trade_name. Each branch fills a fixed header (title,
 * subtitle, amount and a left/right step indicator), then appends label/value rows to data, which
 * goes to the adapter. orderId and incomeType are written only in that callback and read by the
 * row click handler from initListener, so a click before the response arrives sees incomeType -1
 * and does nothing.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.BjBillDetailsAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.BjBillDetailsBean
import com.tallafen.banmacang.bean.TitleValueBean
import com.tallafen.banmacang.contract.BjBillDetailsContract
import com.tallafen.banmacang.presenter.BjBillDetailsPresenter
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.utils.spanMoneySize

/**
 * Serves both as the screen and as the view the presenter calls back into. The presenter property
 * is assigned in initData, so nothing may use it before initData has run.
 */
class BjBillDetailsActivity : BaseTitleActivity<BjBillDetailsContract.BjBillDetailsPresenter>(),
    BjBillDetailsContract.BjBillDetailsView<BjBillDetailsContract.BjBillDetailsPresenter> {
    companion object {
        /**
         * The extra key here must match the key read in initData. An empty id is passed through
         * unchanged, and initData then requests the bill for that empty id.
         */
        fun intentActivity(context: Context, walletDetailsId: String) {
            val intent = Intent(context, BjBillDetailsActivity::class.java)
            intent.putExtra("WALLET_DETAILS_ID", walletDetailsId)
            context.startActivity(intent)
        }
    }

    /**
     * Order id of the loaded entry. It stays empty until successBillDetailsBean runs and is passed
     * to OrderBJDetailsActivity when a row is clicked.
     */
    private var orderId = ""
    /**
     * -1 marks that no bill has loaded yet. Only the value 1, copied from details.income_type,
     * lets a row click open the order screen.
     */
    private var incomeType = -1

    /**
     * Layout that holds the header views and the rv_list looked up by id in initView and
     * successBillDetailsBean.
     */
    override fun setContentView(): Int {
        return R.layout.activity_bj_bill_details
    }

    /**
     * Rows handed to the adapter. successBillDetailsBean only appends to this list and does not
     * clear it, so rows from an earlier call stay in it.
     */
    private val data = arrayListOf<TitleValueBean>()
    /**
     * Built on first access, whether that happens in initView when the adapter is attached or in
     * initListener when the click callback is registered.
     */
    private val mAdapter by lazy { BjBillDetailsAdapter(this) }

    override fun initView() {
        setHeadTitle(getString(R.string.bill_details_str))
        setTypeFace(findViewById<TextView>(R.id.tv_money))
        findViewById<RecyclerView>(R.id.rv_list).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter

            // With nested scrolling off, the list takes no part in a parent's nested scroll.
            // setHasFixedSize tells RecyclerView that data changes do not alter the list's own
            // size.
            it.isNestedScrollingEnabled = false
            it.isFocusableInTouchMode = false
            it.setHasFixedSize(true)
        }
    }

    override fun initData() {
        // A missing extra becomes an empty id rather than null, and the request is still sent with
        // it.
        val walletDetailsId = intent.getStringExtra("WALLET_DETAILS_ID") ?: ""
        // The presenter is created here, right before its first use, because getBillDetails and
        // later callbacks depend on it.
        presenter = BjBillDetailsPresenter(this)
        presenter.getBillDetails(walletDetailsId)
    }

    override fun initListener() {
        super.initListener()
        // The callback does not look at which row was clicked. Any row click opens the order
        // details screen, but only when the loaded bill had income_type 1. It passes "1", the
        // saved orderId and false.
        mAdapter.billClickCallBack {
            if (incomeType == 1) {
                startActivity(OrderBJDetailsActivity.intentActivity(this, "1", orderId, false))
            }
        }
    }

    /**
     * Returns silently when the bean or its data.details is null, so the header keeps its layout
     * defaults, the list stays empty and the click fields keep their old values.
     */
    override fun successBillDetailsBean(billDetailsBean: BjBillDetailsBean?) {
        billDetailsBean ?: return
        val details = billDetailsBean.data?.details ?: return
        // Inside also, it is the row list data while this is still the activity. So this.orderId
        // and this.incomeType write the properties that the click handler in initListener reads.
        // The local orderId values declared in later branches shadow only the name inside their
        // branch and never touch the property.
        data.also {
            this.orderId = details.order_id
            this.incomeType = details.income_type
            // Each handled type sets the same header views and then appends rows. Trade types
            // outside the handled list, and type 5 with a trade_name other than 2, 3 or 4, fall
            // into empty else branches. In that case no view changes and no rows are added, but
            // setDataList still runs with the list.
            when (details.trade_type) {
                //1：充值 2：提现 3：订单交易 4：推广奖金 5：退款/营销活动费用 7：订单佣金 8：营销活动费用退款
                1 -> {
                    // The header amount is the yuan symbol followed by arrival_amount as it
                    // arrives, with 20 passed to spanMoneySize as its size argument.
                    val arrivalAmountStr =
                        "${getString(R.string.yuan_symbol)}${details.arrival_amount}"
                    findViewById<TextView>(R.id.tv_title).text = "账户充值"
                    findViewById<TextView>(R.id.tv_content).text = when (details.trade_channel) {
                        // Channel 4 gives the Alipay recharge subtitle and 5 the WeChat one. Any
                        // other channel leaves the subtitle empty.
                        4, 5 -> if (details.trade_channel == 4) "支付宝充值" else "微信充值"
                        else -> ""
                    }
                    findViewById<TextView>(R.id.tv_money).let {
                        it.text = spanMoneySize(this, arrivalAmountStr, 20)
                    }
                    // Every branch sets the left step icon to its active image. Only the right
                    // icon, the right label text and colour, and the connector line depend on
                    // status.
                    findViewById<ImageView>(R.id.iv_left_img).setImageResource(R.mipmap.ic_step_one_active)
                    findViewById<ImageView>(R.id.iv_right_img).setImageResource(
                        if (details.status == 1) R.mipmap.ic_step_three_active else R.mipmap.ic_step_three_inactive
                    )
                    // Timestamps are multiplied by 1000 before formatting, so the server values
                    // are treated as seconds: 1700000000 becomes 1700000000000 ms for
                    // milliseconds2String.
                    findViewById<TextView>(R.id.tv_left_content).text =
                        "发起充值\n${TimeUtils.milliseconds2String(details.ctime * 1000, TimeUtils.PAY_ORDER_SDF)}"
                    findViewById<TextView>(R.id.tv_right_content).let {
                        // With status 1 the right label shows the completion time from mtime on a
                        // second line, in orange. Any other status shows the bare label in the
                        // translucent grey colour.
                        it.text = if (details.status == 1)
                            "充值成功\n${TimeUtils.milliseconds2String(details.mtime * 1000, TimeUtils.PAY_ORDER_SDF)}"
                        else "充值成功"
                        it.setTextColor(
                            ContextCompat.getColor(
                                this,
                                if (details.status == 1) R.color.cl_fa6400 else R.color.a25_40000000
                            )
                        )
                    }
                    // The connector line to the right step is orange for status 1 and grey
                    // otherwise, matching the right icon and label.
                    findViewById<View>(R.id.view_right_line).setBackgroundResource(
                        if (details.status == 1) R.drawable.app_bg_fa6400_radius_1 else R.drawable.app_bg_e2e2e2_radius_1
                    )

                    // The header shows arrival_amount, while this recharge-amount row shows
                    // trade_amount. The two can differ when the entry has a deduction.
                    it.add(
                        TitleValueBean(
                            "充值金额",
                            "${getString(R.string.yuan_symbol)}${details.trade_amount}"
                        )
                    )
                    // The application-time and arrival-time rows are added whatever the status. So
                    // an unfinished recharge still lists a formatted mtime here, even though the
                    // header hides it.
                    val milliseconds2String =
                        TimeUtils.milliseconds2String(details.ctime * 1000, TimeUtils.PAY_ORDER_SDF)
                    it.add(TitleValueBean("申请时间", milliseconds2String))
                    val milliseconds2String1 =
                        TimeUtils.milliseconds2String(details.mtime * 1000, TimeUtils.PAY_ORDER_SDF)
                    it.add(TitleValueBean("到账时间", milliseconds2String1))
                    // Unlike the subtitle, this row names any channel other than 4 or 5 as balance
                    // instead of leaving it blank.
                    it.add(
                        TitleValueBean(
                            "充值方式",
                            when (details.trade_channel) {
                                4 -> "支付宝"
                                5 -> "微信"
                                else -> "余额"
                            }
                        )
                    )
                    // Both the recharge order number and the wallet serial number are shown as
                    // given; a null value would appear through the row's value type.
                    it.add(TitleValueBean("充值单号", details.trade_sn))
                    it.add(TitleValueBean("流水号", details.wallet_detail_sn))
                }
                2 -> {
                    val arrivalAmountStr =
                        "${getString(R.string.yuan_symbol)}${details.arrival_amount}"
                    // Channels 4, 8 and 9 give the Alipay account title, and 5, 10 and 11 give the
                    // WeChat account title. Any other channel leaves only the withdrawal prefix
                    // with a dash.
                    findViewById<TextView>(R.id.tv_title).text =
                        "提现到-" + when (details.trade_channel) {
                            4 -> "支付宝账户"
                            8, 9 -> "支付宝账户"
                            5 -> "微信账户"
                            10, 11 -> "微信账户"
                            else -> ""
                        }
                    // For withdrawals the subtitle is the payee account rather than a channel
                    // name.
                    findViewById<TextView>(R.id.tv_content).text = details.payee_account
                    findViewById<TextView>(R.id.tv_money).text =
                        spanMoneySize(this, arrivalAmountStr, 20)
                    findViewById<ImageView>(R.id.iv_left_img).setImageResource(R.mipmap.ic_step_one_active)
                    // The withdrawal branch follows the same status rule as recharge: status 1
                    // lights the right step, any other status, including a rejected 2, leaves it
                    // grey.
                    findViewById<ImageView>(R.id.iv_right_img).setImageResource(
                        if (details.status == 1) R.mipmap.ic_step_three_active else R.mipmap.ic_step_three_inactive
                    )
                    findViewById<TextView>(R.id.tv_left_content).text =
                        "发起提现\n${TimeUtils.milliseconds2String(details.ctime * 1000, TimeUtils.PAY_ORDER_SDF)}"
                    findViewById<TextView>(R.id.tv_right_content).let {
                        val labelStr = if (details.status == 1)
                            "到账成功\n${TimeUtils.milliseconds2String(details.mtime * 1000, TimeUtils.PAY_ORDER_SDF)}"
                        else "到账成功"
                        it.text = labelStr
                        it.setTextColor(
                            ContextCompat.getColor(
                                this,
                                if (details.status == 1) R.color.cl_fa6400 else R.color.a25_40000000
                            )
                        )
                    }
                    findViewById<View>(R.id.view_right_line).setBackgroundResource(
                        if (details.status == 1) R.drawable.app_bg_fa6400_radius_1 else R.drawable.app_bg_e2e2e2_radius_1
                    )

                    it.add(
                        TitleValueBean(
                            "提现金额",
                            "${getString(R.string.yuan_symbol)}${details.arrival_amount}"
                        )
                    )
                    // The service-fee row is always the fixed text 0.00 after the yuan symbol;
                    // nothing in details feeds it.
                    it.add(
                        TitleValueBean(
                            "服务费",
                            "${getString(R.string.yuan_symbol)}0.00"
                        )
                    )
                    it.add(
                        TitleValueBean(
                            "申请时间",
                            TimeUtils.milliseconds2String(details.ctime * 1000, TimeUtils.PAY_ORDER_SDF)
                        )
                    )
                    // The arrival-time row appears only at status 1. This differs from recharge,
                    // which always lists it.
                    if (details.status == 1) {
                        it.add(
                            TitleValueBean(
                                "到账时间",
                                TimeUtils.milliseconds2String(details.mtime * 1000, TimeUtils.PAY_ORDER_SDF)
                            )
                        )
                    }
                    // Uses the same channel grouping as the title, plus 7 for balance. Any other
                    // channel yields an empty value, and the row is still added.
                    val textTradeChannel = when (details.trade_channel) {
                        4 -> "支付宝"
                        8, 9 -> "支付宝"
                        5 -> "微信"
                        10, 11 -> "微信"
                        7 -> "余额"
                        else -> ""
                    }
                    it.add(TitleValueBean("提现方式", textTradeChannel))
                    // The payee name is appended in parentheses only when payee is neither null
                    // nor blank. For example, account 123 with payee X gives 123(X), and a blank
                    // payee gives just 123.
                    it.add(
                        TitleValueBean(
                            "提现账户",
                            details.payee_account + "${if (!details.payee.isNullOrBlank()) "(" + details.payee + ")" else ""}"
                        )
                    )
                    it.add(TitleValueBean("提现单号", details.trade_sn))
                    // Only status 2 adds the rejection-reason row, filled from remark. Status 1
                    // and other values leave it out.
                    if (details.status == 2) it.add(TitleValueBean("驳回原因", "${details.remark}"))
                }
                // Order trade entries differ from the later order-style branches in that the
                // header amount is trade_amount, not arrival_amount.
                3 -> {
                    //订单交易
                    findViewById<TextView>(R.id.tv_title).text = "订单交易"
                    findViewById<TextView>(R.id.tv_content).text =
                        "单号“${details.order_id}”"
                    findViewById<TextView>(R.id.tv_money).let {
                        it.text = spanMoneySize(
                            this,
                            "${getString(R.string.yuan_symbol)}${details.trade_amount}",
                            20
                        )
                    }
                    findViewById<ImageView>(R.id.iv_left_img).setImageResource(R.mipmap.ic_step_one_active)
                    findViewById<ImageView>(R.id.iv_right_img).setImageResource(
                        if (details.status == 1) R.mipmap.ic_step_three_active else R.mipmap.ic_step_three_inactive
                    )
                    // The left step label shows trade_time, and the right step label shows mtime
                    // once status is 1.
                    findViewById<TextView>(R.id.tv_left_content).text =
                        "交易时间\n${TimeUtils.milliseconds2String(details.trade_time * 1000, TimeUtils.PAY_ORDER_SDF)}"
                    findViewById<TextView>(R.id.tv_right_content).let {
                        // income_type 1 labels the right step as entry time, and any other value
                        // labels it as payment time. The same choice is repeated for the status-1
                        // time row below.
                        val incomeTv = if (details.income_type == 1) "入账时间" else "支付时间"
                        it.text = if (details.status == 1)
                            "$incomeTv\n${TimeUtils.milliseconds2String(details.mtime * 1000, TimeUtils.PAY_ORDER_SDF)}"
                        else incomeTv
                        it.setTextColor(
                            ContextCompat.getColor(
                                this,
                                if (details.status == 1) R.color.cl_fa6400 else R.color.a25_40000000
                            )
                        )
                    }
                    findViewById<View>(R.id.view_right_line).setBackgroundResource(
                        if (details.status == 1) R.drawable.app_bg_fa6400_radius_1 else R.drawable.app_bg_e2e2e2_radius_1
                    )

                    //订单编号
                    val orderId = "<font color=#fa6400>查看订单&nbsp&nbsp&nbsp&nbsp</font>${details.order_id}"
                    // Html.fromHtml turns the markup into a styled Spanned, so the value shows
                    // orange view-order text, spacing, then the order id. TitleValueBean therefore
                    // accepts this Spanned as its value as well as plain strings.
                    it.add(
                        TitleValueBean(
                            "订单编号",
                            Html.fromHtml(orderId)
                        )
                    )

                    //商品名称
                    val goodsNameList = "${StringUtil.join("，", details.goods_name_list)}"
                    // Goods names are combined with StringUtil.join using a full-width comma as
                    // the separator, then wrapped in a string template.
                    it.add(
                        TitleValueBean(
                            "商品名称",
                            goodsNameList
                        )
                    )

                    //销售金额/订单金额
                    val offerAmountStr =
                        "${if (details.income_type == 1) "销售金额" else "订单金额"}"
                    // For this trade type, income_type 1 labels the offer_amount row as sales
                    // amount and any other value as order amount.
                    it.add(
                        TitleValueBean(
                            offerAmountStr,
                            "${getString(R.string.yuan_symbol)}${details.offer_amount}"
                        )
                    )

                    //支付金额
                    val arrivalAmountStr =
                        "${getString(R.string.yuan_symbol)}${details.arrival_amount}"
                    // The payment-amount row reuses arrival_amount, so it can differ from the
                    // header, which shows trade_amount.
                    it.add(TitleValueBean("支付金额", arrivalAmountStr))

                    //交易时间
                    val orderTradeTimeStr =
                        TimeUtils.milliseconds2String(details.trade_time * 1000, TimeUtils.PAY_ORDER_SDF)
                    it.add(TitleValueBean("交易时间", orderTradeTimeStr))

                    // The entry- or payment-time row exists only when status is 1, matching the
                    // header, which shows mtime only then.
                    if (details.status == 1) {
                        //入账时间/支付时间
                        val timeStr = if (details.income_type == 1) "入账时间" else "支付时间"
                        val orderEnterTimeStr =
                            TimeUtils.milliseconds2String(details.mtime * 1000, TimeUtils.PAY_ORDER_SDF)
                        it.add(TitleValueBean(timeStr, orderEnterTimeStr))
                    }

                    //支付渠道
                    val textTradeChannelZh = when (details.trade_channel) {
                        //4：支付宝 5：微信 7：余额
                        4 -> "支付宝"
                        5 -> "微信"
                        7 -> "余额"
                        else -> ""
                    }
                    // Channels other than 4, 5 and 7 give an empty value, but the payment-channel
                    // row is still added.
                    it.add(TitleValueBean("支付渠道", textTradeChannelZh))
                }
                // Promotion bonus entries use the same header and rows as order trade entries. The
                // differences are that the header amount comes from arrival_amount and the fourth
                // row is labelled as entry amount.
                4 -> {
                    findViewById<TextView>(R.id.tv_title).text = "推广奖金"
                    findViewById<TextView>(R.id.tv_content).text =
                        "单号“${details.order_id}”"
                    findViewById<TextView>(R.id.tv_money).let {
                        it.text = spanMoneySize(
                            this,
                            "${getString(R.string.yuan_symbol)}${details.arrival_amount}",
                            20
                        )
                    }
                    findViewById<ImageView>(R.id.iv_left_img).setImageResource(R.mipmap.ic_step_one_active)
                    findViewById<ImageView>(R.id.iv_right_img).setImageResource(
                        if (details.status == 1) R.mipmap.ic_step_three_active else R.mipmap.ic_step_three_inactive
                    )
                    // As with order trades, the left step shows trade_time and the right step
                    // mtime, labelled by income_type.
                    findViewById<TextView>(R.id.tv_left_content).text =
                        "交易时间\n${TimeUtils.milliseconds2String(details.trade_time * 1000, TimeUtils.PAY_ORDER_SDF)}"
                    findViewById<TextView>(R.id.tv_right_content).let {
                        val incomeTv = if (details.income_type == 1) "入账时间" else "支付时间"
                        it.text = if (details.status == 1)
                            "$incomeTv\n${TimeUtils.milliseconds2String(details.mtime * 1000, TimeUtils.PAY_ORDER_SDF)}"
                        else incomeTv
                        it.setTextColor(
                            ContextCompat.getColor(
                                this,
                                if (details.status == 1) R.color.cl_fa6400 else R.color.a25_40000000
                            )
                        )
                    }
                    findViewById<View>(R.id.view_right_line).setBackgroundResource(
                        if (details.status == 1) R.drawable.app_bg_fa6400_radius_1 else R.drawable.app_bg_e2e2e2_radius_1
                    )

                    //订单编号
                    val orderId = "<font color=#fa6400>查看订单&nbsp&nbsp&nbsp&nbsp</font>${details.order_id}"
                    // This is the same styled order-number row as in the order trade branch. The
                    // view-order text is part of the value, while clicks are handled by the
                    // adapter callback, not by the span.
                    it.add(
                        TitleValueBean(
                            "订单编号",
                            Html.fromHtml(orderId)
                        )
                    )

                    //商品名称
                    val goodsNameList = "${StringUtil.join("，", details.goods_name_list)}"
                    it.add(
                        TitleValueBean(
                            "商品名称",
                            goodsNameList
                        )
                    )

                    //销售金额/订单金额
                    val offerAmountStr =
                        "${if (details.income_type == 1) "销售金额" else "订单金额"}"
                    // income_type 1 gives the sales-amount label here, the same mapping as order
                    // trades and commissions.
                    it.add(
                        TitleValueBean(
                            offerAmountStr,
                            "${getString(R.string.yuan_symbol)}${details.offer_amount}"
                        )
                    )

                    //入账金额
                    val arrivalAmountStr =
                        "${getString(R.string.yuan_symbol)}${details.arrival_amount}"
                    it.add(TitleValueBean("入账金额", arrivalAmountStr))

                    //交易时间
                    val orderTradeTimeStr =
                        TimeUtils.milliseconds2String(details.trade_time * 1000, TimeUtils.PAY_ORDER_SDF)
                    it.add(TitleValueBean("交易时间", orderTradeTimeStr))

                    // The entry- or payment-time row is shown only when status is 1.
                    if (details.status == 1) {
                        //支付时间/入账时间
                        val timeStr = if (details.income_type == 1) "入账时间" else "支付时间"
                        val orderEnterTimeStr =
                            TimeUtils.milliseconds2String(details.mtime * 1000, TimeUtils.PAY_ORDER_SDF)
                        it.add(TitleValueBean(timeStr, orderEnterTimeStr))
                    }

                    //支付渠道
                    val textTradeChannelZh = when (details.trade_channel) {
                        //4：支付宝 5：微信 7：余额
                        4 -> "支付宝"
                        5 -> "微信"
                        7 -> "余额"
                        else -> ""
                    }
                    // The channel row is always added, with an empty value for unknown channels.
                    it.add(TitleValueBean("支付渠道", textTradeChannelZh))
                }
                // Type 5 branches again on trade_name: 2 for trade refunds, 3 for bonus refunds
                // and 4 for marketing activity fees. Any other trade_name changes nothing and adds
                // no rows.
                5 -> {
                    when (details.trade_name) {
                        2 -> {
                            findViewById<TextView>(R.id.tv_title).text = "交易退款"
                            findViewById<TextView>(R.id.tv_content).text =
                                "单号“${details.order_id}”"
                            findViewById<TextView>(R.id.tv_money).let {
                                it.text = spanMoneySize(
                                    this,
                                    "${getString(R.string.yuan_symbol)}${details.arrival_amount}",
                                    20
                                )
                            }
                            findViewById<ImageView>(R.id.iv_left_img).setImageResource(R.mipmap.ic_step_one_active)
                            findViewById<ImageView>(R.id.iv_right_img).setImageResource(
                                if (details.status == 1) R.mipmap.ic_step_three_active else R.mipmap.ic_step_three_inactive
                            )
                            // For refunds the left step is the application time from ctime, not
                            // trade_time.
                            findViewById<TextView>(R.id.tv_left_content).text =
                                "申请时间\n${TimeUtils.milliseconds2String(details.ctime * 1000, TimeUtils.PAY_ORDER_SDF)}"
                            // The right step label takes its time from trade_time, while the
                            // refund-time row further down formats mtime.
                            findViewById<TextView>(R.id.tv_right_content).let {
                                val labelStr = if (details.status == 1)
                                    "退款时间\n${TimeUtils.milliseconds2String(details.trade_time * 1000, TimeUtils.PAY_ORDER_SDF)}"
                                else "退款时间"
                                it.text = labelStr
                                it.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        if (details.status == 1) R.color.cl_fa6400 else R.color.a25_40000000
                                    )
                                )
                            }
                            findViewById<View>(R.id.view_right_line).setBackgroundResource(
                                if (details.status == 1) R.drawable.app_bg_fa6400_radius_1 else R.drawable.app_bg_e2e2e2_radius_1
                            )

                            //订单编号
                            val orderId = "<font color=#fa6400>查看订单&nbsp&nbsp&nbsp&nbsp</font>${details.order_id}"
                            it.add(
                                TitleValueBean(
                                    "订单编号",
                                    Html.fromHtml(orderId)
                                )
                            )

                            //商品名称
                            val goodsNameList = "${StringUtil.join("，", details.goods_name_list)}"
                            it.add(
                                TitleValueBean(
                                    "商品名称",
                                    goodsNameList
                                )
                            )

                            //订单金额/销售金额
                            val offerAmountStr =
                                "${if (details.income_type == 1) "订单金额" else "销售金额"}"
                            // For refunds the income_type mapping is swapped compared with trade
                            // types 3, 4 and 7: 1 gives order amount, and any other value gives
                            // sales amount.
                            it.add(
                                TitleValueBean(
                                    offerAmountStr,
                                    "${getString(R.string.yuan_symbol)}${details.offer_amount}"
                                )
                            )

                            //退款金额
                            val arrivalAmountStr =
                                "${getString(R.string.yuan_symbol)}${details.arrival_amount}"
                            it.add(TitleValueBean("退款金额", arrivalAmountStr))

                            //申请时间
                            val orderTradeTimeStr =
                                TimeUtils.milliseconds2String(details.ctime * 1000, TimeUtils.PAY_ORDER_SDF)
                            it.add(TitleValueBean("申请时间", orderTradeTimeStr))

                            // The refund-time and refund-channel rows appear only once status is
                            // 1, so a pending refund ends with the application-time row.
                            if (details.status == 1) {
                                //退款时间
                                val refundTimeStr =
                                    TimeUtils.milliseconds2String(details.mtime * 1000, TimeUtils.PAY_ORDER_SDF)
                                it.add(TitleValueBean("退款时间", refundTimeStr))

                                //退款渠道
                                val textTradeChannelZh = when (details.trade_channel) {
                                    //4：支付宝 5：微信 7：余额
                                    4 -> "支付宝"
                                    5 -> "微信"
                                    7 -> "余额"
                                    else -> ""
                                }
                                it.add(TitleValueBean("退款渠道", textTradeChannelZh))
                            }
                        }
                        // Bonus refunds match trade refunds except for the title and the
                        // arrival-amount row, which is labelled as entry amount instead of refund
                        // amount.
                        3 -> {
                            findViewById<TextView>(R.id.tv_title).text = "奖金退款"
                            findViewById<TextView>(R.id.tv_content).text =
                                "单号“${details.order_id}”"
                            findViewById<TextView>(R.id.tv_money).let {
                                it.text = spanMoneySize(
                                    this,
                                    "${getString(R.string.yuan_symbol)}${details.arrival_amount}",
                                    20
                                )
                            }
                            findViewById<ImageView>(R.id.iv_left_img).setImageResource(R.mipmap.ic_step_one_active)
                            findViewById<ImageView>(R.id.iv_right_img).setImageResource(
                                if (details.status == 1) R.mipmap.ic_step_three_active else R.mipmap.ic_step_three_inactive
                            )
                            // As for trade refunds, the left step shows ctime and the right step
                            // shows trade_time when status is 1.
                            findViewById<TextView>(R.id.tv_left_content).text =
                                "申请时间\n${TimeUtils.milliseconds2String(details.ctime * 1000, TimeUtils.PAY_ORDER_SDF)}"
                            findViewById<TextView>(R.id.tv_right_content).let {
                                val labelStr = if (details.status == 1)
                                    "退款时间\n${TimeUtils.milliseconds2String(details.trade_time * 1000, TimeUtils.PAY_ORDER_SDF)}"
                                else "退款时间"
                                it.text = labelStr
                                it.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        if (details.status == 1) R.color.cl_fa6400 else R.color.a25_40000000
                                    )
                                )
                            }
                            findViewById<View>(R.id.view_right_line).setBackgroundResource(
                                if (details.status == 1) R.drawable.app_bg_fa6400_radius_1 else R.drawable.app_bg_e2e2e2_radius_1
                            )

                            //订单编号
                            val orderId = "<font color=#fa6400>查看订单&nbsp&nbsp&nbsp&nbsp</font>${details.order_id}"
                            it.add(
                                TitleValueBean(
                                    "订单编号",
                                    Html.fromHtml(orderId)
                                )
                            )

                            //商品名称
                            val goodsNameList = "${StringUtil.join("，", details.goods_name_list)}"
                            it.add(
                                TitleValueBean(
                                    "商品名称",
                                    goodsNameList
                                )
                            )

                            //订单金额/销售金额
                            val offerAmountStr =
                                "${if (details.income_type == 1) "订单金额" else "销售金额"}"
                            // This uses the same swapped income_type mapping as trade refunds.
                            it.add(
                                TitleValueBean(
                                    offerAmountStr,
                                    "${getString(R.string.yuan_symbol)}${details.offer_amount}"
                                )
                            )

                            //入账金额
                            val arrivalAmountStr =
                                "${getString(R.string.yuan_symbol)}${details.arrival_amount}"
                            it.add(TitleValueBean("入账金额", arrivalAmountStr))

                            //申请时间
                            val orderTradeTimeStr =
                                TimeUtils.milliseconds2String(details.ctime * 1000, TimeUtils.PAY_ORDER_SDF)
                            it.add(TitleValueBean("申请时间", orderTradeTimeStr))

                            // The refund time and refund channel appear only at status 1; unknown
                            // channels produce an empty value.
                            if (details.status == 1) {
                                //退款时间
                                val refundTimeStr =
                                    TimeUtils.milliseconds2String(details.mtime * 1000, TimeUtils.PAY_ORDER_SDF)
                                it.add(TitleValueBean("退款时间", refundTimeStr))

                                //退款渠道
                                val textTradeChannelZh = when (details.trade_channel) {
                                    //4：支付宝 5：微信 7：余额
                                    4 -> "支付宝"
                                    5 -> "微信"
                                    7 -> "余额"
                                    else -> ""
                                }
                                it.add(TitleValueBean("退款渠道", textTradeChannelZh))
                            }
                        }
                        // Marketing fee entries use activity_name for the subtitle and the
                        // activity row. The template turns it into text even if it is not a
                        // string.
                        4 -> {
                            findViewById<TextView>(R.id.tv_title).text = "营销活动费用"
                            findViewById<TextView>(R.id.tv_content).text = "${details.activity_name}"
                            findViewById<TextView>(R.id.tv_money).let {
                                it.text = spanMoneySize(
                                    this,
                                    "${getString(R.string.yuan_symbol)}${details.arrival_amount}",
                                    20
                                )
                            }
                            findViewById<ImageView>(R.id.iv_left_img).setImageResource(R.mipmap.ic_step_one_active)
                            findViewById<ImageView>(R.id.iv_right_img).setImageResource(
                                if (details.status == 1) R.mipmap.ic_step_three_active else R.mipmap.ic_step_three_inactive
                            )
                            // The left step shows trade_time.
                            findViewById<TextView>(R.id.tv_left_content).text =
                                "交易时间\n${TimeUtils.milliseconds2String(details.trade_time * 1000, TimeUtils.PAY_ORDER_SDF)}"
                            findViewById<TextView>(R.id.tv_right_content).let {
                                // Unlike the other branches, the right label here takes its time
                                // from ctime, not mtime, when status is 1.
                                val labelStr = if (details.status == 1)
                                    "扣款时间\n${TimeUtils.milliseconds2String(details.ctime * 1000, TimeUtils.PAY_ORDER_SDF)}"
                                else "扣款时间"
                                it.text = labelStr
                                it.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        if (details.status == 1) R.color.cl_fa6400 else R.color.a25_40000000
                                    )
                                )
                            }
                            findViewById<View>(R.id.view_right_line).setBackgroundResource(
                                if (details.status == 1) R.drawable.app_bg_fa6400_radius_1 else R.drawable.app_bg_e2e2e2_radius_1
                            )

                            // The transaction-type row is a fixed label for activity fee
                            // deduction, not read from details.
                            it.add(TitleValueBean("交易类型", "活动费用扣款"))
                            it.add(TitleValueBean("活动名称", "${details.activity_name}"))

                            //交易金额
                            val arrivalAmountStr =
                                "${getString(R.string.yuan_symbol)}${details.arrival_amount}"
                            it.add(TitleValueBean("交易金额", arrivalAmountStr))

                            //交易时间
                            val orderTradeTimeStr =
                                TimeUtils.milliseconds2String(details.trade_time * 1000, TimeUtils.PAY_ORDER_SDF)
                            it.add(TitleValueBean("交易时间", orderTradeTimeStr))

                            // The entry-time row is added regardless of status, unlike the
                            // order-style branches, which add it only at status 1.
                            val orderEnterTimeStr =
                                TimeUtils.milliseconds2String(details.mtime * 1000, TimeUtils.PAY_ORDER_SDF)
                            it.add(TitleValueBean("入账时间", orderEnterTimeStr))
                        }
                        else -> {
                        }
                    }
                }
                // Order commission entries use the same header layout as order trades, with
                // arrival_amount as the header amount.
                7 -> {
                    findViewById<TextView>(R.id.tv_title).text = "订单佣金"
                    findViewById<TextView>(R.id.tv_content).text =
                        "单号“${details.order_id}”"
                    findViewById<TextView>(R.id.tv_money).let {
                        it.text = spanMoneySize(
                            this,
                            "${getString(R.string.yuan_symbol)}${details.arrival_amount}",
                            20
                        )
                    }
                    findViewById<ImageView>(R.id.iv_left_img).setImageResource(R.mipmap.ic_step_one_active)
                    findViewById<ImageView>(R.id.iv_right_img).setImageResource(
                        if (details.status == 1) R.mipmap.ic_step_three_active else R.mipmap.ic_step_three_inactive
                    )
                    findViewById<TextView>(R.id.tv_left_content).text =
                        "交易时间\n${TimeUtils.milliseconds2String(details.trade_time * 1000, TimeUtils.PAY_ORDER_SDF)}"
                    findViewById<TextView>(R.id.tv_right_content).let {
                        val incomeTv = if (details.income_type == 1) "入账时间" else "支付时间"
                        it.text = if (details.status == 1)
                            "$incomeTv\n${TimeUtils.milliseconds2String(details.mtime * 1000, TimeUtils.PAY_ORDER_SDF)}"
                        else incomeTv
                        it.setTextColor(
                            ContextCompat.getColor(
                                this,
                                if (details.status == 1) R.color.cl_fa6400 else R.color.a25_40000000
                            )
                        )
                    }
                    findViewById<View>(R.id.view_right_line).setBackgroundResource(
                        if (details.status == 1) R.drawable.app_bg_fa6400_radius_1 else R.drawable.app_bg_e2e2e2_radius_1
                    )

                    //订单编号
                    val orderId = "<font color=#fa6400>查看订单&nbsp&nbsp&nbsp&nbsp</font>${details.order_id}"
                    it.add(
                        TitleValueBean(
                            "订单编号",
                            Html.fromHtml(orderId)
                        )
                    )

                    //商品名称
                    val goodsNameList = "${StringUtil.join("，", details.goods_name_list)}"
                    it.add(
                        TitleValueBean(
                            "商品名称",
                            goodsNameList
                        )
                    )

                    //销售金额/订单金额
                    val offerAmountStr =
                        "${if (details.income_type == 1) "销售金额" else "订单金额"}"
                    // income_type 1 gives the sales-amount label, the same as in order trades and
                    // promotion bonuses.
                    it.add(
                        TitleValueBean(
                            offerAmountStr,
                            "${getString(R.string.yuan_symbol)}${details.offer_amount}"
                        )
                    )

                    //入账金额
                    val arrivalAmountStr =
                        "${getString(R.string.yuan_symbol)}${details.arrival_amount}"
                    it.add(TitleValueBean("入账金额", arrivalAmountStr))

                    //确认时间
                    val orderTradeTimeStr =
                        TimeUtils.milliseconds2String(details.trade_time * 1000, TimeUtils.PAY_ORDER_SDF)
                    // The confirmation-time and trade-time rows both format trade_time, so they
                    // show the same value.
                    it.add(TitleValueBean("确认时间", orderTradeTimeStr))

                    //交易时间
                    val orderTradeTimeStr2 =
                        TimeUtils.milliseconds2String(details.trade_time * 1000, TimeUtils.PAY_ORDER_SDF)
                    it.add(TitleValueBean("交易时间", orderTradeTimeStr2))

                    // The entry- or payment-time row from mtime appears only when status is 1.
                    if (details.status == 1) {
                        //入账时间/支付时间
                        val timeStr = if (details.income_type == 1) "入账时间" else "支付时间"
                        val orderEnterTimeStr =
                            TimeUtils.milliseconds2String(details.mtime * 1000, TimeUtils.PAY_ORDER_SDF)
                        it.add(TitleValueBean(timeStr, orderEnterTimeStr))
                    }
                }
                // Refunds of marketing fees mirror the fee branch, but the right step uses mtime
                // and the type row reads activity refund.
                8 -> {
                    findViewById<TextView>(R.id.tv_title).text =
                        "营销活动费用退款"
                    findViewById<TextView>(R.id.tv_content).text = "${details.activity_name}"
                    findViewById<TextView>(R.id.tv_money).let {
                        it.text = spanMoneySize(
                            this,
                            "${getString(R.string.yuan_symbol)}${details.arrival_amount}",
                            20
                        )
                    }
                    findViewById<ImageView>(R.id.iv_left_img).setImageResource(R.mipmap.ic_step_one_active)
                    findViewById<ImageView>(R.id.iv_right_img).setImageResource(
                        if (details.status == 1) R.mipmap.ic_step_three_active else R.mipmap.ic_step_three_inactive
                    )
                    findViewById<TextView>(R.id.tv_left_content).text =
                        "交易时间\n${TimeUtils.milliseconds2String(details.trade_time * 1000, TimeUtils.PAY_ORDER_SDF)}"
                    findViewById<TextView>(R.id.tv_right_content).let {
                        val labelStr = if (details.status == 1)
                            "入账时间\n${TimeUtils.milliseconds2String(details.mtime * 1000, TimeUtils.PAY_ORDER_SDF)}"
                        else "入账时间"
                        it.text = labelStr
                        it.setTextColor(
                            ContextCompat.getColor(
                                this,
                                if (details.status == 1) R.color.cl_fa6400 else R.color.a25_40000000
                            )
                        )
                    }
                    findViewById<View>(R.id.view_right_line).setBackgroundResource(
                        if (details.status == 1) R.drawable.app_bg_fa6400_radius_1 else R.drawable.app_bg_e2e2e2_radius_1
                    )

                    // The transaction-type row is a fixed label here as well.
                    it.add(TitleValueBean("交易类型", "活动退款"))
                    it.add(TitleValueBean("活动名称", "${details.activity_name}"))

                    //交易金额
                    val arrivalAmountStr =
                        "${getString(R.string.yuan_symbol)}${details.arrival_amount}"
                    it.add(TitleValueBean("交易金额", arrivalAmountStr))

                    //交易时间
                    val orderTradeTimeStr =
                        TimeUtils.milliseconds2String(details.trade_time * 1000, TimeUtils.PAY_ORDER_SDF)
                    it.add(TitleValueBean("交易时间", orderTradeTimeStr))

                    // The entry-time row is added whatever the status, the same as in the
                    // marketing fee branch.
                    val orderEnterTimeStr =
                        TimeUtils.milliseconds2String(details.mtime * 1000, TimeUtils.PAY_ORDER_SDF)
                    it.add(TitleValueBean("入账时间", orderEnterTimeStr))
                }
                else -> {
                }
            }
        }
        // This runs after every branch, including the empty ones, and passes the same data list
        // that earlier calls may already have filled.
        mAdapter.setDataList(data)
    }
}
