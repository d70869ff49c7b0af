/*
 * Shows a bill's rows as title and content. Only the row titled 订单编号 makes its content view
 * tappable, and a tap fires a callback with no arguments.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.text.Spanned
import android.widget.TextView
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.TitleValueBean
import com.tallafen.picture.R

class BjBillDetailsAdapter(context: Context): CommonAdapter<TitleValueBean>(context){



    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_bill_details_list_layout
    }

    private var itemClick : (() ->Unit)? = null
    fun billClickCallBack(itemClick :(() ->Unit)?) {
        this.itemClick = itemClick
    }

    override fun convert(holder: ViewHolder?, t: TitleValueBean?, position: Int) {
        if (holder == null || t == null) return
        // The else branch removes the listener because a recycled row would otherwise keep the one
        // set for an earlier 订单编号 row.
        if ( t?.title == "订单编号") {
            holder.setOnClickListener(com.tallafen.picture.R.id.tv_content){
                itemClick?.invoke()
            }
        } else {
            (holder.getView(com.tallafen.picture.R.id.tv_content) as TextView).setOnClickListener(null)
        }
        holder.setText(com.rxandroid.frame.mymap.R.id.tv_title,t?.title)
         // Spanned content is set directly so its styling is kept. Any other content is cast to
         // String, so it must be a String.
         if (t?.content is Spanned) {
            (holder.getView(com.tallafen.picture.R.id.tv_content) as TextView).text = t.content as Spanned
        }else{
             holder.setText(com.tallafen.picture.R.id.tv_content, t?.content as String)
         }

    }
}
