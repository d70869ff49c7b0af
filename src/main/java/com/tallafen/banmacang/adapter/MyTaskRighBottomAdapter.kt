/*
 * Lists EngineSortTypeData names with the delete icon always shown. A tap on that icon passes the
 * bind-time position and the item to the callback set through bottomCallBack; the adapter itself
 * removes nothing.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.EngineSortTypeData

class MyTaskRighBottomAdapter(context: Context) : CommonAdapter<EngineSortTypeData>(context) {

    private var bottomClick: ((Int, EngineSortTypeData?) -> Unit)? = null

    override fun itemLayoutId(): Int {
        return R.layout.item_cus_right_layout
    }

    fun bottomCallBack(bottomClick: ((Int, EngineSortTypeData?) -> Unit)?) {
        this.bottomClick = bottomClick
    }

    override fun convert(holder: ViewHolder?, t: EngineSortTypeData?, position: Int) {
        // The safe calls make a null holder a no-op, while a null item still binds, with a null
        // name.
        holder?.setVisible(R.id.iv_delete, true)
        holder?.setText(R.id.tv_cus_right, t?.name)
        holder?.setOnClickListener(R.id.iv_delete) {
            bottomClick?.invoke(position, t)
        }
    }
}
