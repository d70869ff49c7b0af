/*
 * Shows the guide-buy screen: a title, a FontUtil typeface on three number headings, and a create
 * button whose visibility follows the result of a permission check. The create button opens
 * CreatProjectActivity. The screen is registered on EventBus and closes itself when the
 * "CREAT_SUCESS" string is posted.
 */
package com.tallafen.banmacang.activity

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.contract.GuideBuyContract
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.utils.FontUtil

import org.greenrobot.eventbus.Subscribe

class GuideBuyActivity : BaseTitleActivity<GuideBuyContract.GuideBuyPresenter>(),
    GuideBuyContract.GuideBuyView<GuideBuyContract.GuideBuyPresenter> {
    private lateinit var typeface: Typeface

    /**
     * Set only by the permission callback; decides whether the create button is shown.
     */
    private var isAdd = false

    override fun setContentView(): Int {
        return R.layout.activity_guide_buy
    }

    override fun initView() {
        setHeadTitle(getString(R.string.guide_buy))
        // The callback is registered before check runs so the result can be stored in isAdd.
        ApplicationPermissionUtils.setGuideBuyBack {
            isAdd = it
        }
        ApplicationPermissionUtils.check("导购")
        // Visibility is set once, from whatever isAdd holds when this line runs.
        findViewById<TextView>(R.id.tv_creat_now).visibility =
            if (isAdd) View.VISIBLE else View.GONE
        typeface = FontUtil.getFontMontserratregular(this)
        findViewById<TextView>(R.id.tv_guide_num_title1).typeface = typeface
        findViewById<TextView>(R.id.tv_guide_num_title2).typeface = typeface
        findViewById<TextView>(R.id.tv_guide_num_title3).typeface = typeface
    }

    override fun initData() {
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_creat_now).setOnClickListener {
            startActivity(CreatProjectActivity::class.java)
        }
    }

    /**
     * Returning true registers this activity with EventBus so onEvent receives posted strings.
     */
    override fun setEventBusRegister(): Boolean {
        return true
    }
    @Subscribe
    fun onEvent(msg: String) {
        // Only "CREAT_SUCESS" is handled; any other string is ignored.
        when (msg) {
            "CREAT_SUCESS" -> {
                finish()
            }
        }
    }
}
