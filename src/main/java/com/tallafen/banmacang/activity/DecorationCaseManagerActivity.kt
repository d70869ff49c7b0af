/*
 * Shows a store's decoration cases in a refreshable list filtered by three tabs, and lets each
 * case be switched between listed and unlisted. All loading goes through the presenter created in
 * initData, which receives the store id read from shared preferences and the current tab's status
 * value. Results come back through decorationCaseListSuccess, and toggle results through
 * decorationCaseSuccess. A toggle stores its toast text before sending the request, so the success
 * callback can show it and then reload through onRefresh. Load-more first advances the presenter's
 * page and then requests with the append flag set.
 */
package com.tallafen.banmacang.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.DecorationCaseManagerAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CaseListBean
import com.tallafen.banmacang.contract.DecorationCaseManagerContract
import com.tallafen.banmacang.presenter.DecorationCaseManagerPresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import kotlinx.android.synthetic.main.activity_decoration_case_manager.*

/**
 * 装修案例管理
 * （包含案例的上下架操作）
 */
class DecorationCaseManagerActivity : BaseTitleActivity<DecorationCaseManagerContract.DecorationCaseManagerPresenter>(),
  DecorationCaseManagerContract.DecorationCaseManagerView<DecorationCaseManagerContract.DecorationCaseManagerPresenter>, SpringView.OnFreshListener {
  private val decorateCaseManagerAdapter by lazy {
    DecorationCaseManagerAdapter<CaseListBean>(this)
  }
  // Maps tab position to the status value sent with every list request: position 0 gives -1, 1
  // gives 1, 2 gives 0.
  private val tabIndex = arrayOf(-1, 1, 0)
  // Starts at -1, the value for the first tab, so the request in initData matches the tab shown
  // first.
  private var tabCurrentIndex = -1
  // Toast text for decorationCaseSuccess, overwritten by each toggle click before its request goes
  // out.
  private var decorationCaseStatus = "案例下架成功"
  override fun setContentView(): Int = R.layout.activity_decoration_case_manager
  // Read once, on first use, and then reused for every list request and for the detail screen.
  private val storeId by lazy {
    SharePreferencesUtil.getString(mContext, "USER_STORE_ID")
  }

  override fun initView() {
    setHeadTitle("装修案例")

    sp_decoration_case_manager.header = DefaultHeader(mContext)
    sp_decoration_case_manager.footer = DefaultFooter(mContext)
    sp_decoration_case_manager.type = SpringView.Type.FOLLOW
    sp_decoration_case_manager.setListener(this)

    rv_decoration_case_manager.adapter = decorateCaseManagerAdapter
    rv_decoration_case_manager.layoutManager = LinearLayoutManager(mContext)

    tab_decoration_case_manager.addTab(
        tab_decoration_case_manager.newTab().setText("全部")
    )

    tab_decoration_case_manager.addTab(
        tab_decoration_case_manager.newTab().setText("已上架")
    )

    tab_decoration_case_manager.addTab(
        tab_decoration_case_manager.newTab().setText("未上架")
    )

    tab_decoration_case_manager.addOnTabSelectedListener(object :
        TabLayout.OnTabSelectedListener {
      override fun onTabReselected(tab: TabLayout.Tab?) {
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {
      }

      override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab falls back to position 0, so value -1. Each selection sends a non-appending
        // request with the new filter.
        tabCurrentIndex = tabIndex.get(tab?.position ?: 0)
        presenter.getDecorationCaseList(storeId, tabCurrentIndex, false)
      }
    })

  }

  override fun initListener() {
    decorateCaseManagerAdapter.itemFunctionClick {
      var type = 0
      // Status 0 sends type 1 and status 1 sends type 0, so the request flips the state. Any other
      // status sends 0 and keeps the previous toast text.
      when (it.release_status) {
        0 -> {
          decorationCaseStatus = "案例上架成功"
          type = 1
        }
        1 -> {
          decorationCaseStatus = "案例下架成功"
          type = 0
        }
      }
      presenter.putDecorationCase(it.case_id, type)
    }
    decorateCaseManagerAdapter.itemDetailsClick {
      // Passes the clicked case, the store id and a fixed 0 to the detail screen.
      CaseDetailsActivity.intentActivity(mContext, it, storeId, 0)
    }
  }

  override fun initData() {
    presenter = DecorationCaseManagerPresenter(this)
    presenter.getDecorationCaseList(storeId, tabCurrentIndex, false)
  }

  override fun onLoadmore() {
    // The page is advanced before the request so that the request asks for the next page.
    presenter.addPageStr()
    presenter.getDecorationCaseList(storeId, tabCurrentIndex, true)
    // The spring view is finished right after the request is sent, not when the response arrives.
    sp_decoration_case_manager.onFinishFreshAndLoad()
  }

  override fun onRefresh() {
    presenter.getDecorationCaseList(storeId, tabCurrentIndex, false)
    sp_decoration_case_manager.onFinishFreshAndLoad()
  }

  override fun decorationCaseListSuccess(
    caseListBean: CaseListBean,
    isPage: Boolean
  ) {
    // The second argument is the negation of isPage: refreshes and tab changes pass true,
    // load-more passes false.
    decorateCaseManagerAdapter.update(caseListBean.data.case_list, !isPage)

    // The item count is checked after the update. An empty page appended to existing rows keeps
    // the list visible, and only an empty adapter shows the empty text.
    if (decorateCaseManagerAdapter.itemCount > 0) {
      tv_decoration_case_empty.visibility = View.GONE
      sp_decoration_case_manager.visibility = View.VISIBLE
    } else {
      tv_decoration_case_empty.visibility = View.VISIBLE
      sp_decoration_case_manager.visibility = View.GONE
    }
  }

  override fun decorationCaseSuccess() {
    ToastUtils.showCenter(mContext, decorationCaseStatus)
    // Reloads the current tab so the toggled case shows its new status.
    onRefresh()
  }
}
