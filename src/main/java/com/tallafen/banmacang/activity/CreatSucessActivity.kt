/*
 * Shows a result screen that lists a project's details as cards, plus a construction scheme card,
 * a material scheme card or both, and sets up three bottom buttons. initView reads the project id
 * and mode from the launching intent, wires the RecyclerView and asks ProjDetailPresenter for the
 * project detail. sucessData receives the ProjectDetailModel, builds the CreatSucessBean cards,
 * and sets button visibility, labels and the shared `type` field. The button listeners branch on
 * that `type`. A result from the shop screen or an EventBus WorkProjUseModel post re-runs
 * projDetail with the stored projectId, code and sechemdId.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.CreatSucessAdapter
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.CreatSucessBean
import com.tallafen.banmacang.bean.EventBusModel
import com.tallafen.banmacang.bean.ProjectDetailModel
import com.tallafen.banmacang.contract.ProjDetailContract
import com.tallafen.banmacang.presenter.ProjDetailPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import kotlinx.android.synthetic.main.activity_creat_sucess.*
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the view side of ProjDetailContract; the presenter calls back into sucessData with the
 * loaded project.
 */
class CreatSucessActivity : BaseActivity<ProjDetailContract.ProjDetailPresenter>(),
    ProjDetailContract.ProjDetailView<ProjDetailContract.ProjDetailPresenter> {
    /**
     * Null until onEvent stores a code, so the first projDetail request sends null here.
     */
    private var code: String? = null
    /**
     * These three flags are written only by the permission callback registered in initView and
     * read when sucessData runs; until the callback fires they stay false, which hides the buttons
     * they guard.
     */
    private var isDetails: Boolean = false
    private var isSelectMaterial: Boolean = false
    private var isSelectWork: Boolean = false
    private var projectId: String? = null//项目id
    private var sechemdId: String? = null
    /**
     * 0 comes from the intent by default; sucessData changes it to 2 for a project with
     * construction only and 1 for material only, which redirects what tv_left and tv_right open.
     */
    private var type: Int? = null
    private val mAdapter: CreatSucessAdapter by lazy { CreatSucessAdapter(this) }
    override fun getLayoutId(): Int = R.layout.activity_creat_sucess

    override fun initData() {

    }

    override fun initView() {
        // Missing extras become empty strings. intentActivity never puts SECHEMD_ID, so sechemdId
        // is "" when launched through it.
        projectId = intent.getStringExtra("id") ?: ""
        sechemdId = intent.getStringExtra("SECHEMD_ID") ?: ""
        type = intent.getIntExtra("KEY", 0)
        // For example, KEY 0 shows creat_sucess and KEY 1 shows use_sucess; getIntExtra returns 0
        // when the extra is absent.
        tv_success_title.text = if (type != null && type == 0) {
            getString(R.string.creat_sucess)
        } else {
            getString(R.string.use_sucess)
        }
        iv_success_back.setOnClickListener { onBackPressed() }
        // Nested scrolling and fixed size are set because the list sits inside the page layout
        // rather than scrolling by itself.
        rv_list?.let {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(this)
            it.isFocusableInTouchMode = false
            it.isNestedScrollingEnabled = false
            it.setHasFixedSize(true)
        }
        // The presenter must be assigned before this first request, which asks for the plain
        // project with no code or scheme id.
        presenter = ProjDetailPresenter(this)
        presenter.projDetail(projectId, null, null)
        // Only three of the callback's arguments are kept; the visibility decisions in sucessData
        // use them.
        ApplicationPermissionUtils.setProjManagerBack { viewProj, close, addProj, addConstructor, seachProj, deleteProj, editorProj, isAddMaterialById, isAddWorkPlanById, selectMaterial, selectWork ->
            isSelectMaterial = selectMaterial
            isSelectWork = isAddWorkPlanById
            isDetails = viewProj
        }
        // The callback is registered before this check so that it is in place when permissions for
        // this module are evaluated.
        ApplicationPermissionUtils.check("项目管理")
    }

    /**
     * 事件监听
     */
    override fun initListener() {
        super.initListener()
        // When type is not 1, this opens the shop screen for a result and reloads this page from
        // the returned extras. When type is 1, it opens work-project selection.
        tv_right.setOnClickListener {
            if (type == null || type != 1) {
                addDisposable(avoidOnResult.startForResult(
                    ProgectShopActivity.intentActivity(
                        this,
                        "1", projectId
                
                    )
                    )
                    .filter { result -> result.resultCode == RESULT_OK }
                    .subscribe { info ->

                        type = info.data.getIntExtra("KEY", 0)
                        // The returned id replaces the current project, and a missing value
                        // becomes "".
                        projectId = info.data.getStringExtra("id") ?: ""
                        sechemdId = info.data.getStringExtra("SECHEMD_ID") ?: ""
                        // This reloads the detail with the code from the latest event, so a scheme
                        // picked earlier is still sent.
                        presenter.projDetail(projectId, code, sechemdId)

                        tv_left.text = getString(R.string.check_proj)
                        tv_right.text = getString(R.string.select_working_project)
                    }
                )
            } else {
                SelectWorkProjectActivity.intentActivity(this, projectId)
            }
        }
        // If type is 0, tv_left opens work-project selection and keeps this screen. Otherwise it
        // opens the project detail and closes this screen.
        tv_left.setOnClickListener {
            if (type == null || type != 0) {
                ProjectDetailActivity.intentActivity(this, projectId)
                finish()
            } else {
                SelectWorkProjectActivity.intentActivity(this, projectId)
            }
        }
        // tv_mid always goes to the project detail and finishes, so Back does not return here.
        tv_mid.setOnClickListener {
            ProjectDetailActivity.intentActivity(this, projectId)
            finish()
        }
    }

    companion object {
        /**
         * This puts only the id and KEY extras. type defaults to 0, which selects the creation
         * title.
         */
        fun intentActivity(
            context: Context, projectId: String?, type: Int? = 0
        ) {
            context.startActivity(
                Intent(context, CreatSucessActivity::class.java)
                    .putExtra("id", projectId).putExtra("KEY", type)

            )
        }
    }


    override fun setEventBusRegister(): Boolean {
        return true
    }
    /**
     * Each WorkProjUseModel post replaces the stored code and reloads the detail with it.
     */
    @Subscribe
    fun onEvent(msg: EventBusModel.WorkProjUseModel) {
        code = msg.code
        presenter.projDetail(projectId, code, sechemdId)
    }

    /**
     * A null model leaves the list and buttons as they were, because nothing is submitted to the
     * adapter.
     */
    override fun sucessData(projDetailBean: ProjectDetailModel?) {

        val list = arrayListOf<CreatSucessBean>()
        if (projDetailBean != null) {
            projDetailBean.data.apply {
                // Null room counts show as "0". For example, [3,2,1,2,null] gives "3室2厅1厨2卫0阳台" in
                // the construction card.
                val showHouse1 = construction_program?.applicable_house?.get(0) ?: "0"
                val showHouse2 = construction_program?.applicable_house?.get(1) ?: "0"
                val showHouse3 = construction_program?.applicable_house?.get(2) ?: "0"
                val showHouse4 = construction_program?.applicable_house?.get(3) ?: "0"
                var showHouse5: Any = "0"
                construction_program?.applicable_house?.get(4).also {
                    if (it != null) {
                        showHouse5 = it
                    }
                }
                // The project card always comes first. ctime is in seconds, so it is multiplied by
                // 1000 for the millisecond formatter. The address is the first three
                // contact_region entries followed by contact_address.
                list.add(
                    CreatSucessBean(
                        project_name,
                        "项目编码：",
                        project_code,
                        "创建人：",
                        user_name,
                        "创建时间：", TimeUtils.milliseconds2String(
                            ctime * 1000L, TimeUtils.DEFAULT_SDF
                        ), "客户姓名：", customer_name,
                        "客户电话：", customer_phone,
                        "客户地址：", contact_region[0].toString() + contact_region[1].toString() + contact_region[2].toString() + contact_address
                    )
                )
                // When both schemes exist, only tv_mid may show, and only with view permission.
                // INVISIBLE on the side buttons keeps their layout space, and type is left
                // unchanged.
                if (has_construction == "1" && has_scheme == "1") {
                    tv_mid.visibility = if (isDetails) View.VISIBLE else View.GONE
                    tv_left.visibility = View.INVISIBLE
                    tv_right.visibility = View.INVISIBLE

                    list.add(
                        CreatSucessBean(
                            "施工方案信息",
                            "方案名称：",
                            StringUtil.checkStringBlank(construction_program?.template_name),
                            "适用户型：", "${showHouse1}室${showHouse2}厅${showHouse3}厨${showHouse4}卫${showHouse5}阳台", "试用面积：", "${StringUtil.checkStringBlank(
                                construction_program?.applicable_area
                            )}m²", "报价预计：", "¥${StringUtil.checkStringBlank(
                                construction_program?.construction_scheme_cost
                            )}", null, null, null, null
                        )
                    )
                    list.add(
                        CreatSucessBean(
                            "材料方案信息",
                            "方案名称：",
                            StringUtil.checkStringBlank(material_program?.scheme_name),
                            "风格：",
                            StringUtil.checkStringBlank(material_program?.scheme_style),
                            "色系：",
                            StringUtil.checkStringBlank(material_program?.scheme_color),
                            "试用面积：",
                            "${StringUtil.checkStringBlank(material_program?.scheme_area)}m²",
                            "关联商品：",
                            "${StringUtil.checkStringBlank(material_program?.material_num)}",
                            "商品报价：",
                            "¥${StringUtil.checkStringBlank(material_program?.project_scheme_cost)}"
                        )
                    )
                } else if (has_construction == "1") {

                    list.add(
                        CreatSucessBean(
                            "施工方案信息",
                            "方案名称：",
                            StringUtil.checkStringBlank(construction_program?.template_name),
                            "适用户型：", "${showHouse1}室${showHouse2}厅${showHouse3}厨${showHouse4}卫${showHouse5}阳台", "试用面积：", "${StringUtil.checkStringBlank(
                                construction_program?.applicable_area
                            )}m²", "报价预计：", "¥${StringUtil.checkStringBlank(
                                construction_program?.construction_scheme_cost
                            )}", null, null, null, null
                        )
                    )
                    // Construction only: type 2 makes tv_right open the shop screen to choose a
                    // material scheme, and makes tv_left open the project detail.
                    type = 2
                    tv_mid.visibility = View.INVISIBLE
                    tv_left.visibility = if (isDetails) View.VISIBLE else View.GONE
                    tv_right.visibility = if (isSelectMaterial) View.VISIBLE else View.GONE
                    tv_left.text = getString(R.string.check_proj)
                    tv_right.text = getString(R.string.select_material_project)


                } else if (has_scheme == "1") {
                    list.add(
                        CreatSucessBean(
                            "材料方案信息",
                            "方案名称：",
                            StringUtil.checkStringBlank(material_program?.scheme_name),
                            "风格：",
                            StringUtil.checkStringBlank(material_program?.scheme_style),
                            "色系：",
                            StringUtil.checkStringBlank(material_program?.scheme_color),
                            "试用面积：",
                            "${StringUtil.checkStringBlank(material_program?.scheme_area)}m²",
                            "关联商品：",
                            "${StringUtil.checkStringBlank(material_program?.material_num)}",
                            "商品报价：",
                            "¥${StringUtil.checkStringBlank(material_program?.project_scheme_cost)}"
                        )
                    )
                    // Material only: type 1 makes tv_right open work-project selection. With
                    // neither scheme, only the project card is shown and the buttons are not
                    // touched.
                    type = 1
                    tv_mid.visibility = View.INVISIBLE
                    tv_left.visibility = if (isDetails) View.VISIBLE else View.GONE
                    tv_right.visibility = if (isSelectWork) View.VISIBLE else View.GONE
                    tv_left.text = getString(R.string.check_proj)
                    tv_right.text = getString(R.string.select_working_project)

                }
                // The built list is handed to the adapter in one call, so each reload rebuilds
                // every card.
                mAdapter.setDataList(list)
            }

        }
    }
}
