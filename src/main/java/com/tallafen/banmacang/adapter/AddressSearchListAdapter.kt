/*
 * Shows map search results as a single-choice list: each row binds a PoiItemBean's title, snippet
 * and chosen flag. A tap moves the chosen flag from the row at clickPosition to the tapped row,
 * redraws every row and passes the tapped row's PoiItem to the callback given to locationCallBack.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.amap.api.services.core.PoiItem
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.PoiItemBean

class AddressSearchListAdapter(context: Context) : CommonAdapter<PoiItemBean>(context) {

    /**
     * Index of the row last marked chosen. It starts at 0, so the first tap clears the flag on row
     * 0 before marking the tapped row, and the list must have a row at this index when a tap
     * happens.
     */
    var clickPosition = 0;
    override fun itemLayoutId(): Int {
        return R.layout.item_address_search_list_layout
    }

    private var itemClick: ((PoiItem) -> Unit)? = null
    fun locationCallBack(itemClick: ((PoiItem) -> Unit)?) {
        this.itemClick = itemClick

    }

    override fun convert(holder: ViewHolder?, t: PoiItemBean?, position: Int) {
        holder?.let {
            t?.let {

                holder.setText(R.id.tv_adapter_address_search, it.poiItemBean.title)
                holder.setText(R.id.tv_adapter_address_content, it.poiItemBean.snippet)
                holder.setInVisible(R.id.iv_address_search_chosse, it.isChoose)
                // position is the value captured when this row was bound, and it is the index that
                // becomes the new clickPosition.
                holder.itemView.setOnClickListener { _ ->
                    mDatas[clickPosition].isChoose = false
                    mDatas[position].isChoose = true
                    clickPosition = position
                    notifyDataSetChanged()
                    itemClick?.invoke(it.poiItemBean)
                }
            }
        }
    }
}
