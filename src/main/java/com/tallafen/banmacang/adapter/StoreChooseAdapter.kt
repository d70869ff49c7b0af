/*
 * Lists stores by name and reports the tapped store's id and name through the callback set with
 * storeChooseClick.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.text.Html
import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.DataX

class StoreChooseAdapter(context: Context):CommonAdapter<DataX>(context) {
    private var storeChooseClick:((String,String)->Unit)? = null
    fun storeChooseClick(storeChooseClick:((String,String)->Unit)?=null){
        this.storeChooseClick = storeChooseClick
    }
    override fun itemLayoutId(): Int {
        return R.layout.item_store_choose_layout
    }

    override fun convert(holder: ViewHolder?, t: DataX?, position: Int) {
        if(holder!=null&&t!=null){
            // The callback field is read at click time, so a callback set after binding still
            // applies.
            holder.itemView.setOnClickListener {
                storeChooseClick?.invoke(t.store_id,t.store_name)
            }
            // store_name is parsed as HTML, so any markup in it shows as formatting rather than
            // raw text.
            holder.getView<TextView>(R.id.tv_store_choose_title).setText(Html.fromHtml(t.store_name))
        }
    }
}
