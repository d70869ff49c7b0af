/*
 * Lists transaction records page by page, with pull to refresh and pull up to load more through
 * SpringView. Each request sends the current page, a page size of 10 and searchName. The reply
 * arrives in sucessListData, which records has_next, passes the rows to the adapter and switches
 * the empty view. page and hasNext are the state shared by the pull handlers and the reply.
 */
package com.tallafen.banmacang.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.TransRecordAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CusSeaPostBean
import com.tallafen.banmacang.bean.TransRecordBean
import com.tallafen.banmacang.contract.TransRecordContract
import com.tallafen.banmacang.presenter.TransRecordPresenter
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import kotlinx.android.synthetic.main.activity_trans_record.*

/**
 *name: 交易记录
 */
class TransRecordActivity :
    BaseTitleActivity<TransRecordContract.TransRecordPresenter>(),
    TransRecordContract.TransRecordView<TransRecordContract.TransRecordPresenter>,
    SpringView.OnFreshListener{
    private val mAdapter by lazy { TransRecordAdapter(this) } //适配器
    // Set from the last reply; while it is false, load more only shows a toast.
    private var hasNext: Boolean = false
    private var searchName:String? = null
    private var page = 1

    override fun initView() {
        setHeadTitle(getString(R.string.trans_record))
        sv?.run {
            setHeader(DefaultHeader(this@TransRecordActivity))
            setFooter(DefaultFooter(this@TransRecordActivity))
            setType(SpringView.Type.FOLLOW)
            setListener(this@TransRecordActivity)
        }
        rv_list.run {
            layoutManager = LinearLayoutManager(this@TransRecordActivity)
            adapter = mAdapter
        }
    }

    override fun initData() {
        presenter = TransRecordPresenter(this)
        getData()
    }

    private fun getData(){
        presenter.getTransRecord(CusSeaPostBean(page,10,null,null,searchName))
    }

    // Example: after page 2 comes back with has_next true, a pull requests page 3. The pull
    // indicator is closed at once, before the reply arrives.
    override fun onLoadmore() {
        if (hasNext){
            page++
            getData()
        }else{
            showToast(getString(R.string.no_more_data))
        }
        sv.onFinishFreshAndLoad()
    }

    override fun onRefresh() {
        // Resetting hasNext blocks load more until the first page's reply reports more data.
        page = 1
        hasNext = false
        getData()
        sv.onFinishFreshAndLoad()
    }

    override fun sucessListData(transRecordBean: TransRecordBean?) {
        hasNext = transRecordBean?.data?.has_next ?: false
        val list = transRecordBean?.data?._list
        // The second argument is true only for the first page.
        mAdapter.update(list,page == 1)
        // With no items, the empty text is shown and the background uses cl_FFFFFF. Otherwise the
        // text is hidden and cl_f4f4f4 is used.
        tv_empty?.run { visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE }
        cl.setBackgroundResource(if (mAdapter.itemCount == 0) R.color.cl_FFFFFF else R.color.cl_f4f4f4)
    }

    override fun setContentView(): Int = R.layout.activity_trans_record
}
