/*
 * Lists the shipments of one order, each row showing carrier and tracking number plus the delivery
 * time, and opens the shipment detail screen on tap with that row's data and the adapter's
 * orderId.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.activity.LogisticsDetailsActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.LogisticListData
import com.tallafen.banmacang.utils.TimeUtils
import com.rxandroid.frame.mymap.R

class LogisticsAdapter(context: Context) : CommonAdapter<LogisticListData>(context) {

    /**
     * Must be assigned before any row is tapped, since reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderId: String

    override fun itemLayoutId(): Int = com.tallafen.banmacang.R.layout.item_logistics_layout

    override fun convert(holder: ViewHolder?, t: LogisticListData?, position: Int) {
        if (holder != null && t != null) {
            holder.setText(R.id.tv_title, "${t.company_name}  ${t.tracking_num}")
            // deliver_time is multiplied by 1000 before formatting, so a value of 1700000000 is
            // formatted as 1700000000000 milliseconds.
            holder.setText(com.tallafen.banmacang.R.id.tv_record, TimeUtils.milliseconds2String(t.deliver_time * 1000, TimeUtils.PAY_ORDER_SDF))
            holder.itemView.setOnClickListener {
                LogisticsDetailsActivity.intentActivity(mContext, t.tracking_num, t.code, orderId, t.remark, t.id)
            }
        }
    }

}
