/*
 * Binds operation-log entries to rows showing a name, a status text and a date formatted from the
 * entry's ctime.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.CustomerLog
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.picture.R

/**操作记录*/
class OptionRecordAdapter(context: Context):CommonAdapter<CustomerLog>(context)  {

    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_optio_record_layout
    }

    override fun convert(holder: ViewHolder?, t: CustomerLog?, position: Int) {
        holder?.setText(R.id.tv_name,t?.name?:"")
        // A missing ctime falls back to "0". The value is treated as seconds and multiplied by
        // 1000, e.g. "120" becomes 120000, then passed as a string to the date formatter. A
        // non-numeric ctime makes toLong throw.
        val ctime = t?.ctime?:"0"
        var timeParseLong = ctime.toLong()
        var timeMis = timeParseLong*1000
        holder?.setText(R.id.tv_name,t?.name?:"")
        holder?.setText(R.id.tv_content,t?.status?:"")
        holder?.setText(R.id.tv_time,StringUtil.timesOvalYMD(timeMis.toString()))
    }
}
