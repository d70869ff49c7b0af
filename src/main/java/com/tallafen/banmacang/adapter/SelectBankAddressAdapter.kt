/*
 * Lists BankAddressData entries by CITYNAME and hands the tapped entry to the callback set through
 * itemCallBack. With no callback set, taps are ignored.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BankAddressData

//选择城市
class SelectBankAddressAdapter(context: Context) : CommonAdapter<BankAddressData>(context) {

    private var itemClick: ((BankAddressData) -> Unit)? = null

    /**
     * The parameter defaults to null, so calling this with no argument clears any earlier
     * callback.
     */
    fun itemCallBack(itemClick:((bankName: BankAddressData) -> Unit)? = null) {

        this.itemClick = itemClick

    }

    override fun convert(holder: ViewHolder?, t: BankAddressData?, position: Int) {
        holder?.let { h ->
            t?.let {
                it.apply {
                    h.setText(R.id.tv_name, CITYNAME)

                    h.itemView.setOnClickListener {

                        // this@apply is the bound item, so the callback gets the same object
                        // reference that the row displays.
                        itemClick?.invoke(this@apply)

                    }



                }
            }
        }
    }


    override fun itemLayoutId(): Int {
        return R.layout.item_select_bank_layout
    }

}
