/*
 * Binds one bank-card row: the bank logo, the name plus the last four card digits, a month-style
 * date and a withdrawal-card toggle. When `walletType` is "2", a recharge-card toggle is shown as
 * well. The toggles report the card through two separate callbacks, `bankCardCallBack` and
 * `bankPayCardCallBack`.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BankListData
import com.tallafen.banmacang.utils.TimeUtils
import com.bumptech.glide.Glide

class BankCardAdapter(context: Context) : CommonAdapter<BankListData>(context) {
    /**
     * Only the value "2" makes `convert` touch the recharge-card view.
     */
    var walletType = "1"


    private var clickOption: ((bankcardId: String) -> Unit)? = null
    fun bankCardCallBack(clickOption: (((bankcardId: String) -> Unit)?)) {
        this.clickOption = clickOption
    }
    private var payOption: ((bankcardId: String,bankSN: String) -> Unit)? = null
    fun bankPayCardCallBack(payOption: (((bankcardId: String,bankSN: String) -> Unit)?)) {
        this.payOption = payOption
    }


    override fun itemLayoutId(): Int {
        return R.layout.item_bank_card_list_layout
    }

    override fun convert(holder: ViewHolder?, t: BankListData?, position: Int) {
        if (holder == null || t == null) {
            return
        }
        Glide.with(mContext).load(t.bank_logo).into(holder.getView(R.id.iv_ab_sta) as ImageView)
        // A null `bank_name` becomes an empty string, so the concatenation below never shows
        // "null".
        val bankName = if (t.bank_name == null) {
            ""
        } else {
            t.bank_name
        }

        // Last four digits of the card number
        val bankNum = (t.bank_num?.substring(t.bank_num.length - 4, t.bank_num.length)
                ?: "")
        // The bank name and the last four digits are joined with no separator; for example, "Bank"
        // and "6222001234" give "Bank1234".
        holder.setText(R.id.tv_bank_name_and_card, "$bankName$bankNum")
        // `ctime` is treated as seconds and converted to milliseconds before formatting with
        // `BANK_YM`.
        holder.setText(R.id.tv_bank_time, TimeUtils.milliseconds2String(t.ctime * 1000, TimeUtils.BANK_YM))
        // For a non-default card (0), the label is grey and a tap reports `bank_account_id`. For
        // the default card (1), it is highlighted, and an empty listener replaces any handler left
        // from a recycled row.
        when (t.is_default) {
            0 -> {
                holder.setText(R.id.tv_set_cash_card, mContext.getString(R.string.set_withdrawal_card_str))
                holder.setTextColorRes(R.id.tv_set_cash_card, R.color.cl_999999)
                holder.setOnClickListener(R.id.tv_set_cash_card) {
                    clickOption?.invoke(t.bank_account_id)
                }
            }
            1 -> {
                holder.setTextColorRes(R.id.tv_set_cash_card, R.color.cl_fe953c)
                holder.setText(R.id.tv_set_cash_card, mContext.getString(R.string.withdrawal_card_str))
                holder.setOnClickListener(R.id.tv_set_cash_card) { }
            }
        }
        if(walletType == "2"){
            when (t.is_payment_card) {
                0 -> {
                    holder.setVisible(R.id.tv_set_pay_card,true)
                    holder.setText(R.id.tv_set_pay_card, "设为充值卡")
                    holder.setTextColorRes(R.id.tv_set_pay_card, R.color.cl_999999)
                    holder.setOnClickListener(R.id.tv_set_pay_card) {
                        // The listener re-checks `is_payment_card` on the captured item before
                        // reporting the account id and `bank_SN`.
                        if (t.is_payment_card == 0) {
                            payOption?.invoke(t.bank_account_id,t.bank_SN)
                        }
                    }
                }
                1 -> {
                    holder.setVisible(R.id.tv_set_pay_card,true)
                    holder.setTextColorRes(R.id.tv_set_pay_card, R.color.cl_fe953c)
                    holder.setText(R.id.tv_set_pay_card, "充值银行卡")
                    holder.setOnClickListener(R.id.tv_set_pay_card) { }
                }
                // Value 2 hides the recharge-card option entirely.
                2 -> {
                    holder.setVisible(R.id.tv_set_pay_card,false)
                }
            }
        }

    }
}
