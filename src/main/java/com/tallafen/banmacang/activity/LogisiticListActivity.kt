/*
 * Lists the logistics records for one order. intentActivity launches the screen with the order id
 * under "ORDER_ID". initData reads that id, asks LogisiticListPresenter to fetch the list and
 * gives the id to the adapter. The results come back through sucessListData, which fills the
 * adapter and toggles the empty-state text.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.LogisticsAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.LogisticListBean
import com.tallafen.banmacang.contract.LogisiticListContract
import com.tallafen.banmacang.presenter.LogisiticListPresenter

/**
 *    desc   : 物流列表页面
 *
 */
class LogisiticListActivity : BaseTitleActivity<LogisiticListContract.LogisiticListPresenter>(), LogisiticListContract.LogisiticListView<LogisiticListContract.LogisiticListPresenter> {

    companion object {
        /**
         * The "ORDER_ID" key must match the one read in initData.
         */
        fun intentActivity(context: Context, orderId: String) {
            context.startActivity(Intent(context, LogisiticListActivity::class.java).putExtra("ORDER_ID", orderId))
        }
    }

    private val mAdapter: LogisticsAdapter by lazy {
        LogisticsAdapter(this)
    }

    override fun setContentView(): Int {
        return R.layout.activity_logisitic_list
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_list).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@LogisiticListActivity)
        }
        setHeadTitle(getString(R.string.logistics_title_str))
        setTitleLine(true)
    }

    override fun initData() {
        // A missing extra becomes an empty string, so the request is still made, using "".
        val orderId = intent.getStringExtra("ORDER_ID").orEmpty()
        presenter = LogisiticListPresenter(this)
        presenter.getList(orderId)
        mAdapter.orderId = orderId
    }

    override fun sucessListData(logisticListBean: LogisticListBean?) {
        // Passes null when either the bean or its data is null.
        mAdapter.setDataList(logisticListBean?.data)
        // With 0 items the empty text is shown. Otherwise it is INVISIBLE, so it is hidden but
        // still keeps its layout space.
        findViewById<TextView>(R.id.tv_empty).visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE
    }
}
