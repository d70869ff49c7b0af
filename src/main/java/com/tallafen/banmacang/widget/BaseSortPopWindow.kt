/*
 * A full-screen popup list of sort options over a translucent dark backdrop, for any BaseSortBean
 * subtype. setSortData() gives the list both to this window and to TimeSortAdapter. A row tap
 * sends the adapter position back, the matching item in mData goes to the sortClick callback, and
 * the popup closes. On Android N and later, showAsDropDown trims the height so the backdrop starts
 * at the anchor's visible bottom edge.
 */
package com.tallafen.banmacang.widget

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.TimeSortAdapter
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseSortBean
import com.gyf.immersionbar.ImmersionBar

class BaseSortPopWindow<T : BaseSortBean>(val viewable: Viewable) :
    PopupWindow(viewable.getTargetActivity()) {
    private val timeSortAdapter: TimeSortAdapter<T> by lazy { TimeSortAdapter(viewable) }
    private var sortClick: ((bean: T) -> Unit)? = null
    /**
     * Set only by setSortData(). A row tap before that would access an uninitialized lateinit
     * property and throw.
     */
    private lateinit var mData: List<T>
    fun sortClick(sortClick: ((bean: T) -> Unit)? = null) {
        this.sortClick = sortClick
    }

    init {
        val view = LayoutInflater.from(viewable.getTargetActivity())
            .inflate(R.layout.pop_time_sort_layout, null, false)
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The colour has its alpha byte set, so the backdrop is only partly opaque. Outside
        // touches and focus let the popup close on a tap outside or on back.
        val dw = ColorDrawable(Color.parseColor("#A6000000"))
        this.setBackgroundDrawable(dw)
        this.contentView = view
        this.isOutsideTouchable = true
        this.isClippingEnabled = true
        this.isFocusable = true
        initView(view)
        initData()
    }

    private fun initView(view: View) {
        val rvTimeSort = view.findViewById<RecyclerView>(R.id.rv_time_sort)
        rvTimeSort.layoutManager = LinearLayoutManager(viewable.getTargetActivity())
        rvTimeSort.adapter = timeSortAdapter
        // The adapter reports a position, and it is used as an index into mData. This assumes the
        // adapter shows the same list passed to setSortData().
        timeSortAdapter.timeSortClick { postion ->
            sortClick?.invoke(mData[postion])
            dismiss()
        }
    }

    private fun initData() {

    }

    fun setSortData(mData: List<T>) {
        this.mData = mData
        timeSortAdapter.setDataList(mData)
    }

    fun showPop(view: View) {
        showAsDropDown(view)
    }

    /**
     * With MATCH_PARENT height the popup would overflow below the anchor. For example, with a
     * 2000-pixel display height and an anchor whose visible bottom is at 300, the height becomes
     * 1700.
     */
    override fun showAsDropDown(anchor: View?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val rect = Rect()
            anchor?.getGlobalVisibleRect(rect)
            val h: Int
            // Both branches subtract rect.bottom from displayMetrics.heightPixels. They differ
            // only in whose resources they read. The first branch force-unwraps, so it needs a
            // non-null anchor.
            if (ImmersionBar.hasNavigationBar(viewable.getTargetActivity())) {
                h = anchor?.resources?.displayMetrics?.heightPixels!!.minus(rect.bottom)
            } else {
                h = contentView.resources.displayMetrics.heightPixels
                    .minus(rect.bottom)
            }
            height = h
        }
        super.showAsDropDown(anchor)
    }
}
