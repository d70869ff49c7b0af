/*
 * Shows one page of material items inside a custom pager. The page's slot comes from the
 * fragment's "position" argument, and its data is read from the hosting MaterialProjActivity's
 * data list rather than loaded here. initView wires the list to the adapter first, and initData
 * then fills it and toggles the empty-state text.
 */
package com.tallafen.banmacang.fragment

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.MaterialProjActivity
import com.tallafen.banmacang.adapter.MPAdapter
import com.tallafen.banmacang.base.BaseFragment
import com.tallafen.banmacang.bean.MaterialProjX
import com.tallafen.banmacang.contract.MPContentContract
import com.tallafen.banmacang.widget.MyViewPager

/**
 * mViewPage is nullable so the fragment can be built without a pager, in which case it registers
 * no page with the pager.
 */
class MPContentFragment(val mViewPage: MyViewPager? = null) :
    BaseFragment<MPContentContract.MPContentPresenter>(),
    MPContentContract.MPContentView<MPContentContract.MPContentPresenter> {

    private lateinit var tvEmpty: TextView
    /**
     * Created lazily on first use, which is initView's adapter assignment.
     */
    private val mAdapter: MPAdapter by lazy { MPAdapter(this) }
    private var data: MutableList<MaterialProjX>? = null

    companion object {
        fun newInstance(mViewPage: MyViewPager): MPContentFragment {
            return MPContentFragment(mViewPage)
        }
    }

    override fun initView(view: View) {
        val rvMp: RecyclerView = view.findViewById(R.id.rv_mp)
        // The empty-state view's id comes from com.tallafen.picture.R, not this module's R.
        tvEmpty = view.findViewById(com.tallafen.picture.R.id.tv_empty)
        rvMp.setHasFixedSize(true)
        rvMp.isFocusableInTouchMode = false
        rvMp.isNestedScrollingEnabled = false
        rvMp.layoutManager = LinearLayoutManager(mContext)
        rvMp.adapter = mAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mpcontent
    }

    override fun initData() {
        // Falls back to 0 when there are no arguments or the key is absent.
        val position = arguments?.getInt("position") ?: 0
        if (mViewPage != null) {
            mViewPage.setObjectForPosition(rootView, position)
        }
       // The host context must be a MaterialProjActivity, or this cast throws ClassCastException.
       data= (mContext as MaterialProjActivity).data
        // position must be below the host list's size, because get throws for an index past the
        // end; a null entry skips filling the adapter.
        if (data?.get(position) != null) {
            val data2 = data?.get(position)
            val data1 = data2?.data
            mAdapter.setDataList(data1)
        }
        // Example: an entry whose inner data holds no items leaves the adapter's itemCount at 0,
        // so the empty text shows.
        tvEmpty.visibility=if (mAdapter.itemCount==0) View.VISIBLE else View.GONE
    }

}
