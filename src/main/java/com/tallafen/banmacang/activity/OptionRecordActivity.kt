/*
 * Shows a customer's operation records as a paged list with pull-to-refresh and load-more through
 * SpringView. initView reads the customer id, creates the presenter and asks for page 1. getData
 * sends the current page with a page size of 10 and the user role taken from shared preferences.
 * sucessListData stores whether another page exists, passes page 1 and later pages to the adapter
 * in different ways, and toggles the empty view.
 */
package com.tallafen.banmacang.activity

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.OptionRecordAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CusPostBean
import com.tallafen.banmacang.bean.OptionRecordBean
import com.tallafen.banmacang.contract.OptionRecordContract
import com.tallafen.banmacang.presenter.OptionRecordPresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

/**
 * <pre>
 *     desc   : 操作记录
 * </pre>
 */
class OptionRecordActivity: BaseTitleActivity<OptionRecordContract.OptionRecordPresenter>(), OptionRecordContract.OptionRecordView<OptionRecordContract.OptionRecordPresenter>,
SpringView.OnFreshListener {
    private var customerId = "" //客户ID
    private var page = 1
    /**
     * Set from the last response's has_next; load-more only requests another page while this is
     * true.
     */
    private var hasNext = false
    private val mAdapter by lazy { OptionRecordAdapter(this) }

    override fun setContentView() = R.layout.activity_option_record

    override fun sucessListData(optionRecordBean: OptionRecordBean?) {
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
        optionRecordBean?.data?.run {
            // The this@ qualifiers reach the activity's fields from inside run, whose receiver is
            // the response data.
            this@OptionRecordActivity.hasNext = has_next //是否有下一页数据
            // Page 1 calls update with true and later pages call it without, so the first page is
            // handled apart from the pages that follow.
            if (this@OptionRecordActivity.page == 1) {
                mAdapter.update(customer_log_list, true)
            } else {
                mAdapter.update(customer_log_list)
            }
        }
        // This check runs after every response, so a null body or null data with an empty adapter
        // still shows the empty view.
        findViewById<ConstraintLayout>(R.id.cl_empty).visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun initData() {

    }

    override fun initView() {
        findViewById<SpringView>(R.id.sv).run {
            footer = DefaultFooter(this@OptionRecordActivity)
            header = DefaultHeader(this@OptionRecordActivity)
            type = SpringView.Type.FOLLOW //随手指移动
            listener = this@OptionRecordActivity
        }
        setHeadTitle(getString(R.string.option_record))
        setTitleMainBackground(R.color.cl_FFFFFF)
        setTitleLine(true)
        customerId = intent.getStringExtra("CUSTOMER_ID") ?: ""
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@OptionRecordActivity)
            adapter = mAdapter
        }
        // The presenter must be assigned before getData, because getData calls it straight away.
        presenter = OptionRecordPresenter(this)
        getData()
    }

    /**
     * 获取数据
     */
    fun getData() {
        presenter.getOptionRecord(CusPostBean(
            customerId,
            page,
            10,
            null,
            null,
            null,
            SharePreferencesUtil.getString(this, "USER_ROLE"),
        ))
    }

    override fun onRefresh() {
        page = 1
        getData()
    }

    override fun onLoadmore() {
        if (hasNext) {
            // page is raised before the request, so the response handler sees a page other than 1.
            page++
            getData()
        } else {
            // With no next page, no request is sent, so the load animation is ended here because
            // no response will end it.
            showToast(getString(R.string.no_more_data))
            findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
        }
    }

    companion object {
        fun intentActivity(viewable: Viewable?, customerId: String?) {
            val bundle = Bundle()
            bundle.putString("CUSTOMER_ID", customerId)
            viewable?.startActivity(OptionRecordActivity::class.java, bundle)
        }
    }
}
