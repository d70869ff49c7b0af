/*
 * Lists SelectBankValue entries by bank_name and hands the tapped entry to the callback set
 * through clickCallBack. The text view id comes from com.tallafen.picture.R, while the row layout
 * comes from the app's own R.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.SelectBankValue
import com.tallafen.picture.R

class SelectBankAdapter(context: Context) : CommonAdapter<SelectBankValue>(context) {

    private var itemClick:((money:SelectBankValue)->Unit)? = null

    /**
     * Calling clickCallBack with no argument sets the callback to null, after which taps do
     * nothing.
     */
    fun clickCallBack(itemClick:((equipment: SelectBankValue) -> Unit)? = null){
        this.itemClick = itemClick
    }

    override fun convert(holder: ViewHolder?, t: SelectBankValue?, position: Int) {
        holder?.let { h ->
            t?.let {
                it.apply {
                    h.setText(R.id.tv_content,bank_name)
                    h.itemView.setOnClickListener {
                        // The callback receives the bound item itself.
                        itemClick?.invoke(t)
                    }
                }
            }
        }
    }
    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_index_select_layout
    }


}
