/*
 * Lets the user pick one of two follow-up outcomes and type a note for the reservation whose id
 * arrives in the launching Intent, then submits them through the presenter. intentActivity builds
 * that Intent. Each choice view sets followResult and restyles both options through
 * initReserveWriteView, and the header's submit text sends the id, outcome and note. On success
 * the screen sets RESULT_OK and closes, which the list screen uses as its cue to reload.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.contract.ReserveWriteFollowContract
import com.tallafen.banmacang.presenter.ReserveWriteFollowPresenter
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_reserve_write_follow.*

/**
 * 写跟进
 */
class ReserveWriteFollowActivity : BaseTitleActivity<ReserveWriteFollowContract.ReserveWriteFollowPresenter>()
    , ReserveWriteFollowContract.ReserveWriteFollowView<ReserveWriteFollowContract.ReserveWriteFollowPresenter> {

    // The list is built on first use and is indexed in parallel with writeFollowResultImageView,
    // so both lists must keep the same size and order; index 0 is choice one and index 1 is choice
    // two.
    private val writeFollowResultText by lazy {
        arrayListOf<TextView>(
            tv_reserve_write_choose_one,
            tv_reserve_write_choose_two
        )
    }
    private val writeFollowResultImageView: ArrayList<ImageView> by lazy {
        arrayListOf(
            iv_reserve_write_choose_one,
            iv_reserve_write_choose_two
        )
    }

    private val reservationId : String by lazy {
        // A missing extra becomes an empty string instead of null, and that value is still sent on
        // submit.
        intent.getStringExtra(RESERVATION_ID) ?: ""
    }

    companion object {

        private const val RESERVATION_ID = "RESERVATION_ID"

        /**
         * 外部跳转数据
         */
        fun intentActivity(context: Context, reservationId : String): Intent {
            val intent = Intent(context, ReserveWriteFollowActivity::class.java)
            intent.putExtra(RESERVATION_ID, reservationId)
            return intent
        }
    }

    // It starts at -1, the same value choice one sets, so submitting before tapping either option
    // sends -1.
    private var followResult: Int = -1  //1-转客户 -1无意向

    override fun initView() {
        setHeadTitle("写跟进")
        setRightText("提交", "#fa6400"){
            // A blank note only shows a toast and sends nothing; otherwise the current
            // followResult and the note go out with the reservation id.
            if (StringUtil.isBlank(et_reserve_write_note.text.toString())) {
                ToastUtils.showCenter(this, "请输入备注")
            } else {
                presenter.putDecorateReservation(
                    reservationId, followResult, et_reserve_write_note.text.toString()
                )
            }
        }
    }

    override fun initData() {
        presenter = ReserveWriteFollowPresenter(this)
    }

    override fun initListener() {
        tv_reserve_write_choose_one.setOnClickListener {
            // The style and the value change together; choice one maps to -1 and choice two to 1,
            // the same codes the list screen uses for its tabs.
            initReserveWriteView(0)
            followResult = -1
        }
        tv_reserve_write_choose_two.setOnClickListener {
            initReserveWriteView(1)
            followResult = 1
        }
    }

    /**
     * 初始化预约单选项按钮颜色、背景 和 图标状态
     * positionView 选中项的下标
     */
    private fun initReserveWriteView(positionView: Int) {
        for (i in writeFollowResultText.indices) {
            // Example: with positionView 1, index 0 is greyed and its icon hidden, then index 1 is
            // highlighted and its icon shown; every index is restyled, so only one option looks
            // selected.
            if (positionView == i) {
                writeFollowResultText[i].setTextColor(ContextCompat.getColor(this@ReserveWriteFollowActivity, R.color.cl_fa6400))
                writeFollowResultText[i].background = ContextCompat.getDrawable(this@ReserveWriteFollowActivity, R.drawable.app_bg_stroke_ff5930_radius_4)
                writeFollowResultImageView[i].visibility = View.VISIBLE
            } else {
                writeFollowResultText[i].setTextColor(ContextCompat.getColor(this@ReserveWriteFollowActivity, R.color.a65_a6000000))
                writeFollowResultText[i].background = ContextCompat.getDrawable(this@ReserveWriteFollowActivity, R.drawable.app_bg_stroke_a25_000_radius_4)
                writeFollowResultImageView[i].visibility = View.GONE
            }
        }
    }

    override fun decorateReservationSuccess() {
        ToastUtils.showCenter(this, "修改成功")
        // ReserveManagerActivity checks for RESULT_OK before reloading, and finish then closes
        // this screen so the result reaches the list.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun setContentView(): Int = R.layout.activity_reserve_write_follow

}
