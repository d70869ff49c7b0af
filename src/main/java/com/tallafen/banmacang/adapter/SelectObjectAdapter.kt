/*
 * Shows SelectObjectX items as a single-choice list with a checked or unchecked icon. A tap clears
 * isSelect on every item in mDatas, sets it on the tapped item and redraws, so exactly one item is
 * marked after any tap. No callback is notified, so callers read isSelect from the data.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.SelectObjectX

class SelectObjectAdapter(context: Context) : CommonAdapter<SelectObjectX>(context) {
    override fun convert(holder: ViewHolder?, t: SelectObjectX?, position: Int) {
        holder?.let { h ->
            t?.let {
                it.apply {
                    h.setText(R.id.tv_name,name)
                    h.setImageResource(R.id.iv_select , if (isSelect) R.mipmap.icon_check_shadow else R.mipmap.icon_unchecked_shadow)
                    h.itemView.setOnClickListener {
                        // Clearing every item, instead of tracking a previous index, keeps the
                        // one-selection rule even if several items arrived already marked.
                        mDatas?.let {
                            it.forEach {
                                it.isSelect = false
                            }
                        }
                        t.isSelect = true
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_select_object
    }
}
