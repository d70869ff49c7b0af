/*
 * Shows a preloaded list of decoration cases for a shop detail page, with a link to view all
 * cases. Its data comes from the Case passed to the constructor, not from a request. initData
 * loads case.details into the adapter and writes the total count on the link. The host must be
 * DecorateShopDetailsActivity, because both click handlers cast mContext to read storeId. The
 * no-arg constructor lets the framework recreate the fragment, but then the list is empty and no
 * pager is set.
 */
package com.tallafen.banmacang.fragment

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.CaseDetailsActivity
import com.tallafen.banmacang.activity.DecorateCaseActivity
import com.tallafen.banmacang.activity.DecorateShopDetailsActivity
import com.tallafen.banmacang.adapter.CaseAdapter
import com.tallafen.banmacang.base.BaseFragment
import com.tallafen.banmacang.bean.Case
import com.tallafen.banmacang.bean.CaseListBean
import com.tallafen.banmacang.contract.CaseContract
import com.tallafen.banmacang.widget.CustomViewPager

class CaseFragment(val mViewPage:CustomViewPager?,val case:Case):BaseFragment<CaseContract.CasePresenter>(),
    CaseContract.CaseView<CaseContract.CasePresenter>{
    constructor() : this(null, Case(emptyList(), "", 0))

    private val mAdapter by lazy { CaseAdapter(mContext) }
    private lateinit var tvLookMore:TextView

    override fun getLayoutId(): Int {
        return R.layout.fragment_case
    }

    override fun initView(view: View) {
        tvLookMore = requireView().findViewById(R.id.tv_look_more)
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        tvLookMore.setOnClickListener {
            // Opens the full case list for the host shop's storeId.
            DecorateCaseActivity.intentActivity(mContext,(mContext as DecorateShopDetailsActivity).storeId)
        }
        mAdapter.itemCallBack { detail ->
            CaseDetailsActivity.intentActivity(mContext,detail?.case_id,(mContext as DecorateShopDetailsActivity).storeId)
        }
    }

    override fun initData() {
        val position = arguments?.getInt("position")?:0
        // Hands rootView and this page's position to the pager. This is skipped when mViewPage is
        // null.
        mViewPage?.setObjectForPosition(rootView,position)

        mAdapter.setDataList(case.details)
        // For example, total_num 12 gives "全部12个案例".
        tvLookMore.text = "全部${case.total_num}个案例"
        tvLookMore.visibility = View.VISIBLE
    }

    override fun successCaseList(caseListBean: CaseListBean?) {
        caseListBean?.data
    }
}
