/*
 * Base class for region lists. convert sets each row's region name and then hands the row to
 * initRegion, which subclasses implement to style the row and handle selection.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BaseRegionBean

 abstract class BjBaseRegionAdapter<T>(context: Context): CommonAdapter<T>(context) {
    val SINGLE_SELECT = 0  //单一选择
    val DOUBLE_SELECT = 1  //多重选择

    /**
     * This starts as SINGLE_SELECT. convert reads neither this field nor regionPosition.
     */
    var selectModel = SINGLE_SELECT //点击的模式
    var regionPosition = 0  //记录当前选择的

    open var itemClick:((String,Int,String)->Unit)? = null
    fun itemCallBack(itemClick : ((String,Int,String)->Unit)? = null){
        this.itemClick = itemClick
    }

    override fun itemLayoutId(): Int  = R.layout.item_region_child_layout

    /**
     * Items must be BaseRegionBean, because any other type fails the cast.
     */
    override fun convert(holder: ViewHolder?, t: T, position: Int) {
        holder?.let {
                holder.setText(R.id.tv_region_child_name,(t as BaseRegionBean).getRegionName())
                initRegion(holder,t,position)
        }
    }

    abstract fun initRegion(holder: ViewHolder?,t: T?,position: Int)


}
