/*
 * Binds project-detail rows (materials, construction scheme, schedule, fees, project team,
 * process) to cards and turns taps into navigation or a host callback. The host sets the ids and
 * flags through the setters and public vars, and the click lambdas read those fields at tap time
 * rather than at bind time. convert first chooses between the content group and the empty-state
 * "use now" link, then fills texts and icon, then installs a listener whose behaviour depends on
 * pageType, the row id and the flags. Only rows 0 and 1 can show the empty state or call the host
 * back.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.FeesBackActivity
import com.tallafen.banmacang.activity.MaterialProjActivity
import com.tallafen.banmacang.activity.ProjectTeamActivity
import com.tallafen.banmacang.activity.WorkPlanActivity
import com.tallafen.banmacang.activity.WorkProcessActivity
import com.tallafen.banmacang.activity.WorkProjActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.ProjectDetailListBean

class ProjDetailAdapter(context: Context) : CommonAdapter<ProjectDetailListBean>(context) {

    /**
     * Identifiers passed to the detail screens; they stay empty strings until the matching setter
     * runs, and each tap sends whatever value is current at that moment.
     */
    private var projectId = ""
    private var constructionProcessId = ""
    var isWorkProcess = false
    private var relateConstructionCode = ""

    fun setProjectId(projectId: String) { this.projectId = projectId }
    fun setConstructionProcessId(constructionProcessId: String) { this.constructionProcessId = constructionProcessId }
    fun setRelateConstructionCode(relateConstructionCode: String) { this.relateConstructionCode = relateConstructionCode }

    /**
     * Host hook for an empty materials row (type 0) or empty construction-scheme row (type 1) on
     * the audit page; while null, taps on empty rows do nothing.
     */
    private var callback: ((projectId: String, type: Int) -> Unit)? = null

    var isSelectWork = false      //是否选择了施工方案
    var isSelectMaterial = false    //是否选择了物料

    var isProjTeam =false     //是否选择了项目组

    //是否是去查看
    var isCheckLook = false
    var isWorkPlan = false
    var isWorkDetails = false       //是否显示施工方案详情
    var isMaterialDetails = false   //是否显示材料详情
    var isBackFees = false         //是否显示费用明细
    var pageType = 0    //0项目审核页面*，1项目管理页面*

    fun  callBack( callBack: ((projectId:String,type: Int) -> Unit) ){
        callback = callBack
    }

    override fun convert(holder: ViewHolder?, t: ProjectDetailListBean?, position: Int) {
        // A missing holder or bean skips binding entirely, so the recycled view keeps its previous
        // content.
        if(t == null  || holder == null ) return
        //项目From   0：物料信息待选  1：施工方案待选  2:施工方案  3：费用清单  4：项目组选择 5：工序
        if (t.id == 0 || t.id == 1){
            if (t.isNullData){
                holder.setVisible(R.id.content_group,false)
                // The link flag is true only on the audit page: an empty row with pageType 0
                // passes true, with pageType 1 it passes false.
                holder.setInVisible(R.id.tv_use_now,pageType == 0)
            }else{
                holder.setVisible(R.id.content_group,true)
                holder.setInVisible(R.id.tv_use_now,false)
            }
        }else{
            holder.setVisible(R.id.content_group,true)
            holder.setInVisible(R.id.tv_use_now,false)

        }
        holder.setText(R.id.tv_title,t.titleMain)
        holder.setText(R.id.tv_left_title,t.titleTwo)
        holder.setText(R.id.tv_left_desc,t.titleTwoContent)
        holder.setText(R.id.tv_right_title,t.titleThree)
        holder.setText(R.id.tv_right_desc,t.titleThreeContent)
        holder.setImageResource(R.id.iv_icon,t.icon)

        holder.itemView.setOnClickListener {
            // On the audit page only ids 0 and 1 react; a tap on any other id falls through the
            // when with no effect.
            if(pageType == 0) {
                when (t.id) {
                    0 -> {    //物料信息
                        // Empty rows ask the host to choose something, filled rows open details,
                        // and each path is gated by its own flag.
                        if (t.isNullData) {
                            //未选择物料
                            if (isSelectMaterial) {
                                callback?.invoke(projectId, 0)
                            }
                        } else {
                            //已选择物料
                            if (isMaterialDetails) {
                                // Passes titleThreeContent before titleTwoContent, the same
                                // argument order as the management branch below.
                                MaterialProjActivity.intentActivity(
                                    mContext,
                                    projectId,
                                    t.titleThreeContent,
                                    t.titleTwoContent
                                )
                            }
                        }
                    }
                    1 -> {    //施工方案信息
                        if (t.isNullData) {
                            //未选择施工方案
                            if (isSelectWork) {
                                callback?.invoke(projectId, 1)
                            }
                        } else {
                            //已选择施工方案
                            if (isWorkDetails) {
                                WorkProjActivity.intentActivity(
                                    mContext,
                                    projectId,
                                    t.titleThreeContent
                                )
                            }
                        }

                    }

                }
            }else{
                // Without isCheckLook the management page ignores every tap; with it each id opens
                // one screen and unknown ids do nothing.
                if (isCheckLook)
                when (t.id) {
                    0 -> {
                        MaterialProjActivity.intentActivity(mContext, projectId, t.titleThreeContent, t.titleTwoContent)
                    }
                    1 -> {      //施工方案详情
                        WorkProjActivity.intentActivity(mContext, projectId,t.titleThreeContent)
                    }
                    2 -> {      //施工方案,排期计划
                        // Relies on both setRelateConstructionCode and setConstructionProcessId
                        // having been called, otherwise empty strings are sent.
                        WorkPlanActivity.intentActivity(mContext,projectId,relateConstructionCode,constructionProcessId)
                    }
                    3 -> {      //费用明细
                        FeesBackActivity.intentActivity(mContext,projectId)
                    }
                    4 -> {      //项目组
                        // The team screen is keyed by constructionProcessId, not projectId.
                        ProjectTeamActivity.intentActivity(mContext,constructionProcessId)
                    }
                    5 -> {      //工序
                        WorkProcessActivity.intentActivity(mContext,projectId)
                    }


                }
            }
        }
    }

    override fun itemLayoutId() = R.layout.item_proj_detail
}
