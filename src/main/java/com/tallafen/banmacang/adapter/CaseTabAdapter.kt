/*
 * Binds title/content pairs for the case detail info list, writing the content as text (empty when
 * null) and setting the v2 flag by row position.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.TitleValueBean

/**
 *案例详情 信息列表
 */
class CaseTabAdapter(context: Context) : CommonAdapter<TitleValueBean>(context) {

    override fun itemLayoutId(): Int = R.layout.item_case_tab_layout

    override fun convert(holder: ViewHolder?, t: TitleValueBean?, position: Int) {
        if (holder == null || t == null) return
        holder.setText(com.rxandroid.frame.mymap.R.id.tv_title, t.title)
        holder.setText(R.id.tv_content,t.content as CharSequence?:"")
        // The flag is false only at positions 2 and 5, which are the third and sixth rows; every
        // other row passes true.
        holder.setInVisible(R.id.v2, position!=2&&position!=5)
    }
}
