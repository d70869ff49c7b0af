/*
 * Supplies the work order row layout for a list of strings; convert binds nothing, so each row
 * shows the layout exactly as inflated.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder

class MyWorkOrderAdapter(context: Context) : CommonAdapter<String>(context) {

    override fun itemLayoutId(): Int {
        return R.layout.item_my_work_order_layout
    }

    override fun convert(holder: ViewHolder?, t: String?, position: Int) {

    }
}
