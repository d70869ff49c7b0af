/*
 * Shows a project's details as header text fields plus a list of cards built from the presenter's
 * response. The "KEY" extra sets `pageType`. With 0 the screen works in project mode and shows
 * only the material and construction scheme cards. Any other value adds the plan, payment, team
 * and progress cards when the project has a `relate_construction` value. Every load goes through
 * presenter.projDetail with `projectId`, `code` and `sechemdId`, and sucessData appends to
 * `projDetailList` before handing it to the adapter. Because of that, each reload path clears the
 * list around the request. EventBus events and results from child screens set the stored filters
 * and trigger these reloads.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.ProjDetailAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.EventBusModel
import com.tallafen.banmacang.bean.ProjectDetailListBean
import com.tallafen.banmacang.bean.ProjectDetailModel
import com.tallafen.banmacang.contract.ProjDetailContract
import com.tallafen.banmacang.presenter.ProjDetailPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.utils.avoidonresult.ActivityResultInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 描述：项目详情
 */

class ProjectDetailActivity : BaseTitleActivity<ProjDetailContract.ProjDetailPresenter>(),
    ProjDetailContract.ProjDetailView<ProjDetailContract.ProjDetailPresenter> {

    /**
     * The adapter also gets permission flags, the page type and ids from this screen, and its
     * callbacks drive the navigation in initListener.
     */
    private val mAdapter by lazy { ProjDetailAdapter(this) }
    /**
     * Owned by this screen and handed to the adapter as the same instance every time. sucessData
     * only appends to it, so it must be emptied before each new response arrives.
     */
    private val projDetailList = mutableListOf<ProjectDetailListBean>()
    private var projectId: String? = null
    /**
     * Set from a WorkProjUseModel event and sent on later reloads that pass it along.
     */
    private var code: String? = null
    /**
     * Set from the "SECHEMD_ID" result of the shop screen. An empty string is stored when that
     * extra is missing.
     */
    private var sechemdId: String? = null
    /**
     * 0 means project mode, and any other value means engineering mode. Only 2 also enables the
     * edit icon for the construction plan.
     */
    private var pageType: Int = 0

    override fun setContentView(): Int {
        return R.layout.activity_project_detail
    }

    companion object {
        /**
         * Starts the screen directly rather than returning an Intent. `type` defaults to 0, which
         * opens project mode.
         */
        fun intentActivity(
            context: Context,
            projectId: String?, type: Int? = 0
        ) {
            context.startActivity(
                Intent(context, ProjectDetailActivity::class.java).apply {
                    putExtra("id", projectId)
                    putExtra("KEY", type)
                }
            )
        }
    }

    override fun setEventBusRegister(): Boolean {
        return true
    }

    /**
     * Stores the event's code and reloads with it and the current `sechemdId`. The list is then
     * cleared for the incoming response, and the "USE_OPTION_SUCESS" string is posted for other
     * subscribers.
     */
    @Subscribe
    fun onEvent(workProjUseModel: EventBusModel.WorkProjUseModel) {
        code = workProjUseModel.code
        presenter.projDetail(projectId, code, sechemdId)
        projDetailList.clear()
        EventBus.getDefault().post("USE_OPTION_SUCESS")
    }

    override fun sucessData(projDetailBean: ProjectDetailModel?) {
        // A null model changes nothing. `ctime` is in seconds, so 1000 becomes 1000000 ms before
        // formatting. The area text joins `project_region[0..2]` and the address with no
        // separator, so it needs at least three region entries; for example ["A","B","C"] with "D"
        // gives "ABCD".
        projDetailBean?.let { bean ->
            val data = bean.data
            //项目订单编号
            findViewById<TextView>(R.id.tv_code).text = data.project_code
            //创建日期
            findViewById<TextView>(R.id.tv_time).text =
                TimeUtils.milliseconds2String(
                    data.ctime * 1000,
                    TimeUtils.PAY_ORDER_SDF
                )
            //客户
            findViewById<TextView>(R.id.tv_people_name).text = data.customer_name
            //区域
            findViewById<TextView>(R.id.tv_address).text =
                "${data.project_region[0]}${data.project_region[1]}${data.project_region[2]}${data.project_address}"
            //电话
            findViewById<TextView>(R.id.tv_phone).text = data.customer_phone
            //创建人
            findViewById<TextView>(R.id.tv_creat_name).text = data.user_name

            //数据赋值
            if (StringUtil.isBlank(data.material_program?.project_scheme_cost)) projDetailList.add(
                ProjectDetailListBean(
                    0, "材料方案", R.mipmap.prog_icon1, true
                )
            )
            else projDetailList.add(
                ProjectDetailListBean(
                    0,
                    "材料方案",
                    R.mipmap.prog_icon1,
                    "材料费用",
                    "¥${data.material_program?.project_scheme_cost}",
                    "材料",
                    "${data.material_program?.material_num}个"
                )
            )
            // Like the material card above, this card is added on every response. A blank cost
            // picks the short form ending in `true` instead of the cost and count form.
            if (StringUtil.isBlank(data.construction_program?.construction_scheme_cost)) projDetailList.add(
                ProjectDetailListBean(
                    1, "施工方案", R.mipmap.prog_icon2, true
                )
            )
            else projDetailList.add(
                ProjectDetailListBean(
                    1,
                    "施工方案",
                    R.mipmap.prog_icon2,
                    "施工费用",
                    "¥${data.construction_program?.construction_scheme_cost}",
                    "空间",
                    "${data.construction_program?.space_num}个"
                )
            )
            //赋值projectId
            mAdapter.setProjectId(data.project_id)
            // Both conditions must hold for the extra cards. In project mode the list ends with
            // the two scheme cards.
            if (!StringUtil.isBlank(data.relate_construction) && pageType != 0) {
                //关联工程字段
                mAdapter.setRelateConstructionCode(data.relate_construction)
                //施工计划
                data.construction_plan?.let {
                    // The edit icon appears for any non-zero plan status, but only when `pageType`
                    // is 2.
                    if (it.plan_status != 0 && pageType == 2) {
                        setRightImage(R.mipmap.icon_edit_dark) {
                            // Opens WriteFollwActivity with type 3. On RESULT_OK it reloads with
                            // null code and scheme id, so that request leaves out the stored
                            // `code` and `sechemdId`, though both fields keep their values.
                            addDisposable(avoidOnResult.startForResult(
                                WriteFollwActivity.engineIntent(
                                    this,
                                    projectId,
                                    null,
                                    null,
                                    null,
                                    null,
                                    3
                                )
                            )
                                .filter { result -> result.resultCode == Activity.RESULT_OK }
                                .subscribe {
                                    // Cleared first because sucessData appends, and keeping the
                                    // old cards would list them twice.
                                    projDetailList.clear()
                                    presenter.projDetail(projectId, null, null)
                                })
                        }
                    }

                    //赋值constructionProcessId
                    mAdapter.setConstructionProcessId(it.construction_process_id.toString())

                    // A date cell shows placeholder text when its own date is 0. Timestamps
                    // are in seconds and are multiplied by 1000 for milliseconds, so 60 becomes
                    // 60000.
                    projDetailList.add(
                        ProjectDetailListBean(
                            2,
                            "施工计划",
                            R.mipmap.prog_icon3,
                            "开工日期",
                            if (it.plan_start_date == 0L) "xxxxxxxx" else TimeUtils.milliseconds2String(
                                it.plan_start_date * 1000,
                                TimeUtils.LIVING_SDF
                            ),
                            "竣工日期",
                            if (it.plan_end_date == 0L) "xxxxxxxx" else TimeUtils.milliseconds2String(
                                it.plan_end_date * 1000,
                                TimeUtils.LIVING_SDF
                            )
                        )
                    )
                }
                //收款计划
                data.charge_plan?.let {
                    // A blank amount shows as "¥0" instead of a bare currency sign.
                    projDetailList.add(
                        ProjectDetailListBean(
                            3,
                            "收款计划",
                            R.mipmap.prog_icon4,
                            "计划收款",
                            "¥" + (if (StringUtil.isBlank(it.charge_amount)) "0" else StringUtil.checkStringBlank(
                                it.charge_amount
                            )),
                            "已回款",
                            "¥" + (if (StringUtil.isBlank(it.paid_amount)) "0" else StringUtil.checkStringBlank(
                                it.paid_amount
                            )),
                        )
                    )
                }
                //项目团队
                data.project_team?.let {
                    // Counts are shown with a 位 suffix, so an `inner_num` of 3 gives "3位".
                    projDetailList.add(
                        ProjectDetailListBean(
                            4,
                            "项目团队",
                            R.mipmap.prog_icon5,
                            "内部人员",
                            "${it.inner_num}位",
                            "外部人员",
                            "${it.out_num}位"
                        )
                    )
                }
                //施工进度
                data.construction_plan?.let {
                    // Needs a status of exactly 1 and a non-null `construction_scheme`. A status
                    // of 2 therefore shows the edit icon above but no progress card.
                    if (it.plan_status == 1) {
                        data.construction_scheme?.let { progectProgressBean ->
                            projDetailList.add(
                                ProjectDetailListBean(
                                    5,
                                    "施工进度",
                                    R.mipmap.prog_icon6,
                                    "完成工序",
                                    "${progectProgressBean.completed_num}个",
                                    "未开工工序",
                                    "${progectProgressBean.undo_num}个",
                                )
                            )
                        }
                    }
                }
            }
            // Card ids run 0 to 5 in the order they were appended, and cards whose data is null
            // are left out.
            mAdapter.setDataList(projDetailList)
        }
    }

    override fun initView() {
        pageType = intent.getIntExtra("KEY", 0)
        // In project mode the callback copies eight of its flags onto the adapter.
        if (pageType == 0) {

            ApplicationPermissionUtils.setProjManagerBack { rvBusiness, rvProj, rvMaterialDetails, rvWorkDetails, rvWorkPlan, rvBackFees, rvProjTeam, rvWorkProcess, rvSelectWork, rvSelectMaterial, rvSelectProject ->
                mAdapter.isBackFees = rvBackFees
                mAdapter.isMaterialDetails = rvMaterialDetails
                mAdapter.isWorkDetails = rvWorkDetails
                mAdapter.isWorkPlan = rvWorkPlan
                mAdapter.isProjTeam = rvProjTeam
                mAdapter.isWorkProcess = rvWorkProcess
                mAdapter.isSelectWork = rvSelectWork
                mAdapter.isSelectMaterial = rvSelectMaterial
            }
            // The callback is registered before check runs for this module name, so it is already
            // in place when check runs.
            ApplicationPermissionUtils.check("项目管理")

            setHeadTitle(getString(R.string.proj_detail))

        } else {
            // In engineering mode only the read-only flag is used, and it goes to `isCheckLook`.
            ApplicationPermissionUtils.setEngineBack { isClosed, isReadOnly ->
                mAdapter.isCheckLook = isReadOnly
            }
            ApplicationPermissionUtils.check("工程列表")
            setHeadTitle(getString(R.string.engine_details))
            // Lets the adapter tell mode 1 from mode 2. Project mode leaves the adapter's default.
            mAdapter.pageType = pageType
        }

        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = mAdapter
        rvList.isFocusableInTouchMode = false
        rvList.isNestedScrollingEnabled = false
        rvList.setHasFixedSize(true)
    }

    override fun initData() {
        // A missing extra becomes an empty string before the first request.
        projectId = intent.getStringExtra("id") ?: ""
        presenter = ProjDetailPresenter(this)
        // The first load sends no code or scheme id. Later reloads may add them.
        presenter.projDetail(projectId, null, null)
    }

    override fun initListener() {
        super.initListener()
        // The lambda's `projectId` is the id from the adapter and hides the field of the same
        // name.
        mAdapter.callBack { projectId, tagType ->
            when (tagType) {
                // Tag 0 opens the shop screen for a result. Only RESULT_OK updates `sechemdId` and
                // reloads.
                0 -> addDisposable(
                    avoidOnResult.startForResult(
                        ProgectShopActivity.intentActivity(this, "1", projectId)
                    )
                        .filter { result -> result.resultCode == Activity.RESULT_OK }
                        .subscribe { result: ActivityResultInfo ->
                            sechemdId =
                                result.data?.getStringExtra("SECHEMD_ID") ?: ""
                            // `this.projectId` picks the screen's field rather than the adapter's
                            // value, keeping the stored `code` with the new scheme id.
                            presenter.projDetail(this.projectId, code, sechemdId)
                            projDetailList.clear()
                            EventBus.getDefault().post("USE_OPTION_SUCESS")

                        }
                )
                // Tag 1 opens SelectWorkProjectActivity without waiting for a result, so nothing
                // reloads here when it returns.
                1 -> {
                    SelectWorkProjectActivity.intentActivity(
                        this,
                        projectId
                    )
                }
            }
        }
    }

}
