package com.tallafen.banmacang.widget

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseCustomDialog
import com.tallafen.banmacang.utils.ToastUtils

/**
 * Dialog for editing a dispatch amount. Sure closes it and hands the trimmed amount to the
 * callback; a blank amount only shows a toast.
 */
class DispatchNumEditDialog(context: Context) : BaseCustomDialog(context) {

    private var callBack: ((String) -> Unit)? = null

    /**
     * Replaces any earlier callback.
     */
    fun setCallBack(callBack: (String) -> Unit) {
        this.callBack = callBack
    }

    /**
     * Puts the current amount in the field with the cursor at its end.
     */
    fun setMoneyText(money: String) {
        findViewById<EditText>(R.id.et_dispatch_num_edit).apply {
            setText(money)
            setSelection(text.length)
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_dispatch_num_edit_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_dispatch_num_edit_sure).setOnClickListener {
            val money = findViewById<EditText>(R.id.et_dispatch_num_edit).text.toString().trim()
            if (money.isBlank()) {
                ToastUtils.showCenter(context, "请输入金额")
                return@setOnClickListener
            }
            dismiss()
            callBack?.invoke(money)
        }
    }

    override fun getDialogLayout() = R.layout.dispatch_num_edit_dialog_layout
}
