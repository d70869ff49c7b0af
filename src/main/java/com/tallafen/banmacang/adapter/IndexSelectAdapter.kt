/*
 * Shows one company name per row. On tap it passes that row's CompanyValue, not its position, to
 * the callback registered through clickCallBack. When no callback is set, taps do nothing.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.CompanyValue
import com.tallafen.picture.R

class IndexSelectAdapter constructor(context: Context) : CommonAdapter<CompanyValue>(context) {

    private var itemClick: ((CompanyValue) -> Unit?)? = null

    fun clickCallBack(itemClick: ((CompanyValue) -> Unit?)? = null) {
        this.itemClick = itemClick
    }

    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_index_select_layout
    }

    override fun convert(holder: ViewHolder?, t: CompanyValue?, position: Int) {
        holder ?: return
        t ?: return
        holder.setText(R.id.tv_content, t.company_name)
        holder.itemView.setOnClickListener {
            itemClick?.invoke(t)
        }
    }
}
