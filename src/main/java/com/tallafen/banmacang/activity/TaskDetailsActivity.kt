/*
 * Shows a read-only list of labelled fields for either a task or a work order, chosen by the
 * integer "KEY" extra that intentActivity writes. initData reads that extra into pageType, sets
 * the title, creates the presenter and asks it for the matching record. The presenter answers
 * through sucessDetailData, which turns the bean into label/value rows and hands them to the
 * adapter. pageType is stored once in initData and read again when the rows are built, so both
 * steps agree on which set of fields to show.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.TaskDetailsAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.TaskDetailBean
import com.tallafen.banmacang.bean.TaskDetailsListBean
import com.tallafen.banmacang.contract.TaskDetailsContract
import com.tallafen.banmacang.presenter.TaskDetailsPresenter
import com.tallafen.banmacang.utils.TimeUtils
import kotlinx.android.synthetic.main.activity_task_details.*

/**
 *name: 任务详情 / 工单详情
 */
class TaskDetailsActivity :
    BaseTitleActivity<TaskDetailsContract.TaskDetailsPresenter>(),
    TaskDetailsContract.TaskDetailsView<TaskDetailsContract.TaskDetailsPresenter> {

    // Created on first use; initView attaches it to the list and sucessDetailData feeds it rows.
    private val mAdapter by lazy { TaskDetailsAdapter(this) } //适配器
    // 0 means task details; any other value means work order details.
    private var pageType = 0

    override fun initView() {
        rv_list.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@TaskDetailsActivity)
        }
    }

    override fun initData() {
        // A missing extra reads as 0, so an intent without it opens the task view.
        pageType = intent.getIntExtra("KEY",0)
        if (pageType == 0){
            setHeadTitle(getString(R.string.task_details))
        }else{
            setHeadTitle(getString(R.string.work_order_details))
        }
        presenter = TaskDetailsPresenter(this)
        if (pageType == 0){
            // Null extras become empty strings before reaching the presenter, since intentActivity
            // accepts null project ids.
            val projectId = intent.getStringExtra("PROJECT_ID") ?: ""
            val projectStageId = intent.getStringExtra("PROJECT_STAGE_ID") ?: ""
            presenter.getTaskDetails(projectId,projectStageId)
        }else{
            val id = intent.getStringExtra("id") ?: ""
            presenter.workOrderDetails(id)
        }

    }

    // Rebuilds the whole row list on each call. Every field is read through safe calls, so a null
    // bean or null data still yields every row, with empty or default values. The third row
    // argument is true only on the last row of each group, such as the address and the actual end
    // rows.
    override fun sucessDetailData(taskDetailBean: TaskDetailBean?) {

        val list = mutableListOf<TaskDetailsListBean>()
        if (pageType == 0){
            list.add(TaskDetailsListBean("任务名称",taskDetailBean?.data?.project_stage,false))
            list.add(TaskDetailsListBean("所属工程",taskDetailBean?.data?.project_name,false))
            list.add(TaskDetailsListBean("工地地址",taskDetailBean?.data?.project_region,true))
            // Server times are in seconds and are multiplied by 1000 for the formatter, e.g. 1500
            // becomes 1500000 ms. A missing time becomes 0 and is still formatted.
            list.add(TaskDetailsListBean("计划开工",TimeUtils.milliseconds2String((taskDetailBean?.data?.plan_start_date ?: 0L) *1000,TimeUtils.LIVING_SDF),false))
            list.add(TaskDetailsListBean("计划完工",TimeUtils.milliseconds2String((taskDetailBean?.data?.plan_end_date ?: 0L) *1000,TimeUtils.LIVING_SDF),false))
            list.add(TaskDetailsListBean("实际开工",TimeUtils.milliseconds2String((taskDetailBean?.data?.actual_start_date ?: 0L) *1000,TimeUtils.LIVING_SDF),false))
            list.add(TaskDetailsListBean("实际完工",TimeUtils.milliseconds2String((taskDetailBean?.data?.actual_end_date ?: 0L) *1000,TimeUtils.LIVING_SDF),true))
            // Actual duration over planned duration, e.g. 3 and 10 give "3/10".
            list.add(TaskDetailsListBean("工期",
                "${taskDetailBean?.data?.actual_project_duration}/${taskDetailBean?.data?.project_duration}",false))

            // Only status 1 and 2 have their own text; any other value, null included, shows as
            // not started.
            val taskText = when (taskDetailBean?.data?.status) {
                1 -> "施工中"
                2 -> "已完成"
                else -> "未开始"
            }
            list.add(TaskDetailsListBean("任务状态", taskText, false))

            list.add(TaskDetailsListBean("工单数量",taskDetailBean?.data?.mission_num ?: "0",false))
            // Formatted with the overload that takes no LIVING_SDF pattern, unlike the date rows
            // above.
            list.add(TaskDetailsListBean("创建时间",TimeUtils.milliseconds2String((taskDetailBean?.data?.ctime ?: 0L) * 1000),true))
        }else{
            list.add(TaskDetailsListBean("工单名称",taskDetailBean?.data?.mission_name,false))
            list.add(TaskDetailsListBean("所属工程",taskDetailBean?.data?.project_name,false))
            list.add(TaskDetailsListBean("所属阶段",taskDetailBean?.data?.project_stage,false))
            list.add(TaskDetailsListBean("所属工序",taskDetailBean?.data?.process_name,false))
            list.add(TaskDetailsListBean("工地地址",taskDetailBean?.data?.project_region,true))
            list.add(TaskDetailsListBean("计划开工",TimeUtils.milliseconds2String((taskDetailBean?.data?.plan_start_date ?: 0L) *1000,TimeUtils.LIVING_SDF),false))
            list.add(TaskDetailsListBean("计划完工",TimeUtils.milliseconds2String((taskDetailBean?.data?.plan_end_date ?: 0L) *1000,TimeUtils.LIVING_SDF),false))
            list.add(TaskDetailsListBean("实际开工",TimeUtils.milliseconds2String((taskDetailBean?.data?.actual_start_date ?: 0L) *1000,TimeUtils.LIVING_SDF),false))
            list.add(TaskDetailsListBean("实际完工",TimeUtils.milliseconds2String((taskDetailBean?.data?.actual_end_date ?: 0L) *1000,TimeUtils.LIVING_SDF),true))
            list.add(TaskDetailsListBean("工期",
                "${taskDetailBean?.data?.actual_project_duration}/${taskDetailBean?.data?.project_duration}",false))
            list.add(TaskDetailsListBean("负责人",taskDetailBean?.data?.worker_name,false))
            list.add(TaskDetailsListBean("创建时间",TimeUtils.milliseconds2String((taskDetailBean?.data?.ctime ?: 0L) * 1000),false))
            list.add(TaskDetailsListBean("工单描述",taskDetailBean?.data?.description,true))
        }

        mAdapter.update(list)
    }

    companion object{
        /**
         * Every extra is always written. The task view reads PROJECT_ID and PROJECT_STAGE_ID,
         * while the work order view reads only id.
         */
        fun intentActivity(context:Context, id:String = "", pageType:Int = 0, projectId:String? = "", projectStageId:String? = ""){
            val intent = Intent(context,TaskDetailsActivity::class.java)
            intent.putExtra("id",id)
            intent.putExtra("PROJECT_ID", projectId)
            intent.putExtra("PROJECT_STAGE_ID", projectStageId)
            intent.putExtra("KEY", pageType)
            context.startActivity(intent)
        }
    }

    override fun setContentView(): Int = R.layout.activity_task_details
}
