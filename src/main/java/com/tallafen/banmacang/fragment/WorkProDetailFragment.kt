/*
 * Shows a paged list of process items for one space inside a WorkProjectDetailActivity pager and
 * keeps a title line with the item count and the summed duration. initData creates the presenter,
 * reads workModeId and type from the host activity and position and space_name from the arguments,
 * then requests page 1 with a page size of 10. Each sucessData hands the page to the adapter and
 * copies the adapter's list back into mData. Deletions arriving over EventBus and edits via
 * upListData apply only when the host's current position equals this fragment's position; both
 * write mData back to the adapter and call upTitle.
 */
package com.tallafen.banmacang.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.WorkProjectDetailActivity
import com.tallafen.banmacang.adapter.WorkProDetailAdapter
import com.tallafen.banmacang.base.BaseFragment
import com.tallafen.banmacang.bean.EventBusModel
import com.tallafen.banmacang.bean.ProcessListBean
import com.tallafen.banmacang.bean.ProcessListPostBean
import com.tallafen.banmacang.bean.ProcessListX
import com.tallafen.banmacang.contract.WorkProDetailContract
import com.tallafen.banmacang.presenter.WorkProDetailPresenter
import com.tallafen.banmacang.utils.L
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.widget.MyViewPager
import org.greenrobot.eventbus.Subscribe

class WorkProDetailFragment(val mViewPage: MyViewPager?) :
    BaseFragment<WorkProDetailContract.WorkProDetailPresenter>(),
    WorkProDetailContract.WorkProDetailView<WorkProDetailContract.WorkProDetailPresenter>,
    WorkProjectDetailActivity.FreshCallBack {

    /**
     * With no pager, the safe call in initData skips registering the root view.
     */
    constructor() : this(null)

    /**
     * Starts at 1; onRefresh resets it and onLoadmore increments it only while hasNext is true.
     */
    private var page = 1
    private var workModeId: String? = null
    /**
     * onEvent and upListData index into this list with adapter positions, so it must match the
     * adapter's order.
     */
    private var mData: MutableList<ProcessListX>? = null
    private val mAdapter: WorkProDetailAdapter? by lazy { WorkProDetailAdapter(this) }
    private var type = 0
    /**
     * This fragment's page index, read from the "position" argument with 0 as the default, and
     * compared with the host's getPosition().
     */
    private var position = 0
    private var hasNext = false
    private var spaceName: String? = null
    /**
     * Kept as the server's string and decremented on delete only when it parses as an integer.
     */
    private var totalNum: String? = null
    private var tvTitle: TextView? = null
    private var tvSure: TextView? = null

    companion object {
        fun newInstance(mViewPage: MyViewPager?): WorkProDetailFragment =
            WorkProDetailFragment(mViewPage)
    }

    override fun sucessData(processListBean: ProcessListBean?) {
        // A missing body counts as "no next page" and leaves totalNum empty in the title.
        hasNext = processListBean?.data?.has_next ?: false
        totalNum = processListBean?.data?.total_num ?: ""
        // mData is then refreshed from the adapter, so it holds every loaded page.
        mData = processListBean?.data?.list as MutableList<ProcessListX>?
        mAdapter?.type = type
        // page == 1 tells the adapter whether this result is the first page.
        mAdapter?.update(mData, page == 1)
        mData = mAdapter?.getDataList()?.toMutableList()
        upTitle()
    }

    fun getFreshCallBack(): WorkProjectDetailActivity.FreshCallBack {
        return this
    }

    override fun initView(view: View) {
        val rvWrokProDetail: RecyclerView = view.findViewById(R.id.rv_wrok_pro_detail)
        // This id comes from another module's R class, not this app's.
        tvTitle = view.findViewById(com.rxandroid.frame.mymap.R.id.tv_title)
        tvSure = view.findViewById(R.id.tv_sure)
        rvWrokProDetail.adapter = mAdapter
        rvWrokProDetail.isFocusableInTouchMode = false
        rvWrokProDetail.isNestedScrollingEnabled = false
        rvWrokProDetail.setHasFixedSize(true)
        rvWrokProDetail.layoutManager = LinearLayoutManager(mContext)
    }

    override fun initData() {
        // The presenter must exist before the first request a few lines below.
        prsenter = WorkProDetailPresenter(this)
        workModeId = (mContext as WorkProjectDetailActivity).getWorkModeId()
        type = (mContext as WorkProjectDetailActivity).getType()

        position = 0
        arguments?.apply {
            position = getInt("position")
            spaceName = getString("space_name")
        }
        // Does nothing when the fragment was built without a pager.
        mViewPage?.setObjectForPosition(rootView, position)
        prsenter.processListData(workModeId, spaceName, page, 10)
        // 点击事件
        mAdapter?.callBack { position, processListX ->
            val processListPostBeans: ArrayList<ProcessListPostBean> = ArrayList()

            // The tapped item is copied into a one-element list with the flag set to false and
            // handed to the host together with its position and spaceName.
            val processListPostBean = ProcessListPostBean(
                processListX?.project_process_id, processListX?.project_unit_num,
                processListX?.project_unit, processListX?.project_duration,
                processListX?.cost, false, processListX?.process_name
                , processListX?.project_unit_name
            )
            processListPostBeans.add(processListPostBean)
            (mContext as WorkProjectDetailActivity).intentEditActivity(
                position,
                processListPostBeans, spaceName
            )
        }
    }

    override fun onRefresh() {
        // Resetting to 1 makes sucessData pass the first-page flag again.
        page = 1
        prsenter.processListData(workModeId, spaceName, page, 10)
    }

    override fun onLoadmore() {
        if (hasNext) {
            page++
            prsenter.processListData(workModeId, spaceName, page, 10)
        } else {
            // hasNext is false until a load succeeds, so no request is sent before that.
            showToast(getString(R.string.no_more_data))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_word_pro_detail
    }

    override fun setEventBusRegister(): Boolean {
        return true
    }

    @Subscribe
    fun onEvent(msg: EventBusModel.EidtProModel) {
        L.e("收到删除信息")
        /**
         * 注意这里的逻辑，原则，未被选中的，或者下发了消息，不应该走此分支，所以加上了判断
         */
        if ((mContext as WorkProjectDetailActivity).getPosition() == position) {
            mData?.removeAt(msg.position)
            mAdapter?.setDataList(mData)
            totalNum =
                totalNum?.toIntOrNull()?.minus(1)?.toString() ?: totalNum
            upTitle()
        }
    }

    fun upListData(processPosition: Int?, processListBean: ProcessListPostBean?) {
        if ((mContext as WorkProjectDetailActivity).getPosition() == position) {
            // A null field on the edited bean is stored as "".
            mData?.get(processPosition!!)?.project_unit_num =
                processListBean?.project_unit_num ?: ""
            mData?.get(processPosition!!)?.project_unit = processListBean?.project_unit ?: ""
            mData?.get(processPosition!!)?.project_duration =
                processListBean?.project_duration ?: ""
            // 单价
            mData?.get(processPosition!!)?.cost = processListBean?.cost ?: ""
            mData?.get(processPosition!!)?.project_unit_name =
                processListBean?.project_unit_name ?: ""
            // Subtotal is cost × unit count, e.g. cost "2.5" and count "4" give 10.0 before money
            // formatting; both strings must parse as numbers.
            mData?.get(processPosition!!)?.cost_subtotal =
                StringUtil.formatMoneyString(
                    (processListBean?.cost)!!.toDouble() * (processListBean?.project_unit_num)!!.toDouble()
                )
            mAdapter?.setDataList(mData)
            upTitle()
        }
    }
    /**
     * 刷新数量 和 工期天数
     */
    private fun upTitle() {
        // Sums every loaded item's duration; for example durations "3" and "2.5" give 5.5 days.
        val days = mAdapter?.getDataList()?.sumOf {
            StringUtil.checkStringBlankDouble(it.project_duration)
        }
        tvTitle?.text = "工序数量：$totalNum 项 | 工期：$days 天"
    }
}
