/*
 * Shows a paged, pull-to-refresh list of clue service rows, lets the user tick rows one at a time
 * or all at once, and posts the ticked service ids together with the clue ids passed in through
 * the launch intent. initData creates the presenter and asks for the first list. Pulling down asks
 * for a fresh list, and pulling up calls addPageStr and then asks for an added page.
 * clueServiceSuccess keeps clueAllocationList in step with what the adapter shows. The select-all
 * and confirm handlers read and set the chooseDispatch flag on those rows, and a successful post
 * ends the screen with RESULT_OK.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.ClueAllocationAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.ClueAllocation
import com.tallafen.banmacang.bean.ClueAllocationBean
import com.tallafen.banmacang.contract.ClueAllocationContract
import com.tallafen.banmacang.presenter.ClueAllocationPresenter
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

class ClueAllocationActivity : BaseTitleActivity<ClueAllocationContract.ClueAllocationPresenter>(), ClueAllocationContract.ClueAllocationView<ClueAllocationContract.ClueAllocationPresenter>, SpringView.OnFreshListener {
    private val clueAllocationAdapter by lazy { ClueAllocationAdapter(this) }
    /**
     * Reads the extra that intentActivity writes under the same key; a missing extra yields an
     * empty list, not null.
     */
    private val clueIdList by lazy { intent.getIntegerArrayListExtra("CLUE_ID_LIST") ?: ArrayList() }
    /**
     * Must be filled by clueServiceSuccess before the select-all or confirm handlers run, since
     * both read it directly.
     */
    private lateinit var clueAllocationList: List<ClueAllocation>
    /**
     * Means the bottom bar has ticked every loaded row; a single-row change or an appended page
     * clears it.
     */
    private var isAllChoose = false

    companion object {
        fun intentActivity(context: Context, clueIdList: ArrayList<Int>): Intent {
            val intent = Intent(context, ClueAllocationActivity::class.java)
            intent.putIntegerArrayListExtra("CLUE_ID_LIST", clueIdList)

            return intent
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_clue_allocation
    }

    override fun initView() {
        setHeadTitle("线索分配")
        setRightText("取消", "#999999") { onBackPressed() }
        findViewById<RecyclerView>(R.id.rv_clue_allocation).apply {
            layoutManager = LinearLayoutManager(this@ClueAllocationActivity)
            adapter = clueAllocationAdapter
        }

        findViewById<SpringView>(R.id.sp_clue_allocation).apply {
            header = DefaultHeader(this@ClueAllocationActivity)
            footer = DefaultFooter(this@ClueAllocationActivity)
            type = SpringView.Type.FOLLOW
            // Makes onRefresh and onLoadmore below fire for this view's pull gestures.
            listener = this@ClueAllocationActivity
        }
    }

    override fun initData() {
        presenter = ClueAllocationPresenter(this)
        // False marks a first, non-appended list; the same flag comes back as isPage in
        // clueServiceSuccess.
        presenter.getClueServiceList(false)
    }

    override fun initListener() {
        findViewById<View>(R.id.view_clue_allocation_bottom_bg).setOnClickListener {
            isAllChoose = !isAllChoose
            findViewById<ImageView>(R.id.iv_clue_allocation_all_choose).setImageResource(if (isAllChoose) R.mipmap.icon_select else R.mipmap.icon_unselect)
            // Covers rows from every page loaded so far, not only the last page, so the whole
            // adapter is redrawn after.
            clueAllocationList.forEach {
                it.chooseDispatch = isAllChoose
            }
            clueAllocationAdapter.notifyDataSetChanged()
        }

        // Any single-row toggle in the adapter drops select-all, because the list may no longer be
        // fully ticked.
        clueAllocationAdapter.customerDoubleClick {
            isAllChoose = false
            findViewById<ImageView>(R.id.iv_clue_allocation_all_choose).setImageResource(R.mipmap.icon_unselect)
        }

        findViewById<TextView>(R.id.tv_clue_allocation_determine).setOnClickListener {
            // Example: with rows for service_id 5, 7 and 9, where 5 and 9 are ticked, this gives
            // [5L, 9L]; Int ids are widened to Long.
            val chooseIdList = clueAllocationList.filter { it.chooseDispatch }.mapTo(ArrayList()) { it.service_id.toLong() }

            if (chooseIdList.isEmpty()){
                ToastUtils.showCenter(this, "至少选择一条线索")
                return@setOnClickListener
            }

            // The reply arrives in clueDistributionSuccess.
            presenter.postClueDistribution(clueIdList, chooseIdList)
        }
    }

    override fun clueServiceSuccess(clueAllocationBean: ClueAllocationBean, isPage: Boolean) {
        // Holds every loaded row, and a refresh starts it over. The adapter gets true for a
        // refresh and false for an added page.
        val newList = clueAllocationBean.data.data_list
        clueAllocationList = if (isPage && ::clueAllocationList.isInitialized) clueAllocationList + newList else newList
        clueAllocationAdapter.update(newList, !isPage)

        // The bottom controls are shown only once a list has arrived.
        findViewById<Group>(R.id.group_clue_allocation_function).visibility = View.VISIBLE

        // An appended page adds rows that the select-all tap never set, so the flag and icon are
        // reset; a refresh leaves them as they are.
        if (isPage){
            isAllChoose = false
            findViewById<ImageView>(R.id.iv_clue_allocation_all_choose).setImageResource(R.mipmap.icon_unselect)
        }
    }

    override fun onLoadmore() {
        presenter.addPageStr()
        presenter.getClueServiceList(true)
        // Ends the pull animation as soon as the request is sent, not when its reply arrives.
        findViewById<SpringView>(R.id.sp_clue_allocation).onFinishFreshAndLoad()
    }

    override fun onRefresh() {
        presenter.getClueServiceList(false)
        findViewById<SpringView>(R.id.sp_clue_allocation).onFinishFreshAndLoad()
    }

    override fun clueDistributionSuccess() {
        ToastUtils.showCenter(this, "分配成功")

        // Lets the launching screen tell that the allocation went through.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
