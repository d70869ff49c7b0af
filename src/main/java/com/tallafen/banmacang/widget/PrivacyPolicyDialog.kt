/*
 * Privacy consent dialog built on BaseCustomDialog's hooks, which supply the layout, the cancel
 * rule and the view wiring. It cannot be cancelled, so the user must press one of its two buttons
 * to close it. Two links open the user agreement and privacy policy pages in LinkWebActivity, with
 * URLs from PackagingConfiguration.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseCustomDialog
import com.tallafen.banmacang.common.PackagingConfiguration
import com.tallafen.banmacang.webview.LinkWebActivity

class PrivacyPolicyDialog(context: Context) : BaseCustomDialog(context) {

    override fun getDialogLayout(): Int {
        return R.layout.dialog_privacy_policy_layout
    }

    /**
     * Returning false blocks back and outside taps, so only the two buttons close the dialog.
     */
    override fun setDialogCancelable(): Boolean {
        return false
    }

    /**
     * Both the confirm and delete buttons only dismiss, so this dialog does not record which one
     * was chosen.
     */
    override fun initView() {
        findViewById<TextView>(R.id.tv_dialog_make_sure_sure).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_register_protocol_btn).setOnClickListener {
            // The last argument is the page title shown in the web screen.
            LinkWebActivity.intentActivity(
                context,
                0,
                PackagingConfiguration.getH5UserAgreement(),
                "用户协议"
            )
        }
        findViewById<TextView>(R.id.iv_privacy_policy_btn).setOnClickListener {
            LinkWebActivity.intentActivity(
                context,
                0,
                PackagingConfiguration.getH5UserPrivate(),
                "隐私政策"
            )
        }
        findViewById<TextView>(R.id.tv_dialog_make_delete).setOnClickListener {
            dismiss()
        }
    }


}
