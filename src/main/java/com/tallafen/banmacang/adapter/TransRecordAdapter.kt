/*
 * Binds transfer records to list rows: for each record, convert writes the time, customer name,
 * phone and address, transfer target and remark into one item layout. It also shows or hides the
 * edit icon based on the record's status.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.TransRecordX
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils

class TransRecordAdapter(context: Context) : CommonAdapter<TransRecordX>(context) {
    override fun itemLayoutId(): Int {
        return R.layout.item_trans_record
    }

    override fun convert(holder: ViewHolder?, t: TransRecordX?, position: Int) {
        if (holder == null || t == null) return
        // ctime is in seconds, so it is multiplied by 1000 to get milliseconds before formatting,
        // e.g. 1700000000 becomes 1700000000000.
        holder.setText(R.id.tv_time, TimeUtils.milliseconds2String(t.ctime * 1000, TimeUtils.OVAL_MDHM))
        holder.setText(R.id.tv_name, t.customer_name)
        holder.setText(R.id.tv_img, StringUtil.getHeadText(t.customer_name))
        holder.setText(R.id.tv_phone, t.customer_phone)
        holder.setText(R.id.tv_address, t.customer_address)
        holder.setText(R.id.tv_trans_object, "转移对象：${t.transfer_name}")
        holder.setText(R.id.tv_mark, "备注：${t.remark}")
        // The edit icon's visibility depends only on whether status equals 0.
        holder.setInVisible(R.id.iv_edit, t.status==0)
    }
}
