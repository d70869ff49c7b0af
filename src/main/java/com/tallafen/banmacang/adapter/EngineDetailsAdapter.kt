/*
 * Binds each String item to an item_proj_detail row, but convert sets no views, so every row shows
 * that layout exactly as inflated.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder

class EngineDetailsAdapter(context: Context) : CommonAdapter<String>(context) {
    override fun itemLayoutId(): Int {
        return R.layout.item_proj_detail
    }

    override fun convert(holder: ViewHolder?, t: String?, position: Int) {
    }
}
