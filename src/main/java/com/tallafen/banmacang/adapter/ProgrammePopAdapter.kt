/*
 * Shows a single-choice list in which each item is cast to ProgrammeBean, whatever T is.
 * beforeChoose holds the index of the last chosen row. A tap clears isChoose on that row, sets it
 * on the tapped row, refreshes both rows and reports typeName, typeId and position through
 * ProgrammeClickItem. The listener is dereferenced with !!, so it has to be set before any row is
 * tapped.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.ProgrammeBean

class ProgrammePopAdapter<T>(mContext:Context) : CommonAdapter<T>(mContext){

    var mContext = mContext;

    /**
     * Starts at 0, so the first tap clears isChoose on row 0 no matter which row the data marked
     * as chosen.
     */
    private var beforeChoose = 0
    private var programmeClickItem:ProgrammeClickItem?=null

    fun setProgrammeClickItem(programmeClickItem:ProgrammeClickItem?){
        this.programmeClickItem = programmeClickItem
    }

    override fun convert(holder: ViewHolder?, programmeBean: T, position: Int) {
        programmeBean?.let { programmePopNot ->
            (programmePopNot as ProgrammeBean).let {
                holder?.let {holderNot->
                    holderNot.setText(R.id.tv_programme_name, it.typeName)
                    holderNot.setInVisible(R.id.iv_programme_choose, it.isChoose)
                    holderNot.itemView.setOnClickListener {
                        (dataList[beforeChoose] as ProgrammeBean).isChoose = false
                        // Only the old row and the tapped row are refreshed instead of the whole
                        // list.
                        notifyItemChanged(beforeChoose)
                        programmePopNot.isChoose = true
                        notifyItemChanged(position)
                        beforeChoose = position
                        // position is the value captured when this row was bound, and it also
                        // becomes the next beforeChoose.
                        programmeClickItem!!.onClickItem(programmePopNot.typeName, programmePopNot.typeId,position)
                    }
                }
            }
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_programme_layout
    }

    interface ProgrammeClickItem{
        fun onClickItem(itemName:String,itemId:String,position:Int)
    }

}
