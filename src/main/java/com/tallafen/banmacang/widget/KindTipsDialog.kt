/*
 * A confirmation dialog shows a phone number inside a fixed question and reports only the confirm
 * tap to a callback the caller supplies. Callers register that callback with kindTipsClick and set
 * the number with setPhone, which looks up the content text view on every call.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseCustomDialog

class KindTipsDialog : BaseCustomDialog {
    private var kindTipsClick: (() -> Unit)? = null

    /**
     * This replaces any earlier callback, and calling it with no argument clears the callback.
     */
    fun kindTipsClick(kindTipsClick: (() -> Unit)? = null) {
        this.kindTipsClick = kindTipsClick
    }

    constructor(context: Context) : super(context)

    override fun getDialogLayout(): Int {
        return R.layout.dialog_kind_tips_layout
    }

    override fun setDialogCancelable(): Boolean {
        return false
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_dialog_kind_tips_delete)
            .setOnClickListener {
                dismiss()
            }
        findViewById<TextView>(R.id.tv_dialog_kind_tips_sure)
            .setOnClickListener {
                // The callback runs before dismiss. With no callback set, confirm only closes the
                // dialog, the same as the delete button.
                kindTipsClick?.invoke()
                dismiss()
            }
    }

    fun setPhone(phone: String) {
        findViewById<TextView>(R.id.tv_dialog_kind_tips_content)
            .text = "您在了解账号注销风险的情况下依旧需要删除\n" + "${phone}\n" + "账号相关的所有数据吗？"
    }
}
