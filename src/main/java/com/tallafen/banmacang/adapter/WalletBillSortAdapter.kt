/*
 * Shows grouped filter labels for wallet bills. Each outer row has a title and a nested two-column
 * grid built from that group's data list. A new inner adapter is created on every bind of an outer
 * row. Tapping a label makes it the only selected one within its own group, shown through the
 * view's selected state and bold text.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.LabelListData
import com.tallafen.banmacang.bean.WalletSortBean
import com.tallafen.banmacang.bean.WalletSortData
import com.rxandroid.frame.mymap.R

class WalletBillSortAdapter(context: Context) : CommonAdapter<WalletSortBean>(context) {
    private var itemClick: ((Int, LabelListData) -> Unit)? = null

    fun itemCallBack(itemClick: (Int, LabelListData) -> Unit) {
        this.itemClick = itemClick

    }

    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_wallet_bill_sort_layout
    }

    override fun convert(holder: ViewHolder?, t: WalletSortBean?, position: Int) {
        if (null == holder || null == t) return
        holder.setText(R.id.tv_title, t.title)
        val rvContent: RecyclerView = holder.getView(R.id.rv_content)
        // Because the adapter and GridLayoutManager are created here, each rebind replaces the
        // nested list's adapter and layout manager.
        val adapter = SortBillItemAdapter(mContext)
        adapter.setDataList(t.data)
        rvContent.adapter = adapter
        rvContent.layoutManager = GridLayoutManager(mContext, 2)

    }

    private var parentPosition = -1

    private inner class SortBillItemAdapter(context: Context) :
        CommonAdapter<WalletSortData>(context) {
        override fun itemLayoutId(): Int {
            return com.tallafen.banmacang.R.layout.item_label_layout
        }

        /**
         * isSelect is stored on the item itself, so a selection survives rebinds and is read back
         * whenever the label is redrawn.
         */
        override fun convert(holder: ViewHolder?, t: WalletSortData?, position: Int) {
            if (null == holder || null == t) return

            holder.getView<TextView>(com.tallafen.picture.R.id.tv_content)
                .setSelected(t.isSelect)
            holder.setText(com.tallafen.picture.R.id.tv_content, t.txt)
            // The typeface is set in both branches because a recycled view may still be bold from
            // an earlier item.
            if (t.isSelect) {
                holder.getView<TextView>(com.tallafen.picture.R.id.tv_content)
                    .setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            } else {
                holder.getView<TextView>(com.tallafen.picture.R.id.tv_content)
                    .setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            }
            // Single selection: clear all, then mark the tapped item
            holder.itemView.setOnClickListener {
                for (checkBean in mDatas) {
                    checkBean.isSelect = false
                }
                t.isSelect = true
                // Redrawing every label makes the previously selected one lose its bold and
                // selected look.
                notifyDataSetChanged()
            }
        }
    }
}
