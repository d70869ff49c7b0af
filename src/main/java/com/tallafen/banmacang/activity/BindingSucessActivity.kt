/*
 * Shows a result screen after a recharge, an order payment, a withdrawal or a bank-card binding. A
 * caller starts it through intentActivity, which packs the amounts, the wallet details and a
 * fromType tag into Intent extras. initView reads the extras back into fields and picks the texts
 * and view visibility by fromType. initListener then routes the two buttons by the same tag. Every
 * branch compares whole strings, so the fromType values passed by callers must match the literals
 * here exactly.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import kotlinx.android.synthetic.main.activity_binding_sucess.*

import org.greenrobot.eventbus.EventBus

class BindingSucessActivity<T> : BaseTitleActivity<T>() {
    /**
     * This value selects the branch both in initView and in the click handlers. A value that
     * matches no branch leaves the layout defaults in place and makes both buttons do nothing.
     */
    private var fromType = ""

    private var orderId = ""
    private var serviceFees = ""
    private var actualMoney = ""
    private var rechargeMoney = ""
    private var walletType = ""
    private var walletId = ""
    private var reservedPhone = ""
    private var accountName = ""


    override fun setContentView(): Int {
        return R.layout.activity_binding_sucess
    }

    companion object {
        /**
         * Nullable arguments are stored as they are, and initView turns any missing or null extra
         * into an empty string. Each key here must match the getStringExtra key in initView; for
         * example, reservedPhone travels under MOBILE.
         */
        fun intentActivity(
            context: Context, fromType: String, orderId: String?, rechargeMoney: String?,
            fees: String?, actualMoney: String?, walletType: String?, walletId: String?,
            accountName: String?, reservedPhone: String?
        ) {
            val intent = Intent(context, BindingSucessActivity::class.java)
            intent.putExtra("FROM_TYPE", fromType)
            intent.putExtra("ORDER_ID", orderId)
            intent.putExtra("RECHARGE_MONEY", rechargeMoney)
            intent.putExtra("SERVICE_FEES", fees)
            intent.putExtra("ACTUAL_MONEY", actualMoney)
            intent.putExtra("WALLET_TYPE", walletType)
            intent.putExtra("WALLET_ID", walletId)
            intent.putExtra("MOBILE", reservedPhone)
            intent.putExtra("BANK_ACCOUNT_NAME", accountName)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setTitleMainBackground(R.color.cl_FFFFFF)
        setTitleLine(true)

        fromType = intent.getStringExtra("FROM_TYPE") ?: ""
        orderId = intent.getStringExtra("ORDER_ID") ?: ""
        serviceFees = intent.getStringExtra("SERVICE_FEES") ?: ""
        actualMoney = intent.getStringExtra("ACTUAL_MONEY") ?: ""
        rechargeMoney = intent.getStringExtra("RECHARGE_MONEY") ?: ""
        walletId = intent.getStringExtra("WALLET_ID") ?: ""
        walletType = intent.getStringExtra("WALLET_TYPE") ?: ""
        reservedPhone = intent.getStringExtra("MOBILE") ?: ""
        accountName = intent.getStringExtra("BANK_ACCOUNT_NAME") ?: ""
        // There is no else branch, so an unknown fromType leaves every view as the layout sets it.
        when (fromType) {
            "FROM_ORDER_PAY   ", "RECHARGE_SUCESS" -> {
                // The first label carries three trailing spaces. Callers must pass it with those
                // spaces, or neither this branch nor the matching listener branches are taken.
                setHeadTitle(getString(R.string.recharge_sucess))
                tv_status.text = getString(R.string.recharge_sucess)
                // The text is built from the three amounts. For example, rechargeMoney "100",
                // serviceFees "1" and actualMoney "99" give
                // ¥100(<service_fees>¥1,<actucal_to_account>¥99) followed by the closing string.
                tv_mark.text = """¥${rechargeMoney}(${getString(R.string.service_fees)}¥${serviceFees},${getString(
                    R.string.actucal_to_account
                )}¥${actualMoney})${getString(R.string.recharge_had_sucess_to_ur_account_plz_to_sure)}"""
                tv_top.text = getString(R.string.recharge_once_again)
                // Only the order-pay variant shows the complete string here. A plain recharge
                // shows the look_account_money string instead.
                tv_bottom.text =
                    if (fromType == "FROM_ORDER_PAY   ") getString(R.string.complete) else getString(R.string.look_account_money)
                tv_bottom.visibility = View.VISIBLE
            }
            "PAY_SUCESS" -> {
                // Only this branch changes the image, so the other cases keep the one set in the
                // layout.
                iv_img.setImageResource(R.mipmap.binding_successed)
                tv_top.text = getString(R.string.check_this_order)
                tv_status.text = getString(R.string.order_pay_sucess)
                setHeadTitle(getString(R.string.pay_sucess))
                tv_bottom.visibility = View.INVISIBLE
            }
            "WITH_DRAW_SUCESS" -> {
                setHeadTitle(getString(R.string.apply_withdraw_sucess))
                tv_status.text = getString(R.string.apply_withdraw_sucess)
                // This text has the same shape as the recharge text. It starts with
                // withdraw_sucess_head_mark and places rechargeMoney right after it, with no ¥
                // written by this code.
                tv_mark.text = """${getString(R.string.withdraw_sucess_head_mark)}${rechargeMoney}(${getString(
                    R.string.service_fees
                )}¥${serviceFees},${getString(R.string.actual_to_account)}¥${actualMoney})${getString(R.string.withdraw_sucess_end_mark)}"""
                tv_bottom.visibility = View.INVISIBLE
                tv_top.text = getString(R.string.back_to_account_money)
            }
            "BIND_BANK_CARD_SUCESS" -> {
                // tv_bottom's visibility is not set in this branch, so it keeps its layout value.
                setHeadTitle(getString(R.string.binding_sucess))
                tv_status.text = getString(R.string.binding_sucess)
                tv_mark.text = getString(R.string.binding_sucess_mark)
                tv_top.text = getString(R.string.complete)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        tv_top.setOnClickListener {
            when (fromType) {
                "FROM_ORDER_PAY   ", "RECHARGE_SUCESS" -> {
                    // RechargeActivity receives the same fromType, so it can tell an order-pay
                    // recharge from a plain one.
                    RechargeActivity.intentActivity(
                        this,
                        walletType,
                        walletId,
                        fromType,
                        accountName,
                        reservedPhone
                    )
                    // Finishing after the start removes this result screen, so Back from the new
                    // recharge screen does not return here.
                    finish()
                }
                "PAY_SUCESS" -> {
                    // Unlike the other branches, this one does not finish, so this screen stays
                    // below the order list.
                    startActivity(BuyOrderActivity::class.java)
                }
                "WITH_DRAW_SUCESS" -> {
                    finish()
                }
                "BIND_BANK_CARD_SUCESS" -> {
                    finish()
                }
            }
        }
        // WITH_DRAW_SUCESS has no branch here, and initView makes this button invisible for that
        // case.
        tv_bottom.setOnClickListener {
            when (fromType) {
                "FROM_ORDER_PAY   ", "PAY_SUCESS" -> {
                    finish()
                }
                "RECHARGE_SUCESS" -> {
                    finish()
                }
                "BIND_BANK_CARD_SUCESS" -> {
                    // A plain String event is posted on the default bus before this screen
                    // finishes. Subscribers must accept a String and compare it with
                    // BACK_HOME_PAGE.
                    EventBus.getDefault().post("BACK_HOME_PAGE")
                    finish()
                }
            }
        }
    }

    /**
     * Nothing is loaded here, because every value comes from the Intent in initView.
     */
    override fun initData() {

    }


}
