/*
 * Shows brand groups as rows, each with its name and a two-column grid of brand values. Tapping a
 * value flips its select flag, redraws that group's grid and passes the value to the callback from
 * brandItemCallBack. The selection lives on the ValueBean objects themselves, so it survives
 * rebinding as long as the same objects are passed in again.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BrandBean
import com.rxandroid.frame.mymap.R

class GoodsMangerBrandAdapter(context: Context) : CommonAdapter<BrandBean.DataBean>(context) {
    /**
     * Gets the tapped value after its select flag has been flipped; while this is null, taps only
     * toggle the flag.
     */
    private var itemClick: ((BrandBean.DataBean.ValueBean) -> Unit)? = null
    /**
     * convert replaces this on every bind, so it always points to the grid adapter of the row
     * bound most recently.
     */
    lateinit var mAdapter: GoodsMangerBrandAdapter.Adapter

    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_goods_manager_brand_layout
    }

    fun brandItemCallBack(itemClick: ((BrandBean.DataBean.ValueBean) -> Unit)?) {
        this.itemClick = itemClick
    }


    override fun convert(holder: ViewHolder?, t: BrandBean.DataBean?, position: Int) {
        holder?.let { h ->
            t?.let {
                h.setText(R.id.tv_title, t.name)
                // A new inner adapter is built each time a group row is bound, and the group's
                // value list is handed to it.
                mAdapter = Adapter(mContext)
                val view = h.getView(R.id.rv) as RecyclerView
                view.adapter = this.mAdapter
                view.layoutManager = GridLayoutManager(mContext, 2)
                // With nested scrolling off, the inner grid moves with the outer list instead of
                // taking scroll gestures itself.
                view.isNestedScrollingEnabled = false
                view.setHasFixedSize(true)
                mAdapter.update(t?.value, true)
            }

        }
    }

    inner class Adapter(context: Context) : CommonAdapter<BrandBean.DataBean.ValueBean>(context) {
        override fun convert(holder: ViewHolder?, t: BrandBean.DataBean.ValueBean?, position: Int) {
            holder?.let {
                t?.let {
                    (holder.getView(com.tallafen.picture.R.id.tv_content) as TextView).isSelected = t.select
                    if (t.select) (holder.getView(com.tallafen.picture.R.id.tv_content) as TextView).setTypeface(Typeface.DEFAULT, Typeface.BOLD) else (holder.getView(com.tallafen.picture.R.id.tv_content) as TextView).setTypeface(Typeface.DEFAULT, Typeface.NORMAL)

                    holder.setText(com.tallafen.picture.R.id.tv_content, t.name)
                    holder.itemView.setOnClickListener {
                        // The flag is flipped first, so both the redraw and the callback see the
                        // new value. notifyDataSetChanged here belongs to the inner adapter and
                        // redraws only this group's grid.
                        t.select = !t.select
                        notifyDataSetChanged()
                        itemClick?.invoke(t)
                    }
                }

            }

        }

        override fun itemLayoutId(): Int {
            return com.tallafen.banmacang.R.layout.item_label_layout
        }
    }
}
