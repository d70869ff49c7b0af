/*
 * Renders construction process items with planned and actual date ranges and a colored status tag.
 * Dates arrive in seconds and are multiplied by 1000 before they are formatted with LIVING_SDF.
 * The tag depends on the actual dates. With no actual start the item is not started and shown in
 * grey. With a start but no end it is in progress and shown in orange. With both dates, the
 * difference between actual and planned duration decides between overdue in red and early in blue.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.ProcessItemData
import com.tallafen.banmacang.utils.TimeUtils

class WProcContentAdapter(context: Context) : CommonAdapter<ProcessItemData>(context) {
    override fun itemLayoutId(): Int {
        return R.layout.item_wproc_content
    }


    override fun convert(holder: ViewHolder?, t: ProcessItemData?, position: Int) {
        if (t == null || holder == null) return
        holder.setText(R.id.tv_name, t.process_name)
        holder.setText(
            R.id.tv_plan_days,
            "${TimeUtils.milliseconds2String(t.plan_start_date * 1000, TimeUtils.LIVING_SDF)} - ${
                TimeUtils.milliseconds2String(
                    t.plan_end_date * 1000,
                    TimeUtils.LIVING_SDF
                )
            }（${t.project_duration}天）"
        )

        // A zero timestamp means the date is not set yet, so it is shown as "--" rather than
        // formatted as the epoch.
        val actual_start_date =
            if (t.actual_start_date == 0L) "--" else TimeUtils.milliseconds2String(
                t.actual_start_date * 1000,
                TimeUtils.LIVING_SDF
            )
        val actual_end_date =
            if (t.actual_end_date == 0L) "--" else TimeUtils.milliseconds2String(
                t.actual_end_date * 1000,
                TimeUtils.LIVING_SDF
            )
        holder.setText(
            R.id.tv_real_days,
            "${actual_start_date} - ${actual_end_date}（${t.actual_duration}天）"
        )


        var tips = ""
        // It is declared without a value, and each branch below assigns it exactly once.
        val color: Int
        if (t.actual_start_date == 0L) {
            tips = "未开始"
            color = ContextCompat.getColor(mContext, R.color.cl_999999)
        } else {
            if (t.actual_end_date == 0L) {
                tips = "进行中"
                color = ContextCompat.getColor(mContext, R.color.cl_fe953c)

            } else {
                // A positive value counts days beyond plan, e.g. actual 12 and planned 10 give 2
                // and "超期2天".
                val superDays = t.actual_duration - t.project_duration
                if (superDays > 0) {
                    tips = "超期${superDays}天"
                    color = ContextCompat.getColor(mContext, R.color.cl_fb4935)
                } else {
                    // Zero or negative values land here, and removing the minus sign shows the
                    // absolute value. For example, actual 8 and planned 10 give -2 and "提前2天",
                    // while an exact match shows "提前0天".
                    tips = "提前${superDays.toString().replace("-", "")}天"
                    color = ContextCompat.getColor(mContext, R.color.cl_4a90ff)
                }
            }
        }
        holder.setText(R.id.tv_days, tips)
        holder.setTextColor(R.id.tv_days, color)
    }
}
