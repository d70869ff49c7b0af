/*
 * Shows a full-width pop-up below an anchor view, with a dimmed backdrop and a single-choice sort
 * list. Callers set the pick and dismiss callbacks, then call showPop with the options; the
 * adapter is filled before the window is shown. Tapping a row marks only that row as selected,
 * reports its position through popClick and closes the window. Tapping the backdrop also closes
 * it. Every dismissal is reported through dimissClick.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.SortPopBean

class SortListPopWindow(val viewable: Viewable) : PopupWindow() {
    /**
     * Receives the position of the tapped row.
     */
    private var popClick: ((Int) -> Unit)? = null
    /**
     * Runs after any dismissal, including one that follows a row pick.
     */
    private var dimissClick: (() -> Unit)? = null

    private val mAdapter: Adapter by lazy {
        Adapter(viewable.getTargetActivity() as Context)
    }

    init {
        val view = (viewable.getTargetActivity()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.sort_pop_layout, null)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#A6000000")))
        contentView = view
        isClippingEnabled = true
        // Focusable together with outside-touchable lets taps outside the window and the back key
        // close it.
        isFocusable = true
        isOutsideTouchable = true
        // The listener runs once the window is closed, however that happens.
        setOnDismissListener {
            dismiss()
            dimissClick?.invoke()
        }
        val rv_list = view.findViewById<RecyclerView>(R.id.rv_list)
        val ll_pop = view.findViewById<LinearLayout>(R.id.ll_pop)
        // ll_pop is the backdrop area; tapping it closes the pop-up without a pick.
        ll_pop.setOnClickListener {
            dismiss()
        }
        rv_list.layoutManager = LinearLayoutManager(viewable.getTargetActivity() as Context)
        rv_list.adapter = mAdapter
    }

    fun sortPopCallBack(popClick: ((index: Int) -> Unit)?) {
        this.popClick = popClick
    }
    fun sortPopDimissCallBack(dimissClick: (() -> Unit)?) {
        this.dimissClick = dimissClick
    }

    fun showPop(view: View?, data: List<SortPopBean>) {
        mAdapter.update(data, true)
        showAsDropDown(view)
    }

    // On API 24+ the popup height is limited to the space below the anchor
    override fun showAsDropDown(anchor: View?) {
        // Below API 24 the height stays MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= 24) {
            val rect = Rect()
            anchor?.getGlobalVisibleRect(rect)
            // A 2340 px tall screen and an anchor bottom of 300 give a height of 2040.
            height = anchor?.resources?.displayMetrics?.heightPixels!! - rect.bottom
        }
        super.showAsDropDown(anchor)
    }

    /**
     * Binds each option's text, check icon and selected state, and handles the single-choice tap.
     */
    inner class Adapter(context: Context) : CommonAdapter<SortPopBean>(context) {
        override fun itemLayoutId(): Int {
            return R.layout.item_sort_layout
        }

        override fun convert(holder: ViewHolder?, t: SortPopBean?, position: Int) {

            holder?.let { viewHolder ->
                t?.let {
                    viewHolder.setText(com.tallafen.picture.R.id.tv_content, t.text)
                    viewHolder.setVisible(R.id.iv_status, t.isSelect)
                    viewHolder.getView<TextView>(com.tallafen.picture.R.id.tv_content).isSelected = t.isSelect
                    viewHolder.itemView.setOnClickListener {
                        // Clears every option before marking the tapped one. For example, with
                        // three options and the second selected, tapping the third leaves only the
                        // third selected and calls popClick with 2.
                        mDatas?.forEach() {
                            it.isSelect = false
                        }
                        t.isSelect = true
                        notifyDataSetChanged()
                        popClick?.invoke(position)
                        // Closes the outer pop-up, which in turn fires the dismiss callback.
                        dismiss()
                    }
                }
            }
        }

    }
}
