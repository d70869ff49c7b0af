/*
 * Shows a paged, pull-to-refresh list of projects with search, create and "to engine" actions that
 * depend on permission flags. initView registers a permission callback and then runs the check,
 * and the flags it stores decide whether the add button and create prompt appear and how the
 * adapter behaves. Data moves through the presenter: projectMangerList(false) replaces the list
 * and projectMangerList(true) appends the next page. Results arrive in projectMangerSuccess, which
 * also switches the empty state. A search result, a successful return from the to-engine screen,
 * or a matching EventBus string reloads the list.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.ProjManagerAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.ProjMagerBean
import com.tallafen.banmacang.contract.ProjectManagerContract
import com.tallafen.banmacang.presenter.ProjectManagerPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import kotlinx.android.synthetic.main.activity_project_manager.*
import org.greenrobot.eventbus.Subscribe

class ProjectManagerActivity :BaseTitleActivity<ProjectManagerContract.ProjectManagerPresenter>(),
    ProjectManagerContract.ProjectManagerView<ProjectManagerContract.ProjectManagerPresenter>,
    SpringView.OnFreshListener{
    private var isAdd=false
    private var isDetails=false
    private val mAdapter by lazy { ProjManagerAdapter(this) }
    override fun setContentView() = R.layout.activity_project_manager
    override fun initView() {
        // Permission flags: only "details", "add" and "to engine" are used on this screen
        ApplicationPermissionUtils.setProjManagerBack{isDetails,isAdd,_,_,_,_,_,_,_,_,isToEngine->
            this.isDetails=isDetails
            this.isAdd=isAdd
            mAdapter.isToEngine = isToEngine
        }
        ApplicationPermissionUtils.check("项目管理")
        setRightImage(R.mipmap.icon_search_white){
            // The search screen's result is handled only when it returns RESULT_OK; the disposable
            // is registered so the subscription can be cleared with the activity.
            addDisposable(avoidOnResult
                .startForResult(Intent(this, PMSearchActivity::class.java))
                .filter { it.resultCode == Activity.RESULT_OK }
                .subscribe {
                    // A missing SEARCH_KEY extra becomes an empty key, and the list is then
                    // reloaded from scratch rather than appended.
                    presenter.addSearchKey(it.data.getStringExtra("SEARCH_KEY") ?: "")
                    presenter.projectMangerList(false)
                }
            )
        }
        // The add button is shown only if isAdd is already true when this line runs.
        if(isAdd){
            setRightTwoImage(R.mipmap.icon_cus_add) { startActivity(CreatProjectActivity::class.java) }
        }
        sp_project_manager.header= DefaultHeader(targetActivity)
        sp_project_manager.footer= DefaultFooter(targetActivity)
        sp_project_manager.type=SpringView.Type.FOLLOW
        sp_project_manager.listener=this
        tv_creat_now.isSelected=true
        rv_list.adapter = mAdapter
        rv_list.layoutManager = LinearLayoutManager(this)
        // The adapter gets the value isDetails holds at this point; it is not assigned again later
        // in this class.
        mAdapter.isDetails = isDetails
        setHeadTitle("项目管理")
        setGradientTitle(true)
    }
    override fun sucessToEngine() {

    }
    override fun initData() {
        // The presenter is assigned here, and the search handler and the refresh and load-more
        // listeners all call it.
        presenter= ProjectManagerPresenter(this)
        presenter.projectMangerList(false)
    }

    override fun initListener() {
        super.initListener()
        // The tapped item's project_id, which may be null, goes to the to-engine screen, and a
        // RESULT_OK return triggers a full refresh.
        mAdapter.optionClickCallBack{
            addDisposable(avoidOnResult
                .startForResult(ProjToEngineActivity.intentActivity(this, it?.project_id))
                .filter { it.resultCode == Activity.RESULT_OK }
                .subscribe { onRefresh() }
            )
        }
        tv_creat_now.setOnClickListener { startActivity(CreatProjectActivity::class.java) }
    }

    override fun projectMangerSuccess(projectManagerBean: ProjMagerBean, isPage: Boolean) {
        // false replaces the adapter contents, as on refresh or search; true appends a loaded-more
        // page.
        when (isPage) {
            false -> mAdapter.setDataList(projectManagerBean.data.list)
            true -> mAdapter.update(projectManagerBean.data.list)
        }
        // The check uses the adapter's total count after merging. For example, a first page with
        // zero items shows tv_empty on a white background, plus the create button only when isAdd
        // is set.
        when (mAdapter.itemCount > 0) {
            true -> {
                tv_empty.visibility= View.GONE
                tv_creat_now.visibility=View.GONE
                cl.setBackgroundResource(R.color.cl_f4f4f4)
            }
            false -> {
                tv_empty.visibility= View.VISIBLE
                cl.setBackgroundResource(R.color.cl_FFFFFF)
                if(isAdd){ tv_creat_now.visibility=View.VISIBLE }
            }
        }
    }
    override fun onRefresh() {
        // The refresh spinner is closed before the request starts, so it does not wait for the
        // response.
        sp_project_manager.onFinishFreshAndLoad()
        presenter.projectMangerList(false)
    }

    override fun onLoadmore() {
        sp_project_manager.onFinishFreshAndLoad()
        // The page counter moves forward first so that the append request fetches the next page.
        presenter.addPageStr()
        presenter.projectMangerList(true)
    }

    /**
     * Turns on EventBus registration so that onEvent below receives posted strings.
     */
    override fun setEventBusRegister() =true
    @Subscribe
    fun onEvent(msg: String) {
        // Only "USE_OPTION_SUCESS" causes a reload, and any other string is ignored.
        when(msg){
            "USE_OPTION_SUCESS" ->{ onRefresh() }
        }
    }
}
