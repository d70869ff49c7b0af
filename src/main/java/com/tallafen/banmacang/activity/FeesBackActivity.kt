/*
 * Shows a project's cost totals and a paged list of entries, loaded through FeesBackPresenter.
 * intentActivity starts it with the project id as the "id" extra. initData reads that id, creates
 * the presenter and asks for page 1 with page size 10. The presenter reports back through
 * sucessData, which fills the three total fields and feeds the adapter. Pull-to-refresh resets
 * page to 1, and load-more advances it while the last response said more pages exist; page and
 * isLast are the state these callbacks share.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.FeesBackAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.BackFeesBean
import com.tallafen.banmacang.contract.FeesBackContract
import com.tallafen.banmacang.presenter.FeesBackPresenter
import com.tallafen.banmacang.utils.FontUtil
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

class FeesBackActivity : BaseTitleActivity<FeesBackContract.FeesBackPresenter>(),
    FeesBackContract.FeesBackView<FeesBackContract.FeesBackPresenter>, SpringView.OnFreshListener {

    private val mAdapter by lazy {
        FeesBackAdapter(this)
    }

    private var projId: String? = null

    private var page: Int = 1
    private var isLast: Boolean = false

    override fun sucessData(backFeesBean: BackFeesBean?) {

        // A missing bean or field falls back to "0", so the header shows "¥0" rather than "¥null".
        val cost = backFeesBean?.data?.project_all_cost ?: "0"
        val plan = backFeesBean?.data?.plan_cost ?: "0"
        val paid = backFeesBean?.data?.paid_amount ?: "0"

        // Despite its name, isLast holds has_next: true means another page exists, and onLoadmore
        // requests more only while it is true.
        isLast = backFeesBean?.data?.has_next ?: false
        findViewById<TextView>(R.id.tv_money).text="¥${cost}"
        findViewById<TextView>(R.id.tv_money).typeface = FontUtil.getFontMontserratregular(this)
        findViewById<TextView>(R.id.tv_real).text="¥${paid}"
        findViewById<TextView>(R.id.tv_plan).text="¥${plan}"

        val data = backFeesBean?.data?.result
        // The flag is true only when the response belongs to page 1, which covers the first load
        // and every refresh.
        mAdapter.update(data, page == 1)

        // The count is read after update, so the empty view reflects the whole list held by the
        // adapter, not just this page.
        findViewById<LinearLayout>(R.id.ll_empty).visibility = if(mAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun initView() {
        setHeadTitle(getString(R.string.fees_back_plan))
        setTypeFace(findViewById(R.id.tv_money))

        findViewById<SpringView>(R.id.sv).run {
            setFooter(DefaultFooter(this@FeesBackActivity))
            setHeader(DefaultHeader(this@FeesBackActivity))
            setType(SpringView.Type.FOLLOW)
            setListener(this@FeesBackActivity)
        }

        findViewById<RecyclerView>(R.id.rv_list).run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@FeesBackActivity)
        }
    }

    override fun initData() {

        projId = intent.getStringExtra("id") ?:""

        // onRefresh and onLoadmore use this presenter, so they rely on initData having run first.
        presenter = FeesBackPresenter(this)

        // Every request in this class uses a fixed page size of "10".
        presenter.backFeesPlan(projId, page.toString(), "10")
    }

    override fun setContentView(): Int {
        return R.layout.activity_fees_back
    }

    override fun onLoadmore() {

        // When the last response reported no next page, the spinner is stopped and no request is
        // sent.
        if(!isLast) {
            showToast(getString(R.string.no_more_data))

            findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()

            return
        } else {
            // page advances before the request, so from page 1 the next call asks for "2".
            page++

            presenter.backFeesPlan(projId, page.toString(), "10")
        }

        // The spinner stops as soon as the request is sent, not when its data arrives.
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
    }

    override fun onRefresh() {
        // Resetting to 1 makes sucessData pass true to the adapter for the reply.
        page = 1

        presenter.backFeesPlan(projId, page.toString(), "10")

        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()

    }

    companion object {
        /**
         * A null projid reads back as null, which initData turns into an empty string.
         */
        fun intentActivity(context: Context, projid: String?) {

            val intent = Intent(context, FeesBackActivity::class.java).apply {
                putExtra("id", projid)
            }
            context.startActivity(intent)
        }
    }
}
