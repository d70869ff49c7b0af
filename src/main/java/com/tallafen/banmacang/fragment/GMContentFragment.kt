/*
 * Shows a paged, pull-to-refresh list of goods that it fetches through GMContentPresenter.
 * initData creates the presenter and requests page 1. onRefresh and onLoadmore adjust page and
 * hasNext, then call getData. sucessListData stores the server's has_next flag and passes the rows
 * to the adapter, together with whether this is page 1. Tapping a row only opens a
 * GoodsCheckDialog, and that dialog's callback does nothing with the result.
 */
package com.tallafen.banmacang.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.GoodsMangerAdapter
import com.tallafen.banmacang.base.BaseFragment
import com.tallafen.banmacang.bean.GoodsManagerListBean
import com.tallafen.banmacang.bean.GoodsManagerListX
import com.tallafen.banmacang.contract.GMContentContract
import com.tallafen.banmacang.presenter.GMContentPresenter
import com.tallafen.banmacang.widget.GoodsCheckDialog
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

class GMContentFragment :
    BaseFragment<GMContentContract.GMContentPresenter>(),
    GMContentContract.GMContentView<GMContentContract.GMContentPresenter>,
    SpringView.OnFreshListener {


    private var sv: SpringView? = null
    private val mAdapter:GoodsMangerAdapter by lazy{ GoodsMangerAdapter(this) }
    /**
     * Created on first use, so mContext must be set by then; the !! throws if it is null.
     */
    private val goodsCheckDialog:GoodsCheckDialog by lazy{GoodsCheckDialog(mContext!!)}
    /**
     * 1-based page number; getData always sends the value it holds at that moment.
     */
    private var page:Int = 1
    private var origin: String = ""
    private var search: String = ""
    private var status: Int = 0
    /**
     * Copied from the latest response's has_next; while it is false, onLoadmore shows a toast
     * instead of requesting another page.
     */
    private var hasNext: Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_gmcontent
    override fun initView(view: View) {
        var recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        sv = view.findViewById(R.id.sv)
        sv?.apply {
            setHeader(DefaultHeader(mContext))
            setFooter(DefaultFooter(mContext))
            setType(SpringView.Type.FOLLOW)
            setListener(this@GMContentFragment)
        }

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = mAdapter
        mAdapter.itemCallBack { position, dataBean ->
            goodsCheckDialog.show()
        }
        goodsCheckDialog.callBack { type, dataBean ->
        }
    }


    /**
     * origin and search stay empty and status stays 0 in this class, so only page varies between
     * requests.
     */
    fun getData() {
        prsenter.getList(page,origin,status,search)
    }

    override fun initData() {
        // The presenter has to be assigned before getData runs, because getData calls it.
        prsenter = GMContentPresenter(this)
        getData()
    }

    override fun onRefresh() {
        page = 1
        hasNext = false
        // The spring header is closed as soon as the request is sent, not when the response
        // arrives.
        sv?.onFinishFreshAndLoad()
        getData()
    }

    override fun onLoadmore() {
        // The page is advanced only when hasNext is true; onRefresh sets it back to 1.
        if (hasNext) {
            page++
            getData()
        } else {
            showToast(getString(R.string.no_more_data))
        }
        sv?.onFinishFreshAndLoad()
    }

    override fun sucessListData(goodsManagerListBean: GoodsManagerListBean?) {
        // A null response, null data or missing flag all count as no next page.
        hasNext = goodsManagerListBean?.data?.has_next ?: false
        var list:List<GoodsManagerListX>? = goodsManagerListBean?.data?.list
        // page == 1 tells the adapter whether these rows are the first page, from initData or
        // onRefresh, or a later page from onLoadmore.
        mAdapter.update(list,page==1)

    }



}
