/*
 * Displays one assist record, fetched by the id passed in the intent, and lets the user mark it
 * finished. assistDetailsSuccess fills the assistant, the content image grid, the customer block
 * and the status. It also stores assistName and customerId for the click handlers that
 * initListener sets. Finishing opens AssistFinishActivity for a result, and RESULT_OK sets
 * isRefresh and reloads the record. On destroy, that flag makes the activity post an EventBus
 * event. intentActivity writes the extras that the lazy fields read.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.CusImgAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.AssistDetailsBean
import com.tallafen.banmacang.bean.EventBusModel
import com.tallafen.banmacang.contract.AssistDetailsContract
import com.tallafen.banmacang.presenter.AssistDetailsPresenter
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.StringUtil
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_assist_details.*

import org.greenrobot.eventbus.EventBus

/**
 * 协助详情
 */
class AssistDetailsActivity : BaseTitleActivity<AssistDetailsContract.AssistDetailsPresenter>(),
	AssistDetailsContract.AssistDetailsView<AssistDetailsContract.AssistDetailsPresenter> {
	/**
	 * Set once a finish returns RESULT_OK and read only in onDestroy, so other screens are
	 * notified once, when this one closes, rather than on each reload.
	 */
	private var isRefresh = false

	override fun setContentView(): Int {
		return R.layout.activity_assist_details
	}

	private val cusImgAdapter by lazy { CusImgAdapter(mContext) }

	/**
	 * 协助id
	 */
	private val assistId by lazy { intent.getStringExtra("ASSIST_ID") ?: "" }

	/**
	 * Filled from each detail response and handed to AssistFinishActivity; it stays empty until
	 * the first response arrives.
	 */
	private var assistName = ""

	/**
	 * 顾客id
	 */
	private var customerId = ""

	/**
	 * 协助类型
	 */
	private val assistType by lazy {
		intent.getIntExtra("ASSIST_TYPE", 0)
	}

	override fun initView() {
		setHeadTitle("协助详情")
		tv_assist_details_finish_btn.setOnClickListener {
			startActivity(AssistFinishActivity::class.java)
		}

		// Three image columns, with nested scrolling off so the grid does not scroll on its own
		// inside its parent.
		rv_assist_details.layoutManager =
			GridLayoutManager(mContext, 3)
		rv_assist_details.isNestedScrollingEnabled = false
		rv_assist_details.setHasFixedSize(true)
		rv_assist_details.isFocusableInTouchMode = false
		rv_assist_details.adapter = cusImgAdapter
		cusImgAdapter.setLarg(true)
	}

	override fun initData() {
		presenter = AssistDetailsPresenter(this)
		presenter.getAssistDetails(assistId)
	}

	override fun initListener() {
		// The finish screen gets assistId and the most recently loaded assistName, and only
		// RESULT_OK marks the screen for refresh and reloads the record.
		tv_assist_details_finish_btn.setOnClickListener {
			addDisposable(
				avoidOnResult.startForResult(
					AssistFinishActivity.intentActivity(
						this,
						assistId,
						assistName
					)
				)
					.filter { it.resultCode == Activity.RESULT_OK }
					.subscribe {
						isRefresh = true
						presenter.getAssistDetails(assistId)
					}
			)
		}

		view_assist_details_people_bg.setOnClickListener {
			// customerId is empty until the detail response arrives, so a tap before then passes
			// an empty id.
			CustomerDetailsActivity.intentActivity(mContext,customerId,1)
		}
	}

	override fun assistDetailsSuccess(assistDetailsBean: AssistDetailsBean) {
		val data = assistDetailsBean.data
		assistName = data.assist_name
		customerId = data.customer_id
		tv_assist_details_name.text = "协助人：${data.assist_name}"
		tv_assist_details_phone.text = "联系电话：${data.assist_phone}"
		tv_assist_details_content.text = data.assist_content
		cusImgAdapter.update(data.img_list, true)

		tv_assist_details_img.text = StringUtil.getHeadText(data.customer_name)
		Glide.with(mContext).load("").into(iv_assist_details_img)
		when {
			StringUtil.isBlank("") -> {
				iv_assist_details_img.visibility = View.INVISIBLE
				tv_assist_details_img.visibility = View.VISIBLE
			}
			else -> {
				iv_assist_details_img.visibility = View.VISIBLE
				tv_assist_details_img.visibility = View.INVISIBLE
			}
		}
		tv_assist_details_people_name.text = data.customer_name
		tv_assist_details_people_phone.text = data.customer_phone
		tv_assist_details_people_address.text = data.customer_address
		// The status arrives as a string: "0" shows the finish button as pending in orange, and
		// "1" hides it as completed in blue. Any other value leaves the button and label as they
		// were.
		when (data.status) {
			"0" -> {
				tv_assist_details_finish_btn.visibility = View.VISIBLE
				tv_assist_details_status.text = "待处理"
				tv_assist_details_status.setTextColor(
					ContextCompat.getColor(
						this,
						R.color.cl_fe953c
					)
				)
			}
			"1" -> {
				tv_assist_details_finish_btn.visibility = View.GONE
				tv_assist_details_status.text = "已完成"
				tv_assist_details_status.setTextColor(
					ContextCompat.getColor(
						this,
						R.color.cl_4a90ff
					)
				)
			}
		}

		// Set again on each response, so the call dialog always uses the latest customer phone.
		tv_assist_details_people_phone_btn.setOnClickListener {
			DialogUtils.createCallDialog(mContext, "", data.customer_phone)
		}
	}

	override fun onDestroy() {
		if (isRefresh) {
			//刷新跟进
			EventBus.getDefault().post(EventBusModel.AssistCustomerModel())
		}
		super.onDestroy()
	}

	companion object {
		/**
		 * ASSIST_TYPE is read by the lazy assistType field, and ASSIST_ID is read by assistId.
		 */
		fun intentActivity(context: Context, assistId: String, assistType: Int): Intent {
			return Intent(context, AssistDetailsActivity::class.java).apply {
				putExtra("ASSIST_TYPE", assistType)
				putExtra("ASSIST_ID", assistId);
			}
		}

	}
}
