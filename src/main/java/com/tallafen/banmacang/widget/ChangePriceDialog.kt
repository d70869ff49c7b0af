/*
 * A centred dialog that edits a goods sale price and a yes/no choice stored in isJoin. onCreate
 * sizes the window and wires the option icons and labels, which set isJoin and redraw both radio
 * icons. The sure button checks the entered amount against the cost price and the rate before
 * calling sureClick with isJoin and the price as a Double string, then closes. The setters use
 * findViewById, so they must run after onCreate, which happens on show().
 */
package com.tallafen.banmacang.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.utils.MoneyValueFilter
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils

class ChangePriceDialog(context: Context) : Dialog(context, R.style.TranslucentDialog) {

    private val moneyFilter: MoneyValueFilter by lazy {
        MoneyValueFilter()
    }

    /**
     * When true, the minimum price is cost times salePriceRate. When false, it is the cost alone.
     */
    private var isJoin = false
    private var sureClick: ((isJoin: Boolean, price: String) -> Unit)? = null
    fun changePriceCallBack(sureClick: ((isJoin: Boolean, price: String) -> Unit)? = null) {
        this.sureClick = sureClick
    }

    /**
     * Both are kept as raw strings and only parsed by StringUtil.checkStringBlankDouble when sure
     * is pressed.
     */
    private var salePriceRate = ""
    private var cotPrice = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_dialog_goods_change_price_layout)
        //获取当前Activity所在的窗体
        val dialogWindow = window!!
        val attributes = dialogWindow.attributes

        val metrics = DisplayMetrics()
        window!!.windowManager.defaultDisplay.getMetrics(metrics)
        // The width is 80% of the display width. For example, 1080 pixels gives 864.
        attributes.width = (metrics.widthPixels * 0.8).toInt()
        attributes.gravity = Gravity.CENTER
        //将属性设置给窗体
        dialogWindow.attributes = attributes
        // MoneyValueFilter limits what can be typed into the amount field.
        findViewById<EditText>(R.id.et_money).filters = arrayOf(moneyFilter)
        findViewById<ImageView>(R.id.iv_is).setOnClickListener {
            isJoin = true
            setImageSelct()
        }

        findViewById<TextView>(R.id.tv_is).setOnClickListener {
            isJoin = true
            setImageSelct()
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<ImageView>(R.id.iv_no).setOnClickListener {
            isJoin = false
            setImageSelct()
        }

        findViewById<TextView>(R.id.tv_no).setOnClickListener {
            isJoin = false
            setImageSelct()
        }

        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            val money = findViewById<EditText>(R.id.et_money)?.text
            // An empty or whitespace-only field shows a toast asking for a sale price. Nothing is
            // reported and the dialog stays open.
            if (money.isNullOrBlank()) {
                ToastUtils.showCenter(context, "请输入销售价")
                return@setOnClickListener
            }
            val inputMoney =
                StringUtil.checkStringBlankDouble(findViewById<EditText>(R.id.et_money).text.trim()
                    .toString())
            val costingPrice = StringUtil.checkStringBlankDouble(this@ChangePriceDialog.cotPrice)
            val saleRate = StringUtil.checkStringBlankDouble(this@ChangePriceDialog.salePriceRate)
            // A parsed value of exactly 0 is rejected with a toast.
            if (inputMoney == 0.0) {
                ToastUtils.showCenter(context, "销售价需大于0")
                return@setOnClickListener
            }
            if (this@ChangePriceDialog.isJoin) {
                // With cost 10 and rate 1.5, the minimum is 15. Entering 14 is rejected, while 15
                // passes because the check is a strict less-than. If not joining, 9 fails and 10
                // passes.
                if (inputMoney < costingPrice * saleRate) {
                    ToastUtils.showCenter(context, "参与分销时，对c销售价需大于成本价的${saleRate} 倍")
                    return@setOnClickListener
                }
            } else {
                if (inputMoney < costingPrice) {
                    ToastUtils.showCenter(context, "销售价需大于成本价")
                    return@setOnClickListener
                }
            }
            // The price is sent as the Double's string, so typing 15 yields "15.0".
            sureClick?.invoke(this@ChangePriceDialog.isJoin, inputMoney.toString())
            dismiss()
        }
    }

    fun setCostingPrice(price: String) {
        cotPrice = price
        // Stores the raw cost for validation and shows it prefixed with the R.string.yuan text.
        findViewById<TextView>(R.id.tv_costing_price).text = context.getString(R.string.yuan) + price
    }

    fun setSalePrice(salePrice: String) {
        findViewById<EditText>(R.id.et_money).setText(salePrice)
    }

    fun setSalePriceRate(salePriceRate: String) {
        this.salePriceRate = salePriceRate
        // Stores the multiplier used in the joined-price check and shows the same rule text on
        // screen.
        findViewById<TextView>(R.id.tv_sale_price_mark).text = "参与分销时，对c销售价需大于成本价的${salePriceRate} 倍"
    }

    /**
     * Sets the initial choice and refreshes both icons so they match it.
     */
    fun setIsJoin(isJoin: Boolean) {
        this@ChangePriceDialog.isJoin = isJoin
        setImageSelct()
    }

    /**
     * Exactly one of the two icons shows the selected image, depending on isJoin.
     */
    private fun setImageSelct() {
        findViewById<ImageView>(R.id.iv_no).setImageResource(if (!isJoin) R.mipmap.icon_oval_yellow_select else R.mipmap.icon_oval_yellow_unselect)
        findViewById<ImageView>(R.id.iv_is).setImageResource(if (isJoin) R.mipmap.icon_oval_yellow_select else R.mipmap.icon_oval_yellow_unselect)
    }

}
