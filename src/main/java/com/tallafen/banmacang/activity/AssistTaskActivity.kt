/*
 * Shows a paged list of assist tasks split across two tabs. It reloads the first page whenever the
 * tab changes, a detail screen returns success or a bus event arrives. The selected tab index is
 * kept here and copied into the adapter, and each request passes it to the presenter, which
 * answers through assistTaskSuccess. Pull-to-refresh asks for a first page, while load-more
 * advances the presenter's page before asking again.
 */
package com.tallafen.banmacang.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.AssistTaskAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.AssistTaskBean
import com.tallafen.banmacang.bean.EventBusModel
import com.tallafen.banmacang.contract.AssistTaskContract
import com.tallafen.banmacang.presenter.AssistTaskPresenter
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

import kotlinx.android.synthetic.main.activity_assist_task.*

import org.greenrobot.eventbus.Subscribe

/**
 * 协助任务记录 Activity
 */
class AssistTaskActivity : BaseTitleActivity<AssistTaskContract.AssistTaskActivityPresenter>(),AssistTaskContract.AssistTaskActivityView<AssistTaskContract.AssistTaskActivityPresenter>,SpringView.OnFreshListener{

    /**
     * Created on first access, which happens in initView when it is attached to the RecyclerView.
     */
    private val assistTaskAdapter by lazy { AssistTaskAdapter(this) }

    /**
     * Position of the selected tab, 0 or 1 in the order of assistTaskStatus; starting at 0 makes
     * the first load match the first label.
     */
    private var assistTaskIndex = 0

    private var assistTaskStatus = arrayOf("我发起的", "我协助的")

    override fun initView() {
        setHeadTitle("协助任务")
        sp_assist_task.apply {
            header = DefaultHeader(this@AssistTaskActivity)
            footer = DefaultFooter(this@AssistTaskActivity)
            type = SpringView.Type.FOLLOW
            listener = this@AssistTaskActivity
        }
        rv_assist_task.apply {
            layoutManager = LinearLayoutManager(this@AssistTaskActivity)
            adapter = assistTaskAdapter
        }
    }

    override fun initData() {
        presenter = AssistTaskPresenter(this)
        // false asks for a first page rather than a further page.
        presenter.getAssistTaskList(false,assistTaskIndex)
    }

    override fun initListener() {
        assistTaskStatus.forEach {
            tab_assist_task.addTab(tab_assist_task.newTab().setText(it))
        }
        // Registered only after all tabs exist, so selections made while adding them do not reach
        // this listener.
        tab_assist_task.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0.
                assistTaskIndex = tab?.position ?: 0
                // The adapter gets the same index before the reload, so rows for the new tab
                // render for that tab.
                assistTaskAdapter.assistTaskIndex = assistTaskIndex
                presenter.getAssistTaskList(false,assistTaskIndex)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // Opens details for the tapped task with the current tab index. Only a RESULT_OK return
        // triggers a reload, and the subscription is kept through addDisposable.
        assistTaskAdapter.itemCallBack { assistId ->
            avoidOnResult.startForResult(AssistDetailsActivity.intentActivity(this,assistId,assistTaskIndex)).filter { it.resultCode == RESULT_OK }
                .subscribe {
                    presenter.getAssistTaskList(false,assistTaskIndex)
                }.apply { addDisposable(this) }
        }
    }

    override fun onLoadmore() {
        // The presenter's page is advanced first, so the following request with true asks for the
        // next page.
        presenter.addPageStr()
        presenter.getAssistTaskList(true,assistTaskIndex)
        // Ends the spinner right after the request is sent, without waiting for its response.
        sp_assist_task.onFinishFreshAndLoad()
    }

    override fun onRefresh() {
        presenter.getAssistTaskList(false,assistTaskIndex)
        sp_assist_task.onFinishFreshAndLoad()
    }

    override fun assistTaskSuccess(assistTaskBean: AssistTaskBean, isPage: Boolean) {
        // The second argument is true for first-page results and false for further pages.
        assistTaskAdapter.update(assistTaskBean.data.data_list,!isPage)
        // Checked after update, so the empty text shows only when the adapter holds no rows at
        // all, not when a further page comes back empty.
        if (assistTaskAdapter.itemCount > 0) tv_assist_task_empty.visibility = View.GONE else tv_assist_task_empty.visibility = View.VISIBLE
    }

    @Subscribe
    fun onEvent(msg:EventBusModel.AssistCustomerModel){
        // Any AssistCustomerModel posted on the bus reloads the first page of the current tab.
        presenter.getAssistTaskList(false,assistTaskIndex)
    }

    /**
     * Returning true asks the base class to register this activity on the event bus, which onEvent
     * depends on.
     */
    override fun setEventBusRegister(): Boolean = true

    override fun setContentView(): Int = R.layout.activity_assist_task

}
