/*
 * Asks for a sale price and a pass or reject choice, then hands both to the callback registered
 * through callBack and closes. isPass starts as true. Each icon or label click sets it and calls
 * setChange to swap the two selection icons, and the choice persists across showings of the same
 * instance. Price entry goes through a MoneyValueFilter that initView installs.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseCustomDialog
import com.tallafen.banmacang.utils.MoneyValueFilter
import com.tallafen.banmacang.utils.ToastUtils

class GoodsCheckDialog(context: Context) : BaseCustomDialog(context) {

    private var resultCallBack: ((String, Boolean) -> Unit)? = null

    fun callBack(resultCallBack: (String, Boolean) -> Unit) {
        this.resultCallBack = resultCallBack
    }

    override fun getDialogLayout(): Int = R.layout.dialog_goods_check

    private var isPass = true

    /**
     * The filter is created the first time initView reads it and is reused after that.
     */
    private val inputFilter: MoneyValueFilter by lazy {
        MoneyValueFilter()
    }

    override fun initView() {
        findViewById<EditText>(R.id.et_money).filters = arrayOf(
            inputFilter
        )
        findViewById<ImageView>(R.id.iv_pass).setOnClickListener {
            isPass = true
            setChange()
        }
        findViewById<TextView>(R.id.tv_pass).setOnClickListener {
            isPass = true
            setChange()
        }
        findViewById<ImageView>(R.id.iv_reject).setOnClickListener {
            isPass = false
            setChange()
        }
        findViewById<TextView>(R.id.tv_reject).setOnClickListener {
            isPass = false
            setChange()
        }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // The blank check uses the trimmed text, but the callback receives the field text
            // untrimmed, so surrounding spaces reach the caller.
            val money = findViewById<EditText>(R.id.et_money).text.toString().trim()
            if (money.isBlank()) {
                ToastUtils.showCenter(context, "请输入销售价格")
                return@setOnClickListener
            }
            resultCallBack?.invoke(
                findViewById<EditText>(R.id.et_money).text.toString(),
                isPass
            )
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }


    /**
     * This only redraws the two icons from isPass; the labels keep their look.
     */
    private fun setChange() {
        if (isPass) {
            findViewById<ImageView>(R.id.iv_pass).setImageResource(R.mipmap.icon_select)
            findViewById<ImageView>(R.id.iv_reject).setImageResource(R.mipmap.icon_unselect)
        } else {
            findViewById<ImageView>(R.id.iv_pass).setImageResource(R.mipmap.icon_unselect)
            findViewById<ImageView>(R.id.iv_reject).setImageResource(R.mipmap.icon_select)
        }
    }

}
