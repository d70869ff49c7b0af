/*
 * Shows a text-entry dialog whose confirm button passes the trimmed input to the callback set
 * through imputCallBack and then closes. If no callback was set, confirming only closes the
 * dialog, and show clears the field each time the dialog opens.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseCustomDialog
import com.tallafen.banmacang.utils.ToastUtils

class CustomImputDialog(
    context: Context
) : BaseCustomDialog(context) {


    private var sureClick: ((String) -> Unit)? = null

    fun imputCallBack(sureClick: (String) -> Unit) {
        this.sureClick = sureClick
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            val name = findViewById<ClearEditText>(R.id.et_imput).text.toString()
            // Whitespace-only input counts as blank, so nothing reaches the callback and the
            // dialog stays open with a toast.
            if (name.isBlank()) {
                ToastUtils.showCenter(context, context.getString(R.string.plz_input_phone))
                return@setOnClickListener
            }
            sureClick?.invoke(findViewById<ClearEditText>(R.id.et_imput).text.toString().trim())
            dismiss()
        }
    }

    override fun getDialogLayout(): Int = R.layout.custom_imput_layout

    fun setTitle(title: String?) {
        findViewById<TextView>(R.id.tv_title).text = title
    }

    override fun show() {
        super.show()
        // The field is cleared after super.show, so text left from an earlier showing of this
        // instance is not reused.
        findViewById<ClearEditText>(R.id.et_imput).setText("")
    }
}
