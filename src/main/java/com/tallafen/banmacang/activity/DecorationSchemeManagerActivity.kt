/*
 * Shows one store's decoration schemes in a refreshable list that three tabs filter by status, and
 * lets each row switch a scheme between the two statuses 0 and 2. Every list request goes through
 * the presenter with the store id read from preferences and the current tab's status code. The
 * presenter answers through decorationSchemeListSuccess, which fills the adapter and toggles the
 * empty view. The row action goes through putDecorationScheme, and decorationSchemeSuccess then
 * shows a toast and reloads the first page. The toast text is stored on the click and read when
 * the update succeeds, so the click must set it before the request is sent.
 */
package com.tallafen.banmacang.activity

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.DecorationSchemeManagerAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.DecorateSchemeDetailsData
import com.tallafen.banmacang.bean.DecorateSchemeListBean
import com.tallafen.banmacang.contract.DecorationSchemeManagerContract
import com.tallafen.banmacang.presenter.DecorationSchemeManagerPresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

/**
 * 装修方案管理
 */
class DecorationSchemeManagerActivity : BaseTitleActivity<DecorationSchemeManagerContract.DecorationSchemeManagerPresenter>(),
    DecorationSchemeManagerContract.DecorationSchemeManagerView<DecorationSchemeManagerContract.DecorationSchemeManagerPresenter>,
    SpringView.OnFreshListener {

    /**
     * Built on first use. It serves both the RecyclerView and the itemCount checks that decide
     * what the empty state shows.
     */
    private val decorateSchemeManagerAdapter by lazy {
        DecorationSchemeManagerAdapter<DecorateSchemeDetailsData>(
            this
        )
    }
    /**
     * Maps tab position to the status code sent to the presenter: position 0 ("全部") sends -1,
     * position 1 sends 0 and position 2 sends 2.
     */
    private val tabIndex = arrayOf(-1, 0, 2)
    /**
     * Starts at -1, equal to tabIndex[0], so the first load in initData matches the first tab
     * before any tab is tapped.
     */
    private var tabCurrentIndex = -1
    /**
     * Read from preferences under "USER_STORE_ID" on first access, then reused for every request.
     */
    private val storeId: String by lazy {
        SharePreferencesUtil.getString(mContext, "USER_STORE_ID")
    }
    /**
     * Toast text for the next successful status change, set in the row click handler before
     * putDecorationScheme runs.
     */
    private var decorationSchemeStatus = "方案下架成功"

    override fun setContentView(): Int {
        return R.layout.activity_decoration_scheme_manager
    }

    override fun initView() {
        setHeadTitle("装修方案")
        findViewById<SpringView>(R.id.sp_decoration_scheme_manager).apply {
            setHeader(DefaultHeader(mContext))
            setFooter(DefaultFooter(mContext))
            type = SpringView.Type.FOLLOW
            setListener(
                this@DecorationSchemeManagerActivity
            )
        }
        findViewById<RecyclerView>(R.id.rv_decoration_scheme_manager).apply {
            adapter = decorateSchemeManagerAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        findViewById<TabLayout>(R.id.tab_decoration_scheme_manager).apply {
            addTab(newTab().setText("全部"))
            addTab(newTab().setText("已上架"))
            addTab(newTab().setText("未上架"))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to position 0, which is the status -1. Each selection
                    // reloads from the start (isPage false).
                    tabCurrentIndex = tabIndex[tab?.position ?: 0]
                    presenter.getDecorationSchemeList(storeId, tabCurrentIndex, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

            })
        }
    }

    override fun initData() {
        presenter = DecorationSchemeManagerPresenter(this)
        presenter.getDecorationSchemeList(storeId, tabCurrentIndex, false)
    }

    override fun initListener() {
        decorateSchemeManagerAdapter.itemFunctionClick {
            // Toggles the status: 0 becomes 2 with the first message, and 2 becomes 0 with the
            // second. Any other status sends 0 and keeps the previous message.
            val stateId = when (it.status) {
                0 -> {
                    decorationSchemeStatus = "方案下架成功"
                    2
                }
                2 -> {
                    decorationSchemeStatus = "方案上架成功"
                    0
                }
                else -> 0
            }
            presenter.putDecorationScheme(it.scheme_id, stateId)
        }
    }

    /**
     * Advances the presenter's page first, so the request that follows asks for the next page and
     * appends (isPage true).
     */
    override fun onLoadmore() {
        presenter.addPageStr()
        presenter.getDecorationSchemeList(storeId, tabCurrentIndex, true)
        findViewById<SpringView>(R.id.sp_decoration_scheme_manager).onFinishFreshAndLoad()
    }

    /**
     * Reloads with isPage false for the current tab's status, so the adapter is refilled rather
     * than appended to.
     */
    override fun onRefresh() {
        presenter.getDecorationSchemeList(storeId, tabCurrentIndex, false)
        findViewById<SpringView>(R.id.sp_decoration_scheme_manager).onFinishFreshAndLoad()
    }

    override fun decorationSchemeListSuccess(decorateSchemeListBean: DecorateSchemeListBean, isPage: Boolean) {
        // Passes !isPage to the adapter, so a refresh passes true and a load-more passes false.
        decorateSchemeManagerAdapter.update(decorateSchemeListBean.data.scheme_list, !isPage)
        // The empty text and the list are shown in opposite states, based on the adapter's total
        // count after the update, not on the size of this page.
        findViewById<TextView>(R.id.tv_decoration_scheme_empty).run {
            if (decorateSchemeManagerAdapter.itemCount > 0) visibility = View.GONE
            else visibility = View.VISIBLE
        }
        findViewById<SpringView>(R.id.sp_decoration_scheme_manager).run {
            if (decorateSchemeManagerAdapter.itemCount > 0) visibility = View.VISIBLE
            else visibility = View.GONE
        }
    }

    override fun decorationSchemeSuccess() {
        ToastUtils.showCenter(mContext, decorationSchemeStatus)
        // Reloads the current tab so the changed scheme shows its new status, or leaves a filtered
        // tab.
        onRefresh()
    }
}
