/*
 * Shows one project's details. It reads the project id from the launching intent, asks
 * EngineDetailsPresenter for that project, and in sucessData fills the header text views and
 * builds summary rows for the RecyclerView adapter. The material and construction scheme rows are
 * added on every load. The plan, payment, team and progress rows are added only when the project
 * has a non-blank relate_construction and the matching section is present. Tapping an adapter item
 * either opens a scheme picker for a result, which triggers a reload with the picked id, or opens
 * SelectWorkProjectActivity. projDetailList lives across loads and is emptied only in that
 * picker-result path.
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
import com.tallafen.banmacang.bean.ProjectDetailListBean
import com.tallafen.banmacang.bean.ProjectDetailModel
import com.tallafen.banmacang.contract.EngineDetailsContract
import com.tallafen.banmacang.presenter.EngineDetailsPresenter
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils

import org.greenrobot.eventbus.EventBus

class EngineDetailsActivity : BaseTitleActivity<EngineDetailsContract.EngineDetailsPresenter>(), EngineDetailsContract.EngineDetailsView<EngineDetailsContract.EngineDetailsPresenter> {


    /**
     * Filled from the "id" extra in initData, with a missing extra becoming an empty string, and
     * sent with every projDetail request.
     */
    private var projectId: String = ""
    /**
     * Created on first access, so initView and initListener share one adapter instance.
     */
    private val mAdapter by lazy { ProjDetailAdapter(this) }
    /**
     * Rows are appended by sucessData and given to the adapter as a whole. The list is not cleared
     * there, so it keeps earlier rows until the picker result path clears it.
     */
    private val projDetailList = mutableListOf<ProjectDetailListBean>()
    /**
     * Scheme id returned by the picker under "SECHEMD_ID". It stays empty until a picker result
     * with RESULT_OK arrives.
     */
    private var sechemdId: String = ""
    /**
     * Sent as the second projDetail argument on reloads; the first load in initData passes null
     * instead.
     */
    private var code:String? = null

    companion object {
        /**
         * Puts the project id under "id", the key that initData reads back. A null id is stored
         * as-is and read back as an empty string.
         */
        fun intentActivity(context: Context, projectId: String?) {
            val intent = Intent(context, EngineDetailsActivity::class.java)
            intent.putExtra("id", projectId)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setRightImage(R.mipmap.icon_write_fllow){}
        with(findViewById<RecyclerView>(R.id.rv_list)) {
            layoutManager = LinearLayoutManager(this@EngineDetailsActivity)
            adapter = mAdapter;
            isFocusableInTouchMode = false
            // Nested scrolling is turned off so the list does not take part in nested scrolling
            // with its parent views.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
    }

    override fun initData() {
        projectId = intent.getStringExtra("id") ?: ""
        // The presenter has to be assigned before the first projDetail call, because that call
        // goes through this field.
        presenter = EngineDetailsPresenter(this)
        presenter.projDetail(projectId, null, null)
    }

    override fun initListener() {
        super.initListener()

        mAdapter.callBack { s, integer ->
               if(integer == 0){
                   // startForResult gives a stream of results for ProgectShopActivity. The filter
                   // drops any result that is not RESULT_OK, so a cancelled picker changes nothing
                   // here. The subscription is handed to addDisposable.
                   addDisposable(avoidOnResult.startForResult(ProgectShopActivity.intentActivity(this, "1", s)).filter {
                       it.resultCode == Activity.RESULT_OK
                   }
                           .subscribe {
                               // If the SECHEMD_ID extra is missing, the reload is sent with an
                               // empty scheme id.
                               sechemdId = it.data.getStringExtra("SECHEMD_ID") ?: ""
                               presenter.projDetail(projectId, code, sechemdId)
                               // sucessData only appends rows, so the old rows are dropped here to
                               // keep the reloaded sections from stacking on the previous ones.
                               projDetailList.clear()
                               // Posts a plain string event so that any EventBus subscriber can
                               // react to the newly chosen scheme.
                               EventBus.getDefault().post("USE_OPTION_SUCESS")
                           })
               }else if(integer == 1){
                   // Any callback value other than 0 or 1 is ignored.
                   SelectWorkProjectActivity.intentActivity(this, s)
               }
        }

    }

    override fun sucessData(projDetailBean: ProjectDetailModel?) {
        projDetailBean?.let {
            val projDetailBean = projDetailBean.data
            findViewById<TextView>(R.id.tv_code).text = projDetailBean.project_code
            // ctime is treated as seconds and multiplied by 1000 for a millisecond formatter. For
            // example, 1 becomes 1000.
            findViewById<TextView>(R.id.tv_time).text = TimeUtils.milliseconds2String(projDetailBean.ctime * 1000L, TimeUtils.PAY_ORDER_SDF)
            findViewById<TextView>(R.id.tv_people_name).text = projDetailBean.customer_name
            // Assumes project_region has at least three entries. They are joined with no
            // separator, and the street address is added last.
            findViewById<TextView>(R.id.tv_address).text = projDetailBean.project_region[0] + projDetailBean.project_region[1] + projDetailBean.project_region[2] + projDetailBean.project_address
            findViewById<TextView>(R.id.tv_phone).text = projDetailBean.customer_phone
            findViewById<TextView>(R.id.tv_creat_name).text = projDetailBean.user_name
            //材料费用
            if (!StringUtil.isBlank(projDetailBean?.material_program?.project_scheme_cost)) {
                projDetailList.add(ProjectDetailListBean(0, "材料方案", R.mipmap.prog_icon1, "材料费用：", "¥" + (projDetailBean.material_program?.project_scheme_cost), "材料：", projDetailBean.material_program?.material_num + "个"))
            } else {
                // When the cost is blank, this constructor overload takes a true flag in place of
                // the label and value texts.
                projDetailList.add(ProjectDetailListBean(0, "材料方案", R.mipmap.prog_icon1, true))
            }
            //施工费用
            if (!StringUtil.isBlank(projDetailBean?.construction_program?.construction_scheme_cost)) {
                projDetailList.add(ProjectDetailListBean(1, "施工方案", R.mipmap.prog_icon2, "施工费用：", "¥" + (projDetailBean.construction_program?.construction_scheme_cost), "空间：", projDetailBean.construction_program?.space_num + "个"))
            } else {
                projDetailList.add(ProjectDetailListBean(1, "施工方案", R.mipmap.prog_icon2, true))
            }
            mAdapter.setProjectId(projDetailBean.project_id)
            //施工项目code
            if (!StringUtil.isBlank(projDetailBean.relate_construction)) {
                mAdapter.setRelateConstructionCode(projDetailBean.relate_construction)
                if (projDetailBean.construction_plan != null) {
                    // The process id is converted to a string before being passed to the adapter.
                    mAdapter.setConstructionProcessId(projDetailBean.construction_plan.construction_process_id.toString())

                    // A plan date of 0 is shown as the fixed placeholder text. Any other value is
                    // taken as seconds and multiplied by 1000 before formatting.
                    projDetailList.add(ProjectDetailListBean(2, "施工计划", R.mipmap.prog_icon3, "施工工期：", "${projDetailBean.construction_plan.construction_duration}天", "开工日期："
                            , if (projDetailBean.construction_plan.plan_start_date == 0L) "xxxxxxxx" else TimeUtils.milliseconds2String(projDetailBean.construction_plan.plan_start_date * 1000, TimeUtils.LIVING_SDF), "竣工日期：："
                            , if (projDetailBean.construction_plan.plan_end_date == 0L) "xxxxxxxx" else TimeUtils.milliseconds2String(projDetailBean.construction_plan.plan_end_date * 1000, TimeUtils.LIVING_SDF)))
                }
                if (projDetailBean.charge_plan != null) {
                    // A blank charge or paid amount is shown as "¥0". Otherwise the amount goes
                    // through StringUtil.checkStringBlank after the "¥" sign.
                    projDetailList.add(ProjectDetailListBean(3, "收款计划", R.mipmap.prog_icon4, "计划收款：", "¥" + (if (!StringUtil.isBlank(projDetailBean.charge_plan.charge_amount)) StringUtil.checkStringBlank(projDetailBean.charge_plan.charge_amount) else "0"), "已回款：", "¥" + (if (!StringUtil.isBlank(projDetailBean.charge_plan.paid_amount)) StringUtil.checkStringBlank(projDetailBean.charge_plan.paid_amount) else "0")))
                }
                if (projDetailBean.project_team != null) {
                    projDetailList.add(ProjectDetailListBean(4, "项目团队", R.mipmap.prog_icon5, "内部人员：", "${projDetailBean.project_team.inner_num}位", "外部人员：", "${projDetailBean.project_team.out_num}位"))
                }
                // The progress row needs plan_status equal to 1 and a non-null
                // construction_scheme. A missing construction_plan makes the comparison false.
                if (projDetailBean.construction_plan?.plan_status == 1 && projDetailBean.construction_scheme != null) {
                    projDetailList.add(ProjectDetailListBean(5, "施工进度", R.mipmap.prog_icon6, "完成工序：", "${projDetailBean.construction_scheme.completed_num}个", "未开工工序："
                            , "${projDetailBean.construction_scheme.undo_num}个"))
                }
            }
            // Hands over the same accumulated list, so the adapter sees every row built so far.
            mAdapter.setDataList(projDetailList)}
    }

    override fun setContentView() = R.layout.activity_engine_details



}
