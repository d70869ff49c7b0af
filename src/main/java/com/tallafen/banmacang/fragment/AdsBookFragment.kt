/*
 * Shows a pull-to-refresh, pageable list of address book entries and an empty-state text. initView
 * sets up the SpringView header, footer and listener and binds the adapter. initData picks a
 * request type from the "position" argument, creates the presenter and asks for the first page.
 * Refresh and search reload the first page, and load-more moves the presenter to the next page
 * first. addressBookSuccess then replaces or appends adapter data depending on isPage.
 * setSearchKey, onRefresh and onLoadmore all use the presenter assigned in initData.
 */
package com.tallafen.banmacang.fragment

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.AddressBookActivity
import com.tallafen.banmacang.adapter.AddressBookAdapter
import com.tallafen.banmacang.base.BaseFragment
import com.tallafen.banmacang.bean.AddressBookListModel
import com.tallafen.banmacang.contract.AdsBookContract
import com.tallafen.banmacang.presenter.AdsBookPresenter
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

class AdsBookFragment:BaseFragment<AdsBookContract.AdsBookPresenter>(),
    AdsBookContract.AdsBookView<AdsBookContract.AdsBookPresenter>,SpringView.OnFreshListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_ads_book
    }

    private var sv:SpringView? = null
    private var noDataText:TextView? = null

    private val mAdapter by lazy { AddressBookAdapter(mContext) }
    /**
     * Request type sent with every list call: 1 for the first tab, 2 for any other.
     */
    private var type = 1

    override fun initView(view: View) {
        val rv = view.findViewById<RecyclerView>(R.id.rv_list)
        //初始化 SpringView
        sv = view.findViewById(R.id.sv)
        noDataText = view.findViewById(R.id.tv_no_date)
        val header = DefaultHeader(mContext)
        val footer = DefaultFooter(mContext)
        sv!!.setHeader(header)
        sv?.setFooter(footer)
        sv?.setType(SpringView.Type.FOLLOW)
        sv?.setListener(this)

        rv.layoutManager = LinearLayoutManager(mContext)
        rv.adapter = mAdapter
        rv.isFocusableInTouchMode = false
        // The host must be AddressBookActivity, or this cast throws ClassCastException. Its isCall
        // flag is copied into the adapter.
        mAdapter.setCall((mContext as AddressBookActivity).isCall)
    }

    override fun initData() {
        // The elvis operator binds tighter than ==, so a missing argument counts as 0. Position 0
        // gives type 1 and position 1 gives type 2.
        type = if (arguments?.getInt("position")?:0 ==0)1 else 2
        prsenter = AdsBookPresenter(this)
        prsenter.getAddressBookPresenter(false,type)
    }

    fun setSearchKey(searchKey:String){
        prsenter.addSearchStr(searchKey)
        // The key is stored in the presenter first, so the refresh request already filters by it.
        onRefresh()
    }

    override fun addressBookSuccess(result: AddressBookListModel.DataBean,isPage:Boolean) {
        // A first-page result replaces the list, even when it is empty. An empty paged result
        // leaves the current rows in place.
        if (!isPage){
            mAdapter.setData(result.customer_list)
        }else{
            if (result.customer_list.size > 0){
                mAdapter.addData(result.customer_list)
            }
        }

        noDataText?.visibility = if (mAdapter.getItemCount() == 0)View.VISIBLE else View.GONE
    }

    override fun onRefresh() {
        // The spring animation is closed at once, not when the response arrives.
        sv?.onFinishFreshAndLoad()
        prsenter.getAddressBookPresenter(false,type)
    }

    override fun onLoadmore() {
        sv?.onFinishFreshAndLoad()
        // The page counter moves forward before the request, and isPage true makes the result
        // append.
        prsenter.addPageStr()
        prsenter.getAddressBookPresenter(true,type)
    }
}
