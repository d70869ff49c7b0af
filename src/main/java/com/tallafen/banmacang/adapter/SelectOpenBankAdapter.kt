/*
 * Binds each bank entry to a row showing its FKHMC1 text and reports taps on the whole row to a
 * listener set through itemCallBack.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.SelectOpenBankData

class SelectOpenBankAdapter(context: Context) : CommonAdapter<SelectOpenBankData>(context) {

    /**
     * Null until itemCallBack is called, and taps made before then are ignored.
     */
    private var itemClick: ((SelectOpenBankData) -> Unit)? = null
    /**
     * Calling with no argument or with null clears the listener, because the parameter defaults to
     * null.
     */
    fun itemCallBack(itemClick: ((SelectOpenBankData) -> Unit)? = null) {
        this.itemClick = itemClick
    }

    override fun itemLayoutId(): Int = R.layout.item_select_bank_layout
    override fun convert(holder: ViewHolder?, t: SelectOpenBankData?, position: Int) {
        if (holder != null && t != null) {
            holder.setText(R.id.tv_title, t.FKHMC1)
            holder.itemView.setOnClickListener {
                itemClick?.invoke(t)
            }
        }
    }
}
