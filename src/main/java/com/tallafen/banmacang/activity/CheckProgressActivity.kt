/*
 * Shows the review result passed in the KEY extra by mapping its status to an icon and a label,
 * and shows the rejection reason only for a failed review.
 */
package com.tallafen.banmacang.activity

import android.view.View
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.RegisterProcess
import com.tallafen.banmacang.contract.CheckProgressContract
import kotlinx.android.synthetic.main.activity_check_progress.*

/**
 * 审核结果界面
 */
class CheckProgressActivity : BaseTitleActivity<CheckProgressContract.CheckProgressPresenter>(),
    CheckProgressContract.CheckProgressView<CheckProgressContract.CheckProgressPresenter> {


    override fun initView() {

        setHeadTitle(getString(R.string.check_progress_find))

        setTitleLine(true)

        val data = intent.getSerializableExtra("KEY") as RegisterProcess?
        val reData = data?.data
        // Status -1 is a rejection, 0 an approval and 1 pending. A missing extra, null data or any
        // other status falls through and leaves the layout as inflated.
        when(reData?.status) {
            -1 -> {
                // 审核失败
                iv_img.setImageResource(R.mipmap.scan_success_icon)
                tv_reason_title.visibility = View.VISIBLE
                tv_content.apply {
                    visibility = View.VISIBLE
                    text = reData.reject_reason
                }
                tv_status.text = "审核失败"
            }
            0 -> {
                // 审核成功
                tv_status.text = "审核通过"
                iv_img.setImageResource(R.mipmap.register_audit_success)
            }
            1 -> {
                //审核中
                iv_img.setImageResource(R.mipmap.register_audit)
                tv_status.text = "努力审核中..."
            }

        }


    }

    // No presenter is created here; the screen works from the intent data alone.
    override fun initData() {

    }

    override fun setContentView(): Int {
        return R.layout.activity_check_progress
    }
}
