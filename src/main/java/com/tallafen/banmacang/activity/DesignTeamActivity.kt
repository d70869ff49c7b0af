/*
 * Lists a store's designers page by page and lets a tapped row either open a reservation dialog or
 * open that designer's home screen. The store id comes in as an extra through intentActivity and
 * is sent with every request. The fields page and hasNext drive paging: a refresh resets page to
 * 1, and a load-more asks for the next page only while the last response reported has_next.
 * Responses come back to successTeamData, which replaces the list on page 1, appends on later
 * pages, and switches between the list and the empty text.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.DesignTeamAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.DesignTeamBean
import com.tallafen.banmacang.bean.ReserveDataConfig
import com.tallafen.banmacang.contract.DesignTeamContract
import com.tallafen.banmacang.presenter.DesignTeamPresenter
import com.tallafen.banmacang.widget.ReserveManagerDialog
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

/**
 * 设计团队
 */
class DesignTeamActivity : BaseTitleActivity<DesignTeamContract.DesignTeamPresenter>(),
    DesignTeamContract.DesignTeamView<DesignTeamContract.DesignTeamPresenter>, SpringView.OnFreshListener {

    companion object {
        /**
         * Starts this screen with the store id stored under "STORE_ID", which initData reads back.
         */
        fun intentActivity(context: Context, storeId: String) {
            val intent = Intent(context, DesignTeamActivity::class.java)
                .putExtra("STORE_ID", storeId)
            context.startActivity(intent)
        }
    }

    /**
     * One-based page number. It is 1 after a refresh, and each successful load-more check raises
     * it before the request is sent.
     */
    private var page = 1
    /**
     * Taken from the latest response. It stays false until data arrives, so a load-more before the
     * first response only shows the no-more-data toast.
     */
    private var hasNext = false
    private var storeId: String = ""

    /**
     * 设置布局
     */
    override fun setContentView(): Int {
        return R.layout.activity_design_team
    }

    private val mAdapter by lazy { DesignTeamAdapter(this) }
    /**
     * A single dialog, reused for every reservation. Its config is replaced before each show.
     */
    private val reserveManagerDialog by lazy { ReserveManagerDialog(this) }

    /**
     * 初始化视图
     */
    override fun initView() {
        setHeadTitle("设计团队")
        findViewById<SpringView>(R.id.sv).apply {
            setHeader(DefaultHeader(this@DesignTeamActivity))
            setFooter(DefaultFooter(this@DesignTeamActivity))
            type = SpringView.Type.FOLLOW
            setListener(this@DesignTeamActivity)
        }

        findViewById<RecyclerView>(R.id.rv_list).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@DesignTeamActivity)
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // Falls back to an empty id when the extra is missing, so requests still send a store_id
        // key.
        storeId = intent.getStringExtra("STORE_ID") ?: ""
        presenter = DesignTeamPresenter(this)
        // Creates the presenter first, because onRefresh sends the first request through it.
        onRefresh()
    }

    override fun initListener() {
        super.initListener()
        // A type of 0 opens the reservation dialog. Every other type opens the designer's home,
        // keyed by position_id.
        mAdapter.itemCallBack { type, detail ->
            if (type == 0) {
                // Builds the reservation with service type 2. Both Person and ServiceName use the
                // designer's position_name.
                reserveManagerDialog.setReserveDataConfig(ReserveDataConfig.Builder()
                    .ServiceType(2)
                    .Person(detail?.position_name)
                    .ServiceName(detail?.position_name)
                    .DesignerId(detail?.position_id)
                    .StoreId(detail?.store_id).create())

                reserveManagerDialog.show()
            } else {
                DesignerHomeActivity.intentActivity(this, detail?.position_id)
            }
        }
    }

    override fun successTeamData(designTeamBean: DesignTeamBean?) {
        // A null response or null data leaves the adapter and hasNext unchanged, but the
        // visibility below is still recomputed.
        designTeamBean?.data?.let { teamBean ->
            hasNext = teamBean.has_next
            // Replaces the list only when page is 1. For example, page 3 appends to the rows from
            // pages 1 and 2.
            mAdapter.update(teamBean.designer_data_list, page == 1)
        }
        findViewById<TextView>(R.id.tv_empty).visibility =
            if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
        findViewById<SpringView>(R.id.sv).visibility =
            if (mAdapter.itemCount == 0) View.GONE else View.VISIBLE
    }

    /**
     * 滚动到底部
     */
    override fun onLoadmore() {
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
        // The page number rises only when more data exists, so at the end repeated pulls keep page
        // unchanged and only show a toast.
        if (hasNext) {
            page ++
            presenter.getDesignTeam(mapOf("page" to page, "pagesize" to 10, "store_id" to storeId))
        } else {
            showToast(getString(R.string.no_more_data))
        }
    }

    /**
     * 顶部刷新
     */
    override fun onRefresh() {
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
        // Resetting to page 1 makes the next successTeamData replace the list instead of appending
        // to it.
        page = 1;
        presenter.getDesignTeam(mapOf("page" to page, "pagesize" to 10, "store_id" to storeId))
    }
}
