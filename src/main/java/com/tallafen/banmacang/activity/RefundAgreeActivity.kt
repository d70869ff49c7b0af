/*
 * Lets the user accept a refund request by giving a return-goods address. The order and refund ids
 * come in as intent extras that intentActivity puts in. AddressDialog fills the region text
 * through adressClick, and the user types the detail text. On submit, both texts are checked,
 * joined into a PostShopRefundBean and sent through the presenter, which replies via
 * putOrderRefundSuccess or putOrderRefundError. initData must set the presenter before the submit
 * button is tapped.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.PostShopRefundBean
import com.tallafen.banmacang.contract.RefundAgreeContract
import com.tallafen.banmacang.presenter.RefundAgreePresenter
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.address.AddressDataManager
import com.tallafen.banmacang.widget.address.AddressDialog
import kotlinx.android.synthetic.main.app_activity_refund_agree_layout.*

class RefundAgreeActivity : BaseTitleActivity<RefundAgreeContract.RefundAgreePresenter>(), RefundAgreeContract.RefundAgreeView<RefundAgreeContract.RefundAgreePresenter>, AddressDialog.AdressResultCallBack {


    private val addressDialog by lazy { AddressDialog(this, AddressDataManager()) }

    // A missing extra becomes an empty string rather than null, so the bean can still be filled.
    private val orderId: String by lazy { intent.getStringExtra("ORDER_ID") ?: "" }

    private val refundId: String by lazy { intent.getStringExtra("RE_FOUND_ID") ?: "" }

    override fun setContentView(): Int {
        return R.layout.app_activity_refund_agree_layout
    }

    override fun initView() {
        setHeadTitle("同意退款")
        addressDialog.setAdressResultCallBack(this)
        ll_refund_agree_address.setOnClickListener {
            addressDialog.show()
        }
        tv_refund_agree_submit.setOnClickListener {
            // Both checks run before any request, so a blank region or blank detail only shows a
            // toast and sends nothing.
            if (StringUtil.isBlank(tv_refund_agree_address.text.toString())) {
                ToastUtils.showCenter(this, "请选择退货地址")
                return@setOnClickListener
            }
            if (StringUtil.isBlank(tv_refund_agree_address_details.text.toString())) {
                ToastUtils.showCenter(this, "请输入详细地址")
                return@setOnClickListener
            }
            var bean = PostShopRefundBean()
            bean.order_id = orderId
            bean.id = refundId
            bean.status = "2"
            // The region and detail texts are joined with no separator, e.g. region "XY" and
            // detail "Z" give "XYZ".
            bean.return_goods_address = "" + tv_refund_agree_address.text + tv_refund_agree_address_details.text
            // Disabled to stop repeat taps while the request is pending; only putOrderRefundError
            // enables it again, because success closes the screen.
            tv_refund_agree_submit.isEnabled = false
            presenter.putOrderRefund(bean)
        }
    }

    override fun initData() {
        presenter = RefundAgreePresenter(this)
    }

    override fun adressClick(province: String?, city: String?, distruct: String?) {
        // A null part is added as the text "null", since Kotlin string concatenation turns null
        // into "null".
        tv_refund_agree_address.text = "" + province + city + distruct
    }

    override fun adressIdClick(provinceId: String?, cityId: String?, distructId: String?) {

    }

    override fun adressCodeClick(province: String?, city: String?, distruct: String?) {

    }

    override fun putOrderRefundSuccess() {
        ToastUtils.showCenter(this, "退款成功")
        // Tells a caller that started this screen for a result that the refund was accepted.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun putOrderRefundError() {
        tv_refund_agree_submit.isEnabled = true
    }

    companion object {
        /**
         * These extra keys must match the ones that orderId and refundId read.
         */
        fun intentActivity(mContext: Context, orderId: String, refundId: String): Intent {
            var intent = Intent(mContext, RefundAgreeActivity::class.java)
            intent.putExtra("ORDER_ID", orderId)
            intent.putExtra("RE_FOUND_ID", refundId)
            return intent
        }

    }
}
