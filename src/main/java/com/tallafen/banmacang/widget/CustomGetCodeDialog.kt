/*
 * A non-cancelable dialog for entering a verification code sent to a phone number. The host
 * registers one callback through imputCallBack and tells actions apart by its Int: 0 carries the
 * trimmed code from the confirm button, 1 with an empty string asks for a code to be sent. The
 * host calls startTimeCount after sending, and the cancel button clears the input, dismisses the
 * dialog and stops the countdown.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseCustomDialog
import com.tallafen.banmacang.utils.TimeCountUtil
import com.tallafen.banmacang.utils.ToastUtils

/**
 * 输入验证码的对话框
 */
class CustomGetCodeDialog(context: Context) : BaseCustomDialog(context) {
    private var sureClick: ((String, Int) -> Unit?)? = null
    fun imputCallBack(sureClick: (String, Int) -> Unit?) {
        this.sureClick = sureClick
    }

    /**
     * Created on first start or cancel, so the tv_send_code lookup happens on first use rather
     * than at construction; it counts 60000 ms in 1000 ms steps.
     */
    private val timeCountUtil: TimeCountUtil by lazy {
        TimeCountUtil(
                60000, 1000, findViewById(
                R.id.tv_send_code
        )
        )
    }

    fun startTimeCount() {
        timeCountUtil.start()
    }

    fun cancelTimeCount() {
        timeCountUtil.cancel()
    }


    fun clearInputNum(){
        findViewById<ClearEditText>(R.id.et_imput).setText("")
    }


    override fun initView() {
        findViewById<TextView>(R.id.tv_sure)
                .setOnClickListener {
                    // Blank input only shows a centered toast and returns without invoking the
                    // callback.
                    if(findViewById<ClearEditText>(R.id.et_imput).text.toString().isBlank()){
                        ToastUtils.showCenter(context,context.getString(R.string.plz_input_code))
                        return@setOnClickListener
                    }
                    sureClick?.invoke(findViewById<ClearEditText>(R.id.et_imput).text.toString().trim(),0)
                }
        findViewById<TextView>(R.id.tv_send_code)
                .setOnClickListener {
                    sureClick?.invoke("",1)
                }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            clearInputNum()
            dismiss()
            cancelTimeCount()
        }
    }

    override fun setDialogCancelable() = false

    override fun getDialogLayout() = R.layout.dialog_get_code_layout

    fun setContent(phone:String){
        // The phone number is appended directly after the resource text, with nothing between
        // them.
        findViewById<TextView>(R.id.tv_content).text = context.getString(R.string.recharge_get_code_content)+phone
    }

}
