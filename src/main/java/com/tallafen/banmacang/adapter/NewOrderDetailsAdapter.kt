/*
 * Binds a list of strings to rows that each carry two tappable views. Taps are reported through
 * one callback as the row position plus an action code: 0 for tv_new_order_details_jia and 1 for
 * tv_right. The string content itself is not displayed.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder

class NewOrderDetailsAdapter(context: Context) : CommonAdapter<String>(context) {
    private var clickOption: ((position: Int, int: Int) -> Unit)? =
        null

    fun itemCallBack(caller: ((position: Int, int: Int) -> Unit)? = null) {
        this.clickOption = caller
    }

    override fun convert(holder: ViewHolder?, item: String?, position: Int) {
        if (holder != null && item != null) {
            // position is captured at bind time, so the reported value is the row's index as of
            // its last bind.
            holder.setOnClickListener(R.id.tv_new_order_details_jia) {
                clickOption?.invoke(position, 0)
            }
            // The delete button reports action 1.
            holder.setOnClickListener(R.id.tv_right) {
                clickOption?.invoke(position, 1)
            }
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_new_order_details_list
    }
}
