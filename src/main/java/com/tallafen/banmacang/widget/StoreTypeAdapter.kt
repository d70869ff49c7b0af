/*
 * A single-choice list of store types. Each row shows its name and sets its text view's selected
 * state from the item's isChoose flag. Tapping a row clears the flag on every item, sets it on the
 * tapped one and redraws the list. Callers read the choice from the data afterwards.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.StoreTypeData

class StoreTypeAdapter(context: Context) : CommonAdapter<StoreTypeData>(context) {

    private var itemClick: ((Int,StoreTypeData) -> Unit)? = null

    fun itemCallBack(itemClick: ((Int,StoreTypeData) -> Unit)? = null) {
        this.itemClick = itemClick
    }

    /**
     * Both the holder and the item are null-checked, so a null argument leaves the row unbound.
     */
    override fun convert(holder: ViewHolder?, t: StoreTypeData?, position: Int) {
        holder?.let { h ->
            t?.let { d ->
                h.itemView.setOnClickListener {
                    // Uses the position captured at bind time; tapping row 1 of 2 leaves item 0
                    // false and item 1 true.
                    mDatas.forEachIndexed { index, storeTypeData ->
                        storeTypeData.isChoose = false
                        if (index == position){
                            storeTypeData.isChoose = true
                        }
                        notifyDataSetChanged()
                    }
                }
                // The selected state lets the row's text view style itself from its selector for
                // the chosen item.
                h.setText(R.id.tv_cloud_home_item_house,d.storeTypeName)
                (h.getView<TextView>(R.id.tv_cloud_home_item_house)).isSelected = d.isChoose
            }
        }

    }

    override fun itemLayoutId(): Int {
        return R.layout.item_store_type_layout
    }

}
