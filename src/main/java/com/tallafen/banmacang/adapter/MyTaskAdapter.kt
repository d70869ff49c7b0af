/*
 * Binds task rows for two tabs, with tabPosition choosing which group of public flags controls the
 * buttons and row taps. Tab 0 uses isStart, isFinish, isWriteFlllow and isResponsDetails; any
 * other tab uses the isDistribute flags. pageType chooses which fields fill the name, subtitle and
 * person columns. The flags are read at bind time and inside click lambdas, so the owner must set
 * them before the list binds. Button taps go to the taskCallBack callback with an action code,
 * while row taps open TaskDetailsActivity directly.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.TaskDetailsActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.MyTaskX
import com.tallafen.banmacang.utils.TimeUtils

/**
 * @Description 任务列表
 */

class MyTaskAdapter(context: Context) : CommonAdapter<MyTaskX>(context) {

    override fun itemLayoutId(): Int {
        return R.layout.item_my_task_list_layout
    }

    /**
     * Null until taskCallBack is set. Codes passed are 0 for start, 1 for finish, 2 for distribute
     * and 3 for write follow-up.
     */
    private var taskClick: ((Int, MyTaskX) -> Unit)? = null
    fun taskCallBack(taskClick: ((Int, MyTaskX) -> Unit)) {
        this.taskClick = taskClick
    }

    /**
     * 0 applies the first tab's rules in convert; any other value applies the second tab's. A row
     * tap acts only for 0 or 1.
     */
    var tabPosition: Int = 0
    /**
     * Only 0 and 2 fill tv_name; other values leave whatever text the recycled row held.
     */
    var pageType: Int = 0
    var isResponsDetails = false
    var isStart = false
    var isFinish = false
    var isWriteFlllow = false
    var isDistributeDetails = false
    var isDistributeStart = false
    var isDistributeFinish = false
    var isDistributeWrite = false
    var isDistribute = false
    override fun convert(holder: ViewHolder?, t: MyTaskX?, position: Int) {
        if (holder != null && t != null) {
            if (tabPosition == 0) {
                // The start/finish button appears only for tasks not finished (status not 2) and
                // only when either the start or the finish flag is on.
                holder.setVisible(R.id.tv_task_status, t.status != 2 && (isStart || isFinish))
                holder.setVisible(R.id.tv_task_distribute,false)
                holder.setVisible(R.id.tv_task_writefllow,isWriteFlllow)
            } else {
                holder.setVisible(
                    R.id.tv_task_status,
                    t.status != 2 && (isDistributeStart || isDistributeFinish)
                )
                // Distribute is offered only for tasks not yet started (status 0) and only when
                // isDistribute is set.
                holder.setVisible(R.id.tv_task_distribute,t.status==0&&isDistribute)
                holder.setVisible(R.id.tv_task_writefllow,isDistributeWrite)
            }
            // Status 0 labels the button start and 1 labels it finish. Any other status leaves it
            // blank, and status 2 also hides it above.
            val opreation = if (t.status == 0) "开工" else if (t.status == 1) "完工" else ""
            holder.setText(R.id.tv_task_status, opreation)
            holder.setOnClickListener(R.id.tv_task_writefllow){
                taskClick?.invoke(3,t)
            }
            holder.setOnClickListener(R.id.tv_task_distribute){
                taskClick?.invoke(2,t)
            }
            holder.setOnClickListener(R.id.tv_task_status){
                // Reports 0 for a not-started task and 1 for any other status.
                taskClick?.invoke(if (t.status==0)0 else 1,t)

            }

            // The dates are multiplied by 1000 so they reach milliseconds2String as milliseconds,
            // and both ends are joined with "-".
            val plan_time = TimeUtils.milliseconds2String(
                t.plan_start_date * 1000,
                TimeUtils.LIVING_SDF
            ) + "-" + TimeUtils.milliseconds2String(
                t.plan_end_date * 1000,
                TimeUtils.LIVING_SDF
            )
            val time = TimeUtils.milliseconds2String(
                t.actual_start_date * 1000,
                TimeUtils.LIVING_SDF
            ) + "-" + TimeUtils.milliseconds2String(
                t.actual_end_date
                    * 1000,
                TimeUtils.LIVING_SDF
            )
            // Page 0 titles the row with the project stage and page 2 with the mission name.
            when (pageType) {
                0 -> {
                    holder.setText(R.id.tv_name, t.project_stage)

                }
                2 -> {
                    holder.setText(R.id.tv_name, t.mission_name)
                }
            }
            // The bracketed project name is written only on page 0. The call below shows it only
            // when project_name is also not blank.
            if(pageType == 0)
                holder.setText(R.id.tv_name_mark,"(${t.project_name})")
            holder.setInVisible(R.id.tv_name_mark,pageType == 0 && !t.project_name.isNullOrBlank())
            holder.setVisible(R.id.tv_belong,pageType != 0)
            // Other pages show "project-stage-process " in tv_belong, and page 0 hides it and
            // blanks it.
            holder.setText(R.id.tv_belong,if (pageType == 0)"" else "${t.project_name}-${t.project_stage}-${t.process_name} ")
            // The planned range is followed by its duration in days, e.g. "start-end(5 天)".
            holder.setText(
                R.id.tv_time,
                plan_time + "(" + t.project_duration + " 天)"
            )
            holder.setText(
                R.id.tv_time_real,
                time + "(" + t.actual_project_duration + " 天)"
            )
            holder.setText(R.id.tv_work_address, t.project_region)
            // Task type 0 is labeled as a work order and every other type as an executor.
            holder.setText(
                R.id.tv_do_person_name_title,
                if (t.type == 0) "工单：" else "执行人："
            )
            // Page 0 shows mission_num and page 2 worker_name; other pages show an empty string.
            holder.setText(
                R.id.tv_do_person_name,
                when (pageType) {
                    0 -> t.mission_num
                    2 -> t.worker_name
                    else -> ""
                }

            )
            //接单人至隐藏
            holder.setVisible(R.id.tv_receiver_name,pageType != 1)
            // ctime is converted to milliseconds like the other dates but formatted with
            // PAY_ORDER_SDF.
            holder.setText(R.id.tv_cteate_time,TimeUtils.milliseconds2String((t.ctime *1000), TimeUtils.PAY_ORDER_SDF))
            holder.setText(
                R.id.tv_task_operate_type,
                when (t.status) {
                    0 -> "未开始"
                    1 -> "施工中"
                    2 -> "已完工"
                    else -> ""
                }
            )
            // The color follows the same status mapping, and unknown statuses use cl_FFFFFF.
            holder.setTextColorRes(
                R.id.tv_task_operate_type, when (t.status) {

                    0 -> R.color.cl_999999

                    1 -> R.color.cl_fe953c

                    2 -> R.color.cl_4a90ff

                    else -> R.color.cl_FFFFFF
                }
            )
            // Tab 0 with isResponsDetails passes the project and stage ids as well, tab 1 with
            // isDistributeDetails passes only mission and page type, and any other case ignores
            // the tap.
            holder.itemView.setOnClickListener {
                when (tabPosition) {
                    0 -> if (isResponsDetails) {
                        TaskDetailsActivity.intentActivity(
                            mContext,
                            t.mission_id,
                            pageType,
                            t.project_id,
                            t.project_stage_id
                        )
                    }
                    1 -> if (isDistributeDetails)
                        TaskDetailsActivity.intentActivity(
                            mContext,
                            t.mission_id,
                            pageType
                        )
                }
            }

        }
    }
}
