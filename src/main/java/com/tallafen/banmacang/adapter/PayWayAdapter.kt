/*
 * Shows payment channels as a single-select list built from ReceiveMoneyRangCharge items. A row
 * tap clears isSelect on every item in mDatas, marks the tapped item and redraws the whole list.
 * The one callback set through payWayCallBack gets 0 for a row tap and 1 for a tap on the fee
 * label. The fee label is only made clickable when is_charge equals "1".
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.view.View
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.ReceiveMoneyRangCharge

class PayWayAdapter(context: Context) : CommonAdapter<ReceiveMoneyRangCharge>(context) {
    override fun convert(holder: ViewHolder?, t: ReceiveMoneyRangCharge?, position: Int) {
        holder?.let { holdNot ->
            t?.let { tNot ->
                holdNot.setText(R.id.tv_pay_way_name, tNot.channel_name)
                holdNot.setImageResource(R.id.iv_img, tNot.imgRes)
                holdNot.setImageResource(
                    R.id.iv_pay_way_select,
                    if (tNot.isSelect) R.mipmap.icon_check_shadow else R.mipmap.icon_unchecked_shadow
                )
                // is_charge is compared to the string "1", so any other value, null included,
                // shows the free-of-fee text and hides the right arrow.
                holdNot.setText(R.id.tv_pay_way_fees_mark, if (tNot.is_charge == "1") "服务费须知" else "免服务费")
                holdNot.setVisible(R.id.iv_pay_way_right, tNot.is_charge == "1")
                holdNot.itemView.setOnClickListener {
                    mDatas.forEach {
                        it.isSelect = false
                    }
                    tNot.isSelect = true
                    // A full refresh is needed because the row that was selected before can be
                    // anywhere in the list.
                    notifyDataSetChanged()
                    itemClick?.invoke(0, tNot)
                }
                if (tNot.is_charge == "1") {
                    holdNot.setOnClickListener(R.id.tv_pay_way_fees_mark) {
                        itemClick?.invoke(1, tNot)
                    }
                } else {
                    // Holders are recycled, so one that last bound a charged row would still carry
                    // the fee-label listener; clearing it here keeps a free row from firing type
                    // 1.
                    holdNot.itemView.findViewById<View>(R.id.tv_pay_way_fees_mark)?.apply { setOnClickListener(null); isClickable = false }
                }
            }
        }

    }

    override fun itemLayoutId(): Int {
        return R.layout.item_pay_way_list_layout
    }

    /**
     *  0-点击选择 1-点击服务费标记
     *
     * */
    private var itemClick: ((Int, ReceiveMoneyRangCharge) -> Unit)? = null
    var isOpen = false

    fun payWayCallBack(itemClick: ((Int, ReceiveMoneyRangCharge) -> Unit)? = null) {
        this.itemClick = itemClick
    }

}
