/*
 * Binds work-plan missions to rows, showing the process name, duration, material category,
 * material date, planned date range and related process name. Timestamps are in seconds and are
 * multiplied by 1000 before formatting.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.MissionData
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.rxandroid.frame.mymap.R

class WorkContentAdapter(context: Context) : CommonAdapter<MissionData>(context) {
    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_work_plan
    }

    override fun convert(holder: ViewHolder?, t: MissionData?, position: Int) {
        if (null == t || null == holder) {
            return
        }

        holder.setText(R.id.tv_title, t.process_name)
        holder.setText(com.tallafen.banmacang.R.id.tv_days, "${t.project_duration}天")
        // A blank category name is displayed as "无" so the field is never left empty.
        holder.setText(com.tallafen.banmacang.R.id.tv_material_kind, if (StringUtil.isBlank(t.cate_name)) "无" else t.cate_name)
        holder.setText(R.id.tv_time, if (t.material_date==0L) "xxxxxxxx" else TimeUtils.milliseconds2String(t.material_date*1000,TimeUtils.LIVING_SDF))
        // The planned range joins the start and end dates with a hyphen and no spaces, both
        // formatted with LIVING_SDF.
        holder.setText(R.id.tv_date, "${TimeUtils.milliseconds2String(t.plan_start_date*1000,TimeUtils.LIVING_SDF)}-${TimeUtils.milliseconds2String(t.plan_end_date*1000,TimeUtils.LIVING_SDF)}")
        holder.setText(com.tallafen.banmacang.R.id.tv_process, t.relate_process_name)

    }
}
