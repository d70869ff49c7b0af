/*
 * Shows a store's decoration cases in a paged pull-to-refresh list, and opens a case's details
 * when a row is tapped. onRefresh and onLoadmore build the request map from page and storeId and
 * pass it to the presenter. successCaseList is the callback that receives the result: it records
 * has_next, fills the adapter, then switches between the empty label and the list. An EventBus
 * string message can close the screen.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.DecorateCaseAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CaseListBean
import com.tallafen.banmacang.contract.DecorateCaseContract
import com.tallafen.banmacang.presenter.DecorateCasePresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

import org.greenrobot.eventbus.Subscribe

//装修案例
class DecorateCaseActivity : BaseTitleActivity<DecorateCaseContract.DecorateCasePresenter>(),
    DecorateCaseContract.DecorateCaseView<DecorateCaseContract.DecorateCasePresenter>, SpringView.OnFreshListener {


    /**
     * Created on first use, so initView and initListener both work on the same adapter instance.
     */
    private val mAdapter: DecorateCaseAdapter by lazy {
        DecorateCaseAdapter(this)
    }

    /**
     * The store id is read from the "STORE_ID" extra that intentActivity puts in, falling back to
     * shared preferences under "USER_STORE_ID" when the extra is absent.
     */
    private val storeId: String by lazy {
        intent.getStringExtra("STORE_ID") ?: SharePreferencesUtil.getString(this, "USER_STORE_ID")
    }

    override fun initView() {
        setHeadTitle("装修案例")
        val sv = findViewById<SpringView>(R.id.sv)
        sv.header = DefaultHeader(this)
        sv.footer = DefaultFooter(this)
        sv.type = SpringView.Type.FOLLOW
        sv.setListener(this)
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.adapter = mAdapter
        rvList.layoutManager = LinearLayoutManager(this)


    }

    override fun initData() {
        // The presenter must be assigned before onRefresh, because onRefresh calls it straight
        // away.
        presenter = DecorateCasePresenter(this)
        onRefresh()
    }

    override fun initListener() {
        super.initListener()
        // Each tapped case opens its details with this screen's storeId, which may be the
        // shared-preferences fallback. A null item passes a null case id.
        mAdapter.itemCallBack { t -> CaseDetailsActivity.intentActivity(this,t?.case_id,storeId) }
    }

    override fun successCaseList(caseListBean: CaseListBean?) {
        caseListBean?.let { bean ->
            bean?.data?.let { data ->
                hasNext = data.has_next
                // The second argument is true only when the response's own page field is 1, so the
                // server's page value, not the local counter, tells a first page from a later one.
                mAdapter.update(data.case_list, data.page == 1)
            }
        }
        // With an empty adapter the label is shown and the list container is removed from layout
        // (GONE). As soon as any item exists, the two swap.
        findViewById<TextView>(R.id.tv_empty).visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
        findViewById<SpringView>(R.id.sv).visibility = if (mAdapter.itemCount == 0) View.GONE else View.VISIBLE

    }

    override fun setEventBusRegister(): Boolean = true

    override fun setContentView(): Int {
        return R.layout.activity_decorate_case
    }

    private var page = 1
    /**
     * Starts false, so a load-more gesture before the first response arrives only shows the
     * no-more-data toast.
     */
    private var hasNext = false
    override fun onLoadmore() {
        if (hasNext) {
            // The counter advances before the request goes out, e.g. from 1 to 2 after the first
            // page.
            page++
            presenter.getCaseList(mapOf("page" to page,"pagesize" to 10,"store_id" to storeId))
        } else {
            showToast(getString(R.string.no_more_data))
        }
        // The refresh/load indicator is stopped as soon as the request is issued, without waiting
        // for successCaseList.
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
    }

    override fun onRefresh() {
        // Resetting to 1 lets the next load-more continue from page 2.
        page = 1
        presenter.getCaseList(mapOf("page" to page,"pagesize" to 10,"store_id" to storeId))
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
    }

    @Subscribe
    fun onEvent(msg: String) {
        // Any other string posted on the bus is ignored.
        if (msg == "ORDER_BACK_HOME_PAGE") {
            finish()
        }
    }

    companion object {

        fun intentActivity(context: Context,storeId: String?) {
            val intent =
                Intent(context, DecorateCaseActivity::class.java)
            // A null storeId still puts the key; the lazy storeId then reads null and falls back
            // to the preference value.
            intent.putExtra("STORE_ID", storeId)
            context.startActivity(intent)
        }
    }

}
