/*
 * Lists the comments of one scheme and lets each comment be hidden or shown and pinned or
 * unpinned. The scheme id comes from the SCHEME_ID extra set by intentActivity. initData creates
 * the presenter and makes the first request, and refresh and load-more reuse getSchemeComment with
 * the append flag, with load-more advancing the presenter's page first. Each toggle stores its
 * toast text, sends the flipped value, and its success callback shows that text and then calls
 * onRefresh. The show and sort toggles keep separate text fields, so one never shows the other's
 * message.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.DecorationSchemeEvaluationAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.DecorateCommentBean
import com.tallafen.banmacang.contract.DecorationSchemeEvaluationContract
import com.tallafen.banmacang.presenter.DecorationSchemeEvaluationPresenter
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import kotlinx.android.synthetic.main.activity_decoration_scheme_evaluation.*

/**
 * 方案评价
 */
class DecorationSchemeEvaluationActivity : BaseTitleActivity<DecorationSchemeEvaluationContract.DecorationSchemeEvaluationPresenter>(),
  DecorationSchemeEvaluationContract.DecorationSchemeEvaluationView<DecorationSchemeEvaluationContract.DecorationSchemeEvaluationPresenter>,
  SpringView.OnFreshListener {
  override fun setContentView(): Int = R.layout.activity_decoration_scheme_evaluation
  private val decorationSchemeEvaluationAdapter by lazy {
    DecorationSchemeEvaluationAdapter(this)
  }
  // If the extra is missing or null this falls back to an empty string. It is read on first use in
  // initData.
  private val schemeId: String by lazy {
    intent.getStringExtra("SCHEME_ID") ?: ""
  }
  private var decorationCommentStatus = ""
  private var decorationCommentSort = ""
  override fun initView() {
    setHeadTitle("评价")

    sp_decoration_scheme_evaluation.header = DefaultHeader(mContext)
    sp_decoration_scheme_evaluation.footer = DefaultFooter(mContext)
    sp_decoration_scheme_evaluation.type = SpringView.Type.FOLLOW
    sp_decoration_scheme_evaluation.setListener(this)

    rv_decoration_scheme_evaluation.adapter = decorationSchemeEvaluationAdapter
    rv_decoration_scheme_evaluation.layoutManager = LinearLayoutManager(mContext)
  }

  override fun initData() {
    presenter = DecorationSchemeEvaluationPresenter(this)
    presenter.getSchemeComment(schemeId, false)
  }

  override fun initListener() {
    decorationSchemeEvaluationAdapter.itemCommentShowClick {
      var type = 0
      // comment_status 0 sends type 1 and 1 sends type 0. Any other value sends 0 and keeps the
      // previous toast text.
      when (it.comment_status) {
        0 -> {
          decorationCommentStatus = "评论取消隐藏成功"
          type = 1
        }
        1 -> {
          decorationCommentStatus = "评论隐藏成功"
          type = 0
        }
      }
      presenter.putSchemeCommentShow(it.comment_id, type)
    }
    decorationSchemeEvaluationAdapter.itemCommentSortClick {
      var type = 0
      // comment_sort is flipped the same way: 0 sends 1 and 1 sends 0, and other values send 0
      // with the text unchanged.
      when (it.comment_sort) {
        0 -> {
          decorationCommentSort = "评论置顶成功"
          type = 1
        }
        1 -> {
          decorationCommentSort = "评论取消置顶成功"
          type = 0
        }
      }
      presenter.putSchemeCommentSort(it.comment_id, type)
    }
  }

  override fun onLoadmore() {
    // The presenter's page is advanced before the request so the request fetches the next page.
    // The spring view is finished right away instead of on response.
    presenter.addPageStr()
    presenter.getSchemeComment(schemeId, true)
    sp_decoration_scheme_evaluation.onFinishFreshAndLoad()
  }

  override fun onRefresh() {
    presenter.getSchemeComment(schemeId, false)
    // Sends a non-appending request for the same scheme and closes the header at once.
    sp_decoration_scheme_evaluation.onFinishFreshAndLoad()
  }

  override fun schemeCommentSuccess(decorateCommentBean: DecorateCommentBean, isPage: Boolean) {
    // The negation of isPage is passed, so refresh passes true and load-more passes false.
    decorationSchemeEvaluationAdapter.update(decorateCommentBean.data.comment_list, !isPage)

    // Checked after the update, so only an empty adapter hides the list and shows the empty text.
    if (decorationSchemeEvaluationAdapter.itemCount > 0) {
      tv_decoration_evaluate_empty.visibility = View.GONE
      sp_decoration_scheme_evaluation.visibility = View.VISIBLE
    } else {
      tv_decoration_evaluate_empty.visibility = View.VISIBLE
      sp_decoration_scheme_evaluation.visibility = View.GONE
    }
  }

  override fun schemeCommentShowSuccess() {
    ToastUtils.showCenter(mContext, decorationCommentStatus)
    // Reloads so the comment's new visibility state is shown.
    onRefresh()
  }

  override fun schemeCommentSortSuccess() {
    ToastUtils.showCenter(mContext, decorationCommentSort)
    // Reloads so the new pinned order is shown.
    onRefresh()
  }

  companion object {
    /**
     * A null id is stored as-is, so the new screen's schemeId becomes an empty string.
     */
    fun intentActivity(context: Context, id: String?) {
      val intent = Intent(context, DecorationSchemeEvaluationActivity::class.java)
      intent.putExtra("SCHEME_ID", id)
      context.startActivity(intent)
    }
  }
}
