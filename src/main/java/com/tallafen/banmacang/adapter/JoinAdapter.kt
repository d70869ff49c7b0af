/*
 * Shows each JoinLIstBean as a row with an image resource, a title and content text.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.JoinLIstBean
import com.tallafen.picture.R

class JoinAdapter constructor(context: Context) : CommonAdapter<JoinLIstBean>(context) {


    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_join_img_list
    }

    override fun convert(holder: ViewHolder?, t: JoinLIstBean?, position: Int) {
        // img is used as a drawable resource id, and the non-null assertion requires both the item
        // and its img to be present.
        holder?.setImageResource(com.tallafen.banmacang.R.id.iv_head,t?.img!!)
        holder?.setText(R.id.tv_content,t?.content)
        holder?.setText(com.rxandroid.frame.mymap.R.id.tv_title,t?.title)
    }
}
