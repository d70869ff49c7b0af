/*
 * Shows fee-collection records with the charge item, planned and actual payment dates, remarks, a
 * ¥ amount, and a status label and color. The Context comes from viewable.targetActivity, and
 * viewable also applies its typeface to the amount view. The item may be null, so fields are read
 * with safe calls. Ids mix com.rxandroid.frame.mymap.R with fully qualified app ids.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.TextView

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BackFeesResult
import com.tallafen.banmacang.utils.StringUtil
import com.rxandroid.frame.mymap.R

/**
 * targetActivity is cast to Context; the cast throws if it is not one.
 */
class FeesBackAdapter(val viewable: Viewable) :
    CommonAdapter<BackFeesResult>(viewable.targetActivity as Context) {


    override fun itemLayoutId(): Int = com.tallafen.banmacang.R.layout.item_fees_back

    override fun convert(holder: ViewHolder?, t: BackFeesResult?, position: Int) {
        if (holder == null) return
        // The typeface is reapplied on every bind, because recycled views are reused.
        viewable.setTypeFace(holder.getView<TextView>(R.id.tv_backfees))
        holder.setText(R.id.tv_title, t?.charge_item)
        // Both dates go through timeLongMulit1000 and then timesOvalYMD in the same way.
        holder.setText(
            com.tallafen.banmacang.R.id.tv_plan_time,
            StringUtil.timesOvalYMD(StringUtil.timeLongMulit1000(t?.charge_plan_time))
        )
        holder.setText(
            com.tallafen.banmacang.R.id.tv_real_time,
            StringUtil.timesOvalYMD(StringUtil.timeLongMulit1000(t?.actual_payment_time))
        )
        holder.setText(R.id.tv_remark, t?.remarks)
        // A null item or amount yields "¥null", because Kotlin string concatenation prints null as
        // "null".
        holder.setText(R.id.tv_backfees, "¥" + t?.charge_amount)
        holder.setText(
            R.id.tv_status,
            when (t?.charge_status) {
                "0" -> "未确认"
                "1" -> "确认中"
                "2" -> "已确认"
                else -> ""
            }
        )

        // Unconfirmed is shown in cl_fb4935, confirming in cl_fe953c and confirmed in cl_4a90ff;
        // unknown codes get cl_FFFFFF.
        holder.setTextColorRes(
            R.id.tv_status, when (t?.charge_status) {
                "0" -> com.tallafen.banmacang.R.color.cl_fb4935
                "1" -> com.tallafen.banmacang.R.color.cl_fe953c
                "2" -> com.tallafen.banmacang.R.color.cl_4a90ff
                else -> com.tallafen.banmacang.R.color.cl_FFFFFF
            });
    }
}
