/*
 * A multi-select popup shows SortPopBean tags in a two-column grid, with reset and confirm
 * buttons. Selection lives in each bean's isSelect flag: a row tap flips it and reset clears it.
 * The confirm callback carries no data, so the caller reads the flags from its beans. showPop
 * shows a loading toast instead of opening until setPopData has supplied a non-null list. On API
 * 24 and later, the height is cut to the space below the anchor.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.SortPopBean
import com.tallafen.banmacang.utils.ToastUtils

class MaterialSortListPop(val mContext: Context?) : PopupWindow(mContext) {
    private var click: (() -> Unit)? = null
    private var dimissClick: (() -> Unit)? = null
    private var mData: List<SortPopBean>? = null
    /**
     * The adapter is created lazily on first access, which happens in init when it is set on the
     * RecyclerView.
     */
    private val mAdapter: Adapter by lazy {
        Adapter(mContext)
    }

    init {
        val view = LayoutInflater.from(mContext).inflate(R.layout.pop_material_sort_layout, null, false)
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
        recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
        view.findViewById<LinearLayout>(R.id.ll_close).setOnClickListener {
            dismiss()
            dimissClick?.invoke()
        }
        this.setOnDismissListener {
            dimissClick?.invoke()
        }
        // Reset clears every flag in the list last passed to setPopData and refreshes the grid.
        // The popup stays open.
        view.findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            mData?.forEach {
                it.isSelect = false
            }
            mAdapter.update(mData, true)
        }
        // Confirm fires click before dismiss, and the dismiss listener then fires dimissClick as
        // well.
        view.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            click?.invoke()
            this.dismiss()
        }
    }

    fun materialSortCallBack(click: (() -> Unit)?) {
        this.click = click
    }

    fun materialSortDimissCallBack(dimissClick: (() -> Unit)?) {
        this.dimissClick = dimissClick
    }

    /**
     * The same list is kept for reset and for the null check in showPop, and it is handed to the
     * adapter for display.
     */
    fun setPopData(data: List<SortPopBean>?) {
        this.mData = data
        mAdapter.update(data, true)
    }

    fun showPop(view: View) {
        // A null list means the data has not been set yet. An empty list still opens the popup.
        if (mData == null) {
            ToastUtils.showCenter(mContext, mContext?.getString(R.string.data_loading))
            return
        }
        showAsDropDown(view)
    }

    override fun showAsDropDown(anchor: View?) {
        // On API 24+ the popup height is limited to the area below the anchor
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val rect = Rect()
            anchor?.getGlobalVisibleRect(rect)
            // Here the anchor's display height is always used. For example, a height of 1920 with
            // an anchor bottom of 300 gives a popup height of 1620.
            val i: Int = anchor?.resources?.displayMetrics?.heightPixels!! - rect.bottom
            height = i
        }
        super.showAsDropDown(anchor)
    }

    private inner class Adapter(context: Context?) : CommonAdapter<SortPopBean>(context) {
        override fun convert(holder: ViewHolder?, t: SortPopBean?, position: Int) {
            if (holder == null || t == null) {
                return
            }
            holder.setVisible(R.id.iv_right, t.isSelect)
            (holder.getView(com.tallafen.picture.R.id.tv_content) as TextView).isSelected = t.isSelect
            holder.setText(com.tallafen.picture.R.id.tv_content, t.text)
            holder.itemView.setOnClickListener {
                // Only the tapped bean is toggled, so any number of tags can be selected at once.
                // The full refresh redraws each row's check icon and the selected state of its
                // text.
                t.isSelect = !t.isSelect
                notifyDataSetChanged()
            }
        }

        override fun itemLayoutId(): Int {
            return R.layout.item_pop_material_sort_layout
        }
    }
}
