/*
 * Edits the processes of one space and returns the chosen process to the caller as an activity
 * result. The list arrives as a Serializable extra and is shown through EditProAdapter. initData
 * requests the project units, and the answer in sucessUnit feeds both the adapter's picker and the
 * unitListData used when deleting. The confirm button validates and returns the first process. The
 * adapter's delete callback marks a process deleted, posts an EidtProModel event with the incoming
 * position, and then returns that process.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.EditProAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CommonWheelBean
import com.tallafen.banmacang.bean.EventBusModel
import com.tallafen.banmacang.bean.ProcessListPostBean
import com.tallafen.banmacang.bean.ProjUnitBean
import com.tallafen.banmacang.bean.ProjUnitX
import com.tallafen.banmacang.contract.EditProjectContract
import com.tallafen.banmacang.presenter.EditProjectPresenter
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.StringUtil
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

class EditProjectActivity : BaseTitleActivity<EditProjectContract.EditProjectPresenter>(),
    EditProjectContract.EditProjectView<EditProjectContract.EditProjectPresenter> {
    /**整个工序列表*/
    private var mData: MutableList<ProcessListPostBean>? = null
    private val mAdapter: EditProAdapter by lazy {
        EditProAdapter(this)
    }
    private var processPosition=0
    companion object {
        const val KEY = "KEY"
        const val DATA = "DATA"
        const val TITLE = "TITLE"
        /**
         * Builds the Intent without starting it, so the caller decides how to launch it and how to
         * receive the result sent back by setResult.
         */
        fun intentActivity(
            context: Context,
            data: List<ProcessListPostBean>?,
            position: Int?,
            spaceName: String?
        ): Intent {
            val intent = Intent(context, EditProjectActivity::class.java)
            intent.putExtra(KEY, position)
            intent.putExtra(TITLE, spaceName)
            intent.putExtra(DATA, data as Serializable)
            return intent
        }
    }

    override fun initView() {
        mData = intent.getSerializableExtra(DATA) as MutableList<ProcessListPostBean>?
        processPosition=intent.getIntExtra(KEY,0)
        // An empty title becomes 工序, and any other value is shown as given, so the header reads 编辑
        // followed by the space name.
        val typeName = when (intent.getStringExtra(TITLE)) {
            "" -> {
                "工序"
            }
            else -> {
                intent.getStringExtra(TITLE)
            }
        }
        setHeadTitle("编辑$typeName")
        val view =  findViewById<RecyclerView>(R.id.rv_list)
        view.adapter = mAdapter
        view.layoutManager=LinearLayoutManager(this)
        mAdapter.setData(mData)
    }

    override fun initData() {
        presenter = EditProjectPresenter(this)
        val map = mapOf(
            Pair(
                "type_group", "project_unit"
            )
        )
        // The reply arrives in sucessUnit, and unitListData stays null until then.
        presenter.projUnit(map)
    }

    private var unitListData: List<ProjUnitX>? = null


    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {

            // Only the first process is checked and returned. Its unit count and its duration must
            // both be strictly above zero, so a value of 0 or below shows a toast and stops.
            val projectUnitNum = mData?.get(0)?.project_unit_num
            if (StringUtil.checkStringBlankDouble(projectUnitNum)<=0.0){
                showToast(getString(R.string.project_unit_num_should_big_zero))
                return@setOnClickListener
            }
            val projectDuration = mData?.get(0)?.project_duration
            if (StringUtil.checkStringBlankDouble(projectDuration)<=0.0){
                showToast(getString(R.string.project_duration_should_big_zero))
                return@setOnClickListener
            }
            val data = mData?.get(0)
            setResult(data)
        }
        mAdapter.editCallBack { bean, i ->
            DialogUtils.showBlueBtnDialog(this,"删除工序","确定要删除该工序吗"){
                bean?.let {
                    it.is_delete=true
                }
                bean?.let {
                    // The unit is picked from unitListData by the row index i. If the unit request
                    // has not answered yet, project_unit is set to null.
                    it.project_unit=unitListData?.get(i)?.type_id
                }
                EventBus.getDefault().post(EventBusModel.EidtProModel(processPosition))
                setResult(bean)
                finish()
            }
        }
    }

    /**
     * Wraps the bean, which may be null, under DATA with RESULT_OK and closes the screen, so
     * callers need not call finish themselves.
     */
    fun setResult(data: ProcessListPostBean?) {
        val intent = Intent()
        intent.putExtra(DATA, data as Serializable?)
        setResult(RESULT_OK, intent)
        finish()
    }


    override fun sucessUnit(projUnitBean: ProjUnitBean?) {
        unitListData = projUnitBean?.data
        // Each unit becomes a CommonWheelBean of type_id and type_name, in the same order as
        // unitListData.
        val unitList = arrayListOf<CommonWheelBean>()
        unitListData?.forEach {
            unitList.add(CommonWheelBean(it.type_id, it.type_name))
        }
        mAdapter.setUnitData(unitList)
    }


    override fun setContentView(): Int {
        return R.layout.activity_edit_project
    }
}
