/*
 * Shows a list of customer label chips that can be selected. A chip is rendered selected and bold
 * when its type_two_check flag is true. setTwoLabel changes those flags in dataList, tells
 * onCustomerLabelClick what changed and redraws the list. The caller passes back the position the
 * previous call returned, so setTwoLabel can clear the old selection.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.UnitDataChild

class CusRightAdapter(context: Context) : CommonAdapter<UnitDataChild>(context) {
    var onCustomerLabelClick: OnCustomerLabelClick? = null

    public interface OnCustomerLabelClick {
        fun onLabelCheck(position: Int)
        fun onLabelUnCheck(position: Int)
    }

    fun setCustomerLabelClick(onCustomerLabelClick: OnCustomerLabelClick) {
        this.onCustomerLabelClick = onCustomerLabelClick
    }

    /**
     * The selected state and the bold typeface both follow type_two_check, so a rebound view never
     * keeps a previous item's styling.
     */
    override fun convert(holder: ViewHolder?, t: UnitDataChild?, position: Int) {
        holder?.setText(
            R.id.tv_customer_name,
            t?.type_name ?: ""
        )
        val tv = (holder?.getView(R.id.tv_customer_name)) as TextView?
        tv?.isSelected = t?.type_two_check ?: false
        if (t?.type_two_check == true) {
            tv?.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            tv?.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
    }

    //再次点击同一标签切换选中状态，否则选中新标签并取消旧标签
    fun setTwoLabel(position: Int, oldClickPosition: Int): Int {
        // Tapping the same position again toggles it. For example, position 2 with old 2: if it
        // was checked it becomes unchecked and onLabelUnCheck(2) fires, otherwise onLabelCheck(2)
        // fires.
        if (position == oldClickPosition) {
            if (dataList?.get(position)?.type_two_check!!) {
                dataList?.get(position)?.type_two_check = false
                onCustomerLabelClick?.onLabelUnCheck(position)
            } else {
                dataList?.get(position)?.type_two_check = true
                onCustomerLabelClick?.onLabelCheck(position)

            }
        } else {
            // A different position becomes checked and the old one is cleared. With position 3 and
            // old 2, item 3 is set, item 2 is cleared, and only onLabelCheck(3) fires.
            dataList?.get(position)?.type_two_check = true
            dataList?.get(oldClickPosition)?.type_two_check = false
            onCustomerLabelClick?.onLabelCheck(position)
        }
        notifyDataSetChanged()
        // The caller keeps this value as oldClickPosition for its next call.
        return position
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_cus_right_layout
    }
}
