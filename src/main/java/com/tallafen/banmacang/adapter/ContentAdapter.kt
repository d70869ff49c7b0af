/*
 * Binds each string to a text row and hides the divider under the last row, so a list of n items
 * shows n-1 separators.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.picture.R

class ContentAdapter(context: Context) : CommonAdapter<String>(context) {
    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_text_layout
    }

    override fun convert(holder: ViewHolder?, t: String?, position: Int) {
        if (holder == null || t == null) return

        holder.setText(R.id.tv_content, t)
        holder.setVisible(R.id.line, position != (mDatas.size - 1))
    }
}
