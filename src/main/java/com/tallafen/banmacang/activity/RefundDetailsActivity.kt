/*
 * Loads one order's refund through the presenter in initData and redraws everything in
 * getOrderRefundSuccess, which also caches the data the two bottom buttons act on. Each button
 * branches on the TYPE extra: some actions open a child screen through startForChange, others
 * confirm in a dialog and call the presenter directly. Every successful change sets RESULT_OK and
 * reloads the details, except cancelling, which finishes the screen instead. The agree button is
 * disabled while its request is out and enabled again by the error callback or by the next load.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banji.adapter.RefundDetailsImageAdapter
import com.tallafen.banji.adapter.RefundDetailsReplyAdapter
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.PostShopRefundBean
import com.tallafen.banmacang.bean.RefundDetailBean
import com.tallafen.banmacang.bean.RefundDetailData
import com.tallafen.banmacang.contract.RefundDetailsContract
import com.tallafen.banmacang.presenter.RefundDetailsPresenter
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.utils.ToastUtils

/**
 * 退款详情 of one order's refund request: status, amount, reason, pictures and the store's
 * replies. While the request is pending (status "1") the bottom bar offers, for the applicant
 * (type 0), cancelling or editing the request and, for the store (type 1), agreeing or refusing.
 * Any change is reported to the opening screen with RESULT_OK.
 */
class RefundDetailsActivity : BaseTitleActivity<RefundDetailsContract.RefundDetailsPresenter>(),
    RefundDetailsContract.RefundDetailsView<RefundDetailsContract.RefundDetailsPresenter> {

    /**
     * A missing extra becomes an empty id rather than null, and that id is still sent with every
     * request.
     */
    private val orderId: String by lazy { intent.getStringExtra("ORDER_ID") ?: "" }
    /**
     * Defaults to 0, the applicant's view, when the opener passes no TYPE.
     */
    private val type: Int by lazy { intent.getIntExtra("TYPE", 0) }
    private val imageAdapter by lazy { RefundDetailsImageAdapter(this) }
    private val replyAdapter by lazy { RefundDetailsReplyAdapter(this) }
    /**
     * Null until the first load succeeds, so taps on either bottom button before then do nothing.
     */
    private var refundData: RefundDetailData? = null

    override fun setContentView(): Int = R.layout.app_activity_refund_details_layout

    override fun initView() {
        setHeadTitle("退款详情")
        findViewById<RecyclerView>(R.id.rv_refund_details_img).apply {
            layoutManager = GridLayoutManager(mContext, 3)
            isNestedScrollingEnabled = false
            adapter = imageAdapter
        }
        findViewById<RecyclerView>(R.id.rv_refund_details_reply).apply {
            layoutManager = LinearLayoutManager(mContext)
            isNestedScrollingEnabled = false
            adapter = replyAdapter
        }
        // Left button: the applicant cancels after confirming, while the store goes to the refusal
        // screen instead.
        findViewById<TextView>(R.id.tv_refund_details_left).setOnClickListener {
            val data = refundData ?: return@setOnClickListener
            if (type == 0) {
                DialogUtils.showMakeSureDialog(this, "撤销申请", "确定撤销本次退款申请吗？") {
                    presenter.deleteOrderRefund(data.id, orderId)
                }
            } else {
                startForChange(RefundDisagreeActivity.intentActivity(mContext, orderId, data.id))
            }
        }
        // Right button: the applicant edits the request, passing its current amount, refund type
        // and id; what the store gets depends on the refund type.
        findViewById<TextView>(R.id.tv_refund_details_right).setOnClickListener {
            val data = refundData ?: return@setOnClickListener
            if (type == 0) {
                startForChange(RefundRequestActivity.intentActivity(mContext, orderId, data.refound_amount, data.refound_type, data.id))
            } else if (data.refound_type == "2") {
                // Refund with goods returned: the store must give a return address first.
                startForChange(RefundAgreeActivity.intentActivity(mContext, orderId, data.id))
            } else {
                DialogUtils.showMakeSureDialog(this, "同意退款", "同意后款项将退回给买家，确定同意吗？") {
                    val bean = PostShopRefundBean()
                    bean.order_id = orderId
                    bean.id = data.id
                    // Status "2" is the value the details show as 商家已同意退款.
                    bean.status = "2"
                    // Off until the answer, so a second tap cannot send it twice.
                    findViewById<TextView>(R.id.tv_refund_details_right).isEnabled = false
                    presenter.putOrderRefund(bean)
                }
            }
        }
    }

    override fun initData() {
        presenter = RefundDetailsPresenter(this)
        presenter.getOrderRefund(orderId)
    }

    /**
     * Opens a screen that changes the refund; when it reports RESULT_OK the details reload and the
     * opener is told.
     */
    private fun startForChange(intent: Intent) {
        // Only RESULT_OK counts, so backing out of the child screen neither reloads nor changes
        // this screen's result.
        addDisposable(avoidOnResult.startForResult(intent)
            .filter { it.resultCode == Activity.RESULT_OK }
            .subscribe {
                // The result is set before the reload, so the opener hears of the change even if
                // the reload fails.
                setResult(Activity.RESULT_OK)
                presenter.getOrderRefund(orderId)
            })
    }

    override fun getOrderRefundSuccess(refundDetailBean: RefundDetailBean) {
        val data = refundDetailBean.data
        refundData = data
        // Any status other than "1", "2" or "3" falls to the general in-progress text.
        findViewById<TextView>(R.id.tv_refund_details_status).text = when (data.status) {
            "1" -> "等待商家处理"
            "2" -> "商家已同意退款"
            "3" -> "商家不同意退款"
            else -> "退款处理中"
        }
        findViewById<TextView>(R.id.tv_refund_details_type).text =
            "退款类型：" + if (data.refound_type == "2") "退款退货" else "仅退款"
        findViewById<TextView>(R.id.tv_refund_details_amount).text = "退款金额：¥" + data.refound_amount
        findViewById<TextView>(R.id.tv_refund_details_reason).text = "退款原因：" + reasonText(data.refound_reason)
        findViewById<TextView>(R.id.tv_refund_details_info).text = "退款说明：" + data.refound_info
        findViewById<TextView>(R.id.tv_refund_details_time).text =
            "申请时间：" + TimeUtils.milliseconds2String(data.ctime * 1000, TimeUtils.MEASURING_ROOM_MDHM)
        // A null picture list is treated as empty, which hides the grid.
        val images = data.refound_img ?: arrayListOf()
        findViewById<RecyclerView>(R.id.rv_refund_details_img).visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
        imageAdapter.update(images, true)
        // The reply list hides the same way when it is empty.
        findViewById<RecyclerView>(R.id.rv_refund_details_reply).visibility = if (data.refound.isEmpty()) View.GONE else View.VISIBLE
        replyAdapter.update(data.refound, true)

        val isPending = data.status == "1"
        // The bar is shown only while the request is pending, so the reload that follows an agree
        // or refuse hides it.
        findViewById<LinearLayout>(R.id.ll_refund_details_bottom).visibility = if (isPending) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_refund_details_left).text = if (type == 0) "撤销申请" else "拒绝退款"
        findViewById<TextView>(R.id.tv_refund_details_right).text = if (type == 0) "修改申请" else "同意退款"
        // Enabled again on every load, which undoes the disable set just before putOrderRefund.
        findViewById<TextView>(R.id.tv_refund_details_right).isEnabled = true
    }

    /**
     * Reason codes as offered in RefundCauseBottomSheetDialog.
     */
    private fun reasonText(reason: Int?): String = when (reason) {
        // Null and any code outside 1 to 5 give the empty text, leaving only the 退款原因： label.
        1 -> "付款后，卖家迟迟不发货"
        2 -> "收到货，但货物问题"
        3 -> "没有收到货"
        4 -> "收到货，但不想要了"
        5 -> "其他"
        else -> ""
    }

    override fun putOrderRefundSuccess() {
        // Reloads instead of finishing, so the new status replaces the bottom bar.
        ToastUtils.showCenter(this, "操作成功")
        setResult(Activity.RESULT_OK)
        presenter.getOrderRefund(orderId)
    }

    override fun putOrderRefundError() {
        // Only the button comes back; the details stay as they were, so the user can tap again.
        findViewById<TextView>(R.id.tv_refund_details_right).isEnabled = true
    }

    override fun deleteOrderRefundSuccess() {
        ToastUtils.showCenter(this, "已撤销退款申请")
        // Cancelling closes the screen instead of reloading, with RESULT_OK so the opener still
        // sees the change.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Builds the intent with the two extras that the lazy fields read; the caller starts it and
     * gets RESULT_OK after any change.
     */
    companion object {
        /**
         * @param type 0 for the applicant's view, 1 for the store's view
         */
        fun intentActivity(mContext: Context, orderId: String, type: Int): Intent =
            Intent(mContext, RefundDetailsActivity::class.java)
                .putExtra("ORDER_ID", orderId)
                .putExtra("TYPE", type)
    }
}
