/*
 * Shows one product parameter per row as "title:" followed by its comment. Null fields become
 * empty text, so a null title shows just ":".
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.ParamsBean
import com.rxandroid.frame.mymap.R

/**
 * 商品参数
 */
class ParamsAdapter(context: Context?) : CommonAdapter<ParamsBean>(context) {
    override fun convert(holder: ViewHolder?, t: ParamsBean?, position: Int) {
        if (holder == null || t == null) return
        holder.setText(R.id.tv_title, "${t.title ?: ""}:")
        // The tv_content id comes from the com.tallafen.picture R class, the tv_title id from the
        // imported com.rxandroid.frame.mymap R class, and the layout from the app's own R.
        holder.setText(com.tallafen.picture.R.id.tv_content, "${t.comment ?: ""}")
    }

    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_params_layout
    }
}
