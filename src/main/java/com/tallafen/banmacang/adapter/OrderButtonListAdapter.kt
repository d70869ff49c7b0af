/*
 * Turns each ButtonList item into a button whose tap reports only its button_name through an
 * optional callback, with the first item styled as the primary button.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.ButtonList

class OrderButtonListAdapter(context: Context) : CommonAdapter<ButtonList>(context) {
    private var itemClick: ((string: String) -> Unit)? = null
    fun itemCallBack(caller: ((string: String) -> Unit)? = null){
        this.itemClick = caller
    }
    override fun itemLayoutId(): Int {
        return R.layout.item_order_button_list_layout
    }

    override fun convert(holder: ViewHolder?, t: ButtonList?, position: Int) {
        if (holder != null && t != null) {
            holder.setText(R.id.tv_button,t.button_name)
            // Styling depends only on position. Whichever button comes first in the list gets the
            // blue stroke, blue text and a visible tv_line, and every other button gets the grey
            // look.
            holder.setBackgroundRes(R.id.tv_button,if(position == 0) R.drawable.bg_fff_stroke_4a90ff_rad_2 else R.drawable.bg_fff_stroke_bcbc)
            holder.setTextColorRes(R.id.tv_button, if(position == 0) R.color.cl_4a90ff else R.color.cl_999999)
            holder.setVisible(R.id.tv_line,position==0)
            holder.itemView.setOnClickListener {
                itemClick?.invoke(t.button_name)
            }
        }
    }

}
