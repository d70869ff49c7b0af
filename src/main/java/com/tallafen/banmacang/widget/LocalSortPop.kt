/*
 * A full-screen popup with a dimmed backdrop lists PopSortBean options in a vertical list and
 * reports the option the user taps. Callers register locaSortCallBack and localPopDimiss, load
 * items with setData, and then call showPop with an anchor view. Tapping an item fires the
 * selection callback and then dismisses the popup. Every dismissal, whether from an item, a
 * backdrop tap or an outside touch, reaches the dismiss callback through the OnDismissListener. On
 * API 24 and later, showAsDropDown cuts the height so the popup covers only the screen below the
 * anchor.
 */
package com.tallafen.banmacang.widget

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.LocalSortAdapter
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.PopSortBean
import com.gyf.immersionbar.ImmersionBar

/**
 * targetActivity is force-unwrapped here, in the adapter and in showAsDropDown, so the viewable
 * must keep an attached activity for the popup's whole life.
 */
class LocalSortPop(val viewable: Viewable) : PopupWindow(viewable.targetActivity!!) {
    private val mAdapter: LocalSortAdapter by lazy {
        LocalSortAdapter(viewable.targetActivity!!)
    }
    private var locaSortClick: ((PopSortBean) -> Unit)? = null
    private var dimissClick: (() -> Unit)? = null

    init {
        val view =
            LayoutInflater.from(viewable.targetActivity!!).inflate(R.layout.pop_sort_address_layout, null, false)
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.MATCH_PARENT

        //设置可以获取焦点
        isFocusable = true

        setBackgroundDrawable(ColorDrawable(Color.parseColor("#A6000000")))
        contentView = view
        //设置外部可以点击
        isOutsideTouchable = true
        isClippingEnabled = true
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycle_view)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
        // Tapping the root backdrop closes the popup, and the dismiss listener below then forwards
        // the close to dimissClick.
        view.findViewById<LinearLayout>(R.id.ll_root).setOnClickListener {
            dismiss()
        }
        setOnDismissListener {
            dimissClick?.invoke()
        }
        // The selection callback runs before dismiss, so the caller receives the chosen bean
        // before the dismiss callback fires.
        mAdapter.itemCallBack {
            locaSortClick?.invoke(it)
            dismiss()
        }
    }

    fun localPopDimiss(dimissClick: (() -> Unit)? = null) {
        this.dimissClick = dimissClick
    }

    fun locaSortCallBack(locaSortClick: ((PopSortBean) -> Unit)? = null) {
        this.locaSortClick = locaSortClick
    }

    fun setData(mData: List<PopSortBean>) {
        mAdapter.setDataList(mData)
    }

    fun showPop(view: View) {
        showAsDropDown(view)
    }

    override fun showAsDropDown(anchor: View?) {
        // On API 24+ the popup height is limited to the area below the anchor
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val rect = Rect()
            anchor?.getGlobalVisibleRect(rect)
            // The anchor's display height is used when the activity has a navigation bar, and the
            // activity's display height otherwise. For example, a height of 2340 with an anchor
            // bottom of 400 gives 1940. With a null anchor, the rect stays empty and its bottom is
            // 0.
            val i: Int = (if (ImmersionBar.hasNavigationBar(viewable.targetActivity!!)) anchor?.resources?.displayMetrics?.heightPixels else
                viewable.targetActivity!!.resources.displayMetrics.heightPixels
            )!! - rect.bottom
            height = i
        }
        super.showAsDropDown(anchor)
    }

}
