/*
 * Shows the logistics details of one order. initData reads the order id from the launching intent
 * and asks the presenter for the order's logistics relations. When they arrive, the first relation
 * is marked chosen and handed to the bottom sheet dialog, and its details are requested. The
 * details callback fills the goods picture, the title and up to three info lines according to the
 * trace type, and gives any traces to the list adapter. Picking another entry in the dialog
 * requests details again for the same order with the picked id.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.LogisticsInfoAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.LogisticsBJDetailsBean
import com.tallafen.banmacang.bean.LogisticsRelationBean
import com.tallafen.banmacang.contract.LogisticsBJDetailsContract
import com.tallafen.banmacang.presenter.LogisticsBJDetailsPresenter
import com.tallafen.banmacang.widget.LogisticsBottomSheetDialog
import com.bumptech.glide.Glide

class LogisticsBJDetailsActivity : BaseTitleActivity<LogisticsBJDetailsContract.LogisticsBJDetailsPresenter>(),
    LogisticsBJDetailsContract.LogisticsBJDetailsView<LogisticsBJDetailsContract.LogisticsBJDetailsPresenter> {

    /**
     * Built lazily on first use. initView attaches the selection listener, and
     * logisticsRelationSuccess later fills it with data.
     */
    private val logisticsBottomSheetDialog by lazy {
        LogisticsBottomSheetDialog(this)
    }

    private val logisticsInfoAdapter by lazy {
        LogisticsInfoAdapter(this)
    }

    override fun setContentView(): Int {
        return R.layout.app_activity_logistics_bj_details
    }

    /**
     * Set in initData and read again each time the dialog listener fires, so switching entries
     * always queries the order from the launch intent.
     */
    private var orderId = ""

    override fun initView() {
        setHeadTitle("物流信息")
        findViewById<TextView>(R.id.tv_logistics_switch_btn).setOnClickListener {
            logisticsBottomSheetDialog.show()
        }
        findViewById<RecyclerView>(R.id.rv_logistics_info).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = logisticsInfoAdapter
        }
        // The listener's first argument is ignored; only the id decides which logistics details
        // are loaded.
        logisticsBottomSheetDialog.setLogisticsListener { _, id ->
            presenter.getLogisticsDetails(orderId, id)
        }
    }

    override fun initData() {
        // A missing extra leaves orderId as an empty string, which is still passed to the
        // presenter.
        orderId = intent.getStringExtra("ORDER_ID") ?: ""
        // The presenter must be assigned here before the relation request on the next line uses
        // it.
        presenter = LogisticsBJDetailsPresenter(this)
        presenter.getLogisticsRelation(orderId)
    }

    override fun logisticsDetailsSuccess(logisticsBJDetailsBean: LogisticsBJDetailsBean) {
        val data = logisticsBJDetailsBean.data
        Glide.with(mContext)
            .load(data.goods_img)
            .placeholder(R.color.cl_f5f5f5)
            .into(findViewById<ImageView>(R.id.iv_logistics_goods_pic))
        findViewById<TextView>(R.id.iv_logistics_goods_title).text = data.goods_name
        // A trace_type other than these three matches no branch, so the info lines and the list
        // keep whatever an earlier result set.
        when (data.trace_type) {
            "NORMAL" -> {
                //常规物流
                findViewById<TextView>(R.id.iv_logistics_goods_info_one).text = "运单号：${data.tracking_num}"
                findViewById<TextView>(R.id.iv_logistics_goods_info_two).text = "物流公司：${data.express_name}"
                // Each branch sets visibility again because the same views are reused when the
                // user switches entries: NO_CODE hides line two and ZI_TI shows line three.
                findViewById<TextView>(R.id.iv_logistics_goods_info_two).visibility = View.VISIBLE
                findViewById<TextView>(R.id.iv_logistics_goods_info_three).visibility = View.GONE
                logisticsInfoAdapter.setDataList(data.traces)
            }
            "ZI_TI" -> {
                //自提
                findViewById<TextView>(R.id.iv_logistics_goods_info_one).text = "物流方式：到店自提"
                findViewById<TextView>(R.id.iv_logistics_goods_info_two).text = "店铺联系电话：${data.store_phone}"
                findViewById<TextView>(R.id.iv_logistics_goods_info_two).visibility = View.VISIBLE
                findViewById<TextView>(R.id.iv_logistics_goods_info_three).text = "店铺地址：${data.store_address}"
                findViewById<TextView>(R.id.iv_logistics_goods_info_three).visibility = View.VISIBLE
                logisticsInfoAdapter.setDataList(null)
            }
            "NO_CODE" -> {
                //无需物流
                findViewById<TextView>(R.id.iv_logistics_goods_info_one).text = "物流方式：无需物流"
                // INVISIBLE hides line two but keeps its space in the layout, unlike GONE on line
                // three.
                findViewById<TextView>(R.id.iv_logistics_goods_info_two).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.iv_logistics_goods_info_three).visibility = View.GONE
                logisticsInfoAdapter.setDataList(null)
            }
        }
    }

    override fun logisticsRelationSuccess(logisticsRelationBean: LogisticsRelationBean) {
        // The first relation is preselected in the dialog and its details are fetched at once, so
        // details appear before the user picks anything.
        logisticsRelationBean.data[0].isChoose = true
        logisticsBottomSheetDialog.setData(logisticsRelationBean.data)
        presenter.getLogisticsDetails(orderId, logisticsRelationBean.data[0].id)
    }

    companion object {
        /**
         * Puts the order id under the same "ORDER_ID" key that initData reads.
         */
        fun intentActivity(mContext: Context, orderId: String) {
            mContext.startActivity(
                Intent(mContext, LogisticsBJDetailsActivity::class.java).apply {
                    putExtra("ORDER_ID", orderId)
                }
            )
        }
    }

}
