/*
 * Shows category groups, where each row has a title and a two-column grid of subcategories. A new
 * GoodsSortItemAdapter is built for that grid every time the row is bound. A tap on any
 * subcategory in any group sends its CateListBean to the callback from itemCallBack. The inner
 * adapter reads that callback from the outer adapter when the tap happens, so a callback set after
 * binding still applies.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.SortCateBean
import com.bumptech.glide.Glide
import com.rxandroid.frame.mymap.R

class GoodsSortAdapter(context: Context) : CommonAdapter<SortCateBean.DataBean>(context) {
    /**
     * While this is null, subcategory taps are ignored.
     */
    private var itemClick: ((SortCateBean.DataBean.CateListBean) -> Unit)? = null
    /**
     * Replaced in every convert call, so it holds the adapter of the row bound most recently.
     */
    private var mAdapter: GoodsSortItemAdapter? = null
    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_goods_sort_layout
    }

    fun itemCallBack(itemClick: ((SortCateBean.DataBean.CateListBean) -> Unit)?) {
        this.itemClick = itemClick
    }

    override fun convert(holder: ViewHolder?, t: SortCateBean.DataBean?, position: Int) {
        holder?.let {
            t?.let {
                holder.setText(R.id.tv_title, t.cate_name)
                // The subcategory list of the group bound here goes straight into the new inner
                // adapter.
                mAdapter = GoodsSortItemAdapter(mContext)
                val view = holder.getView(R.id.rv) as RecyclerView
                view.layoutManager = GridLayoutManager(mContext, 2)
                view.adapter = mAdapter
                mAdapter?.update(t?.cate_list)
            }

        }
    }

    private inner class GoodsSortItemAdapter(context: Context) :
        CommonAdapter<SortCateBean.DataBean.CateListBean>(context) {
        override fun itemLayoutId(): Int {
            return com.tallafen.banmacang.R.layout.goods_sort_item_layout
        }

        override fun convert(
            holder: ViewHolder?,
            t: SortCateBean.DataBean.CateListBean?,
            position: Int
        ) {
            holder?.let {
                t?.let {
                    holder.setText(com.tallafen.picture.R.id.tv_content, t.cate_name_value)
                    // The icon is loaded only when cate_img_value is non-empty; otherwise the
                    // ImageView keeps whatever it showed before.
                    if (!t.cate_img_value.isNullOrEmpty()) {
                        Glide.with(mContext).load(t.cate_img_value)
                            .into(holder.getView(R.id.goods_icon) as ImageView)
                    }
                    // itemClick belongs to the enclosing adapter, so every group's grid sends taps
                    // to that one callback.
                    holder.itemView.setOnClickListener {
                        itemClick?.invoke(t)
                    }
                }
            }

        }
    }
}
