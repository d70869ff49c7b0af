/*
 * Shows one customer's trace entries as a paged list, with the customer's avatar and nickname
 * above it. initData reads the customer id, store id and type from the Intent, creates the
 * presenter and asks for page 1 through onRefresh. Pull-to-refresh on the SpringView resets to
 * page 1, and load-more asks for the next page only when the last response reported has_next.
 * successTraceData stores that flag, fills the header and passes the entries to the adapter.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.AllTraceAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.AllTraceBean
import com.tallafen.banmacang.contract.AllTraceContract
import com.tallafen.banmacang.presenter.AllTracePresenter
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.app_activity_all_trace.*

class AllTraceActivity : BaseTitleActivity<AllTraceContract.AllTracePresenter>(),
        AllTraceContract.AllTraceView<AllTraceContract.AllTracePresenter>,
        SpringView.OnFreshListener {
    // Page most recently requested; onRefresh resets it to 1 and onLoadmore raises it by one, so
    // after two load-mores it is 3.
    private var page = 1

    // Taken from the last response; until one arrives it is false, so load-more only shows the
    // no-more-data toast.
    private  var hasNext =false
    private val mAdapter by lazy {
        AllTraceAdapter(this)
    }
    private var customerId = ""
    private var storeId = ""
    // initData overwrites this with the CUSTOMER_TYPE extra, which is 0 when missing.
    private var customerType = 2

    override fun initView() {
        setHeadTitle(getString(R.string.all_trace_str))
        sv.setHeader(DefaultHeader(this))
        sv.setFooter(DefaultFooter(this))
        sv.setType(SpringView.Type.FOLLOW)
        sv.setListener(this)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
    }


    override fun onLoadmore() {
        if (hasNext){
            page++
            presenter.getCustomerTrace(customerType, customerId, page, storeId)
        }else{
            showToast(getString(R.string.no_more_data))
        }

        // Ends the footer animation right after issuing the request, without waiting for the
        // response.
        sv.onFinishFreshAndLoad()
    }

    override fun onRefresh() {
        page = 1
        presenter.getCustomerTrace(customerType, customerId, page, storeId)
        sv.onFinishFreshAndLoad()
    }

    override fun successTraceData(allTraceBean: AllTraceBean?) {
        allTraceBean?.data?.run {
            hasNext = this.has_next
            Glide.with(mContext).load(avatar).
                    placeholder(R.color.cl_f5f5f5).
                    into(iv_img)
            tv_name?.setText(nick_name)
            // The flag is true only for page 1, which tells the adapter whether the entries come
            // from a refresh or from a later page.
            mAdapter.update(data_list,page==1)
        }
    }

    override fun initData() {
        customerId = intent.getStringExtra("CUSTOMER_ID") ?: ""
        storeId = intent.getStringExtra("STORE_ID") ?: ""
        customerType = intent.getIntExtra("CUSTOMER_TYPE", 0)
        // Both onRefresh and onLoadmore call this presenter, so it is created before the first
        // onRefresh.
        presenter = AllTracePresenter(this)
        onRefresh()
    }

    override fun setContentView(): Int {
        return R.layout.app_activity_all_trace
    }

    companion object {
        fun intentActivity(context: Context, customerId: String, customerType: Int, storeId: String) {
            // These extra keys must match the ones initData reads.
            val intent = Intent(context, AllTraceActivity::class.java)
            intent.putExtra("CUSTOMER_ID", customerId)
            intent.putExtra("STORE_ID", storeId)
            intent.putExtra("CUSTOMER_TYPE", customerType)
            context.startActivity(intent)
        }
    }
}
