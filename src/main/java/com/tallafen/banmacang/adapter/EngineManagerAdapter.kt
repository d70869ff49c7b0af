/*
 * Renders EngineListX construction entries as rows showing a status label and color, customer
 * details, planned and actual date ranges, creation time, manager name and an optional
 * start/finish button. The host sets type and the flags before rows are bound, because convert
 * reads them on every bind. With type 0 the button is always hidden and tv_look_get_order is
 * shown. Button taps go to the lambda stored by optionCallBack. Row taps open
 * ProjectDetailActivity only while isDetails is true.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.ProjectDetailActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.EngineListX
import com.tallafen.banmacang.utils.TimeUtils

class EngineManagerAdapter(context: Context) : CommonAdapter<EngineListX>(context) {


    /**
     * Mode switch: 0 hides the option button and passes 1 to ProjectDetailActivity; any other
     * value allows the button and passes 2.
     */
    var type = 0
    var isFinish = false
    var isStart = false
    var isDetails = false
    var isCheckLook = false
    var isWriteFlllow = false
    override fun itemLayoutId(): Int {
        return R.layout.item_enegine_layout
    }

    /**
     * Stays null until optionCallBack is called, so button taps before then do nothing.
     */
    private var optionClick: ((item: EngineListX) -> Unit)? = null
    fun optionCallBack(optionClick: ((item: EngineListX) -> Unit)) {
        this.optionClick = optionClick
    }


    override fun convert(holder: ViewHolder?, t: EngineListX?, position: Int) {
        if (holder == null || t == null) return
        // 未完工且可开工或可完工时才显示操作按钮
        val isCanTouch = if (type != 0) {
            if (t.status != "2") {
                (isFinish || isStart)
            } else {
                false
            }
        } else {
            false
        }
        holder.setVisible(R.id.tv_status_option, isCanTouch)
        holder.setVisible(R.id.tv_look_get_order, type == 0)
        holder.setText(R.id.tv_title, t.construction_process_code)
        holder.setText(
            R.id.tv_status, when (t.status) {
                "0" -> "未开始"
                "1" -> "施工中"
                "2" -> "已完工"
                else -> ""
            }
        )

        holder.setTextColorRes(
            R.id.tv_status, when (t.status) {
                "0" -> R.color.cl_999999
                "1" -> R.color.cl_fe953c
                "2" -> R.color.cl_4a90ff
                else -> R.color.cl_FFFFFF
            }
        )
        holder.setText(R.id.tv_name, t.customer_name)
        holder.setText(
            R.id.tv_phone,
            t.customer_phone
        )
        holder.setText(R.id.tv_address, t.project_region)
        // Dates arrive in seconds and are multiplied by 1000 for milliseconds, e.g. 90 becomes
        // 90000; a missing actual date of 0 is still formatted rather than left blank.
        holder.setText(
            R.id.tv_plan_time,
            TimeUtils.milliseconds2String(
                t.plan_start_date * 1000,
                TimeUtils.LIVING_SDF
            ) +
                    " - " +
                    TimeUtils.milliseconds2String(
                        t.plan_end_date * 1000,
                        TimeUtils.LIVING_SDF
                    )
        )
        holder.setText(
            R.id.tv_real_time,
            TimeUtils.milliseconds2String(
                t.actual_start_date * 1000,
                TimeUtils.LIVING_SDF
            ) +
                    " - " +
                    TimeUtils.milliseconds2String(
                        t.actual_end_date * 1000,
                        TimeUtils.LIVING_SDF
                    )
        )
        // The creation time uses PAY_ORDER_SDF, unlike the two ranges, which use LIVING_SDF.
        holder.setText(R.id.tv_order, TimeUtils.milliseconds2String(t.ctime * 1000, TimeUtils.PAY_ORDER_SDF))
        holder.setText(R.id.tv_manager_name, t.project_manager_name)
        // Status "0" offers starting and "1" offers finishing; any other status gives empty text,
        // matching the hidden button for "2".
        holder.setText(
            R.id.tv_status_option,
            if (t.status == "0") "开工" else if (t.status == "1") "完工" else ""
        )
        holder.setOnClickListener(R.id.tv_status_option) {
            optionClick?.invoke(t)
        }

        // The listener is replaced on every bind, so a recycled row always opens the project it
        // currently shows.
        holder.itemView.setOnClickListener {
            if(isDetails){
                // project_id goes through a string template; the second argument is 1 when type is
                // 0 and 2 otherwise.
                ProjectDetailActivity.intentActivity(mContext,"${t.project_id}",
                    if (type == 0)
                        1
                    else
                        2)
            }
        }
    }

}
