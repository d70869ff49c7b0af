/*
 * Lists the categories already chosen, each with a delete icon. A tap on that icon passes the
 * row's item to onCheckCategoryListener, which decides how the list changes.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.CustomerSelectedCategory

class CusRightBottomAdapter(context: Context) :
    CommonAdapter<CustomerSelectedCategory>(context) {
    var onCheckCategoryListener: OnCheckCategoryListener? = null

    interface OnCheckCategoryListener {
        fun onDeleteCategory(checkCategory: CustomerSelectedCategory)
    }

    fun setOnDeleteCategory(onCheckCategoryListener: OnCheckCategoryListener) {
        this.onCheckCategoryListener = onCheckCategoryListener
    }

    override fun convert(holder: ViewHolder?, t: CustomerSelectedCategory?, position: Int) {
        // The layout is shared with CusRightAdapter, so the delete icon is made visible here for
        // every row.
        holder?.setVisible(R.id.iv_delete, true)

        holder?.setText(
            R.id.tv_customer_name,
            (t?.type_name ?: "")
        )
        holder?.setOnClickListener(R.id.iv_delete) {
            // The item is captured when the row is bound, so the listener receives the object
            // shown in that row.
            onCheckCategoryListener?.onDeleteCategory(t!!)
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_cus_right_layout
    }
}
