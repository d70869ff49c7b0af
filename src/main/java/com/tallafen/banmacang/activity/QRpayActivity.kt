/*
 * Shows a payment QR code for an account recharge, using an AccountRechargeData passed as a
 * Serializable extra. The prompt, amount, QR image and bottom button text all come from that
 * object. The bottom button opens the wallet bill screen for the record's wallet type and closes
 * this screen. intentActivity is the matching launcher that puts the extra in.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.AccountRechargeData
import com.tallafen.banmacang.contract.QRpayContract
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_qrpay.*
import java.io.Serializable

class QRpayActivity : BaseActivity<QRpayContract.QRpayPresenter>() ,QRpayContract.QRpayView<QRpayContract.QRpayPresenter>{
    private var accountRechargeData: AccountRechargeData? =null
    override fun getLayoutId() = R.layout.activity_qrpay
    override fun initView() {
        tv_title.text=getString(R.string.qr_pay)
        ll_title_left.setOnClickListener { onBackPressed() }
        setTypeFace(tv_money)
        // The extra is cast to a nullable type, so a missing DATA extra leaves the field null
        // instead of throwing.
        accountRechargeData = intent.getSerializableExtra("DATA") as AccountRechargeData?
        tv_top_title.text ="请打开${accountRechargeData?.payType}扫一扫进行支付"
        tv_money.text="¥${accountRechargeData?.money}"
        // Glide loads the QR image from image_url into iv_img, tied to this activity's lifecycle.
        Glide.with(this).load(accountRechargeData?.image_url).into(iv_img)
        tv_bottom.setOnClickListener {
            // A null wallet_type is passed as an empty string, and this screen finishes so Back
            // does not return to the QR code.
            WalletBillActivity.intentActivity(this,accountRechargeData?.wallet_type?:"")
            finish()
        }
        tv_bottom.text="${accountRechargeData?.btntext}，${getString(R.string.to_check_bill)}"
    }

    override fun initData() {

    }

    companion object{
        fun intentActivity(context: Context,accountRechargeData: AccountRechargeData?){
            val intent = Intent(context, QRpayActivity::class.java)
            // The cast selects the Serializable overload of putExtra, which matches the
            // getSerializableExtra read in initView.
            intent.putExtra("DATA",accountRechargeData as Serializable?)
            context.startActivity(intent)
        }
    }
}
