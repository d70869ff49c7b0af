/*
 * Renders regions as rows and marks the chosen one with a white background, blue text and a tick.
 * A tap moves the chosen flag from the row at regionPosition to the tapped row, redraws the whole
 * list, and passes the region's ad code and position to the callback.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BaseRegionBean
import com.tallafen.banmacang.utils.SharePreferencesUtil

 class BaseRegionAdapter<T>(context: Context): CommonAdapter<T>(context) {

    /**
     * The next tap unmarks the item at this index, so it must be a valid index into mDatas at that
     * moment.
     */
    var  regionPosition = 0  //当前选择的是哪个item

    private var itemClick:((String,Int)->Unit)? = null  //区域回调

    /**
     * Calling this with no argument clears the callback, so taps then only change the selection.
     */
    fun itemCallBack(itemClick : ((String,Int)->Unit)? = null){
        this.itemClick = itemClick
    }

    private var roleType = ""

    init {
        // This is read once, when the adapter is built, from the stored USER_GROUP_TYPE key.
        roleType = SharePreferencesUtil.getString(mContext,"USER_GROUP_TYPE")
    }

    override fun itemLayoutId(): Int  = R.layout.item_region_child_layout

    override fun convert(holder: ViewHolder?, t: T, position: Int) {
        if (holder == null) return
        val item  = t as BaseRegionBean
        holder.setText(R.id.tv_region_child_name,item.getRegionName())
        // Both branches set all three styles because rows are recycled and would otherwise keep
        // the previous item's look.
        if (item.getRegionChoose()) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.cl_FFFFFF))
            holder.setTextColor(R.id.tv_region_child_name,ContextCompat.getColor(mContext,R.color.cl_4a90ff))
            holder.setVisible(R.id.iv_region_child_choose,true)
        }else if (!item.getRegionChoose()) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.cl_00000000))
            holder.setTextColor(R.id.tv_region_child_name,ContextCompat.getColor(mContext,R.color.cl_666666))
            holder.setVisible(R.id.iv_region_child_choose,false)
        }
        // For example, with regionPosition 0, tapping row 3 unmarks row 0, marks row 3, sets
        // regionPosition to 3 and calls back with (adCode, 3).
        holder.itemView.setOnClickListener {
            (mDatas[regionPosition] as BaseRegionBean).setRegionChoose(false)
            (mDatas[position] as BaseRegionBean).setRegionChoose(true)
            regionPosition = position
            notifyDataSetChanged()
            itemClick?.invoke(item.getRegionAdCode(),position)
        }
    }
}
