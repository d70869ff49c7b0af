/*
 * Shows one customer passed in by intent and sends a transfer request for it. The user picks a
 * target through SelectObjectActivity and types a reason. transTo and groupType are filled only by
 * the picker result and are read when the request is posted. On success the screen returns
 * RESULT_OK and closes.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CusSeaX
import com.tallafen.banmacang.bean.TransCusPostBean
import com.tallafen.banmacang.contract.CusTransContract
import com.tallafen.banmacang.presenter.CusTransPresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.TimeUtils
import kotlinx.android.synthetic.main.activity_cus_trans.*
import java.io.Serializable

class CusTransActivity : BaseTitleActivity<CusTransContract.CusTransPresenter>(), CusTransContract.CusTransView<CusTransContract.CusTransPresenter> {

    companion object {
        fun intentActivity(context: Context, cusSeaX: CusSeaX?) {
            val intent = Intent(context, CusTransActivity::class.java)
            // The customer must be Serializable; initView reads it back under the same "DATA" key.
            intent.putExtra("DATA", cusSeaX as Serializable)
            context.startActivity(intent)
        }
    }

    private var cusSeaX: CusSeaX? = null
    private var transTo: String? = null
    /**
     * Taken from preferences when a target is picked, not from the picker result.
     */
    private var groupType: String? = null

    override fun initData() {
        presenter = CusTransPresenter(this)
    }

    override fun setContentView(): Int = R.layout.activity_cus_trans

    override fun initView() {
        setHeadTitle(getString(R.string.cus_trans))
        cusSeaX = intent.getSerializableExtra("DATA") as CusSeaX?
        tv_name.text = cusSeaX?.name
        tv_address.text = cusSeaX?.customer_address
        tv_cus_from.text = cusSeaX?.customer_from_name
        // The timestamps are multiplied by 1000 before formatting, treating them as seconds; a
        // ctime of 5 becomes 5000 ms.
        tv_creat_time.text = TimeUtils.milliseconds2String(cusSeaX?.ctime!! * 1000, TimeUtils.LIVING_SDF)
        tv_fllow_time.text = TimeUtils.milliseconds2String(cusSeaX?.follow_time!! * 1000, TimeUtils.LIVING_SDF)
        tv_name.text = cusSeaX?.name
    }

    override fun initListener() {
        super.initListener()
        tv_sure.setOnClickListener {
            // The target is checked before the reason, so only the first missing field is reported
            // and nothing is posted until both are filled.
            if (tv_trans_to.text.toString().trim().isBlank()) {
                showToast(getString(R.string.plz_select_trans_obj))
                return@setOnClickListener
            }
            if (et_mark.text.toString().trim().isBlank()) {
                showToast(getString(R.string.plz_input_trans_reason))
                return@setOnClickListener
            }
            // The reason is sent trimmed, matching the blank check above.
            presenter.postData(TransCusPostBean(cusSeaX?.customer_id, groupType, transTo, et_mark.text.toString().trim(), null, null))
        }
        tv_trans_to.setOnClickListener {
            addDisposable(avoidOnResult.startForResult(SelectObjectActivity.intentActivity(mContext))
                .filter { it.resultCode == Activity.RESULT_OK }
                .subscribe {
                    groupType = SharePreferencesUtil.getString(this, "USER_GROUP_TYPE")
                    transTo =it.data.getStringExtra("id")
                    // A missing name falls back to an empty string, which leaves the target field
                    // blank so the confirm check still blocks posting.
                    tv_trans_to.text= it.data.getStringExtra("CUSTOMER_NAME") ?: ""
                })
        }
    }

    /**
     * Called by the presenter after the transfer is accepted.
     */
    override fun sucessPost() {
        showToast(getString(R.string.trans_sucess))
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
