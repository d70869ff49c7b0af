/*
 * Shows the goods of one order for shipping, lets the user set a shipping method, carrier and
 * tracking number on each row, and then submits them. initData reads the order id, asks the
 * presenter for details, and wires the submit button and the row callbacks.
 * shipGoodsDetailsSuccess fills the adapter. Each row action opens a dialog whose listener edits
 * that row's OrderShipGoods in place and refreshes it. The submit posts the same list, and the
 * success or error callback either closes the screen or re-enables the button.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.GoodsShipAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.OrderShipBean
import com.tallafen.banmacang.bean.OrderShipGoods
import com.tallafen.banmacang.bean.PostShipGoodsBean
import com.tallafen.banmacang.contract.GoodsShipContract
import com.tallafen.banmacang.presenter.GoodsShipPresenter
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.SelectTransCompanyBottomDialog
import com.tallafen.banmacang.widget.ShipCodeDialog
import com.tallafen.banmacang.widget.ShippingMethodsBottomSheetDialog
import kotlinx.android.synthetic.main.app_activity_goods_ship.*
import java.util.Objects

class GoodsShipActivity : BaseTitleActivity<GoodsShipContract.GoodsShipPresenter>(), GoodsShipContract.GoodsShipView<GoodsShipContract.GoodsShipPresenter> {

    /**
     * Holds the OrderShipGoods rows that the dialogs edit in place; this list is what gets posted
     * on submit.
     */
    private val goodsShipAdapter by lazy { GoodsShipAdapter(this) }
    private var orderId = ""

    private val shippingMethodsBottomSheetDialog: ShippingMethodsBottomSheetDialog by lazy {
        ShippingMethodsBottomSheetDialog(
            this
        )
    }

    private val selectTransCompanyBottomDialog: SelectTransCompanyBottomDialog by lazy {
        SelectTransCompanyBottomDialog(
            this
        )
    }

    private val shipCodeDialog: ShipCodeDialog by lazy { ShipCodeDialog(this) }

    override fun initData() {
        setHeadTitle("发货")
        // A missing extra gives an empty id, which is still sent to the presenter.
        orderId = intent.getStringExtra("ORDER_ID") ?: ""
        // The presenter must be assigned before the next line, because the safe call would
        // otherwise skip the request.
        presenter = GoodsShipPresenter(this)
        presenter?.getShipGoodsDetails(orderId)

        tv_goods_ship_agree.setOnClickListener {
            // isEdit is set only when a shipping method is picked, so every row must have a method
            // before the checks below run.
            val noEditList = goodsShipAdapter.dataList.filter {
                !it.isEdit
            }
            if (noEditList.isNotEmpty()) {
                ToastUtils.showCenter(this, "必须全部编辑完毕才可发货")
                return@setOnClickListener
            }

            goodsShipAdapter.dataList.forEach {
                // Rows marked NO_CODE or ZI_TI skip the carrier checks; every other row needs both
                // codeName and tracking_num. For example, a row whose marker was just cleared has
                // a blank codeName, so submission stops here.
                if (it.code != "NO_CODE" && it.code != "ZI_TI") {
                    if (StringUtil.isBlank(it.codeName) || StringUtil.isBlank(it.tracking_num)) {
                        ToastUtils.showCenter(this, "必须全部编辑完毕才可发货")
                        return@setOnClickListener
                    }

                }
            }

            // This blocks a second submit while the request runs; only shipGoodsError turns the
            // button back on.
            tv_goods_ship_agree.isEnabled = false
            presenter?.postShipGoods(PostShipGoodsBean(orderId, goodsShipAdapter.dataList))
        }

        // p is the adapter position of the tapped row and t picks the action: 0 is method, 1 is
        // carrier, 2 is tracking number.
        goodsShipAdapter.itemCallBack { p, t ->
            when (t) {
                0 -> {
                    // The dialog opens with the row's stored methodPosition preselected.
                    shippingMethodsBottomSheetDialog.showShipMethods((goodsShipAdapter.dataList[p] as OrderShipGoods).methodPosition)
                    // The listener is set again on each open, so it writes to the row p of this
                    // tap.
                    shippingMethodsBottomSheetDialog.setShippingMethodsListener { position, shippingMethodsModel ->
                        val orderShipGoods = goodsShipAdapter.dataList[p] as OrderShipGoods
                        orderShipGoods.methodPosition = position
                        orderShipGoods.methodName = shippingMethodsModel.title
                        orderShipGoods.methodType = shippingMethodsModel.titleType

                        // Other method types keep a carrier code picked earlier, but drop a
                        // NO_CODE or ZI_TI marker so a carrier must be chosen.
                        when (shippingMethodsModel.titleType) {
                            // Types 1 and 2 store marker codes that let the submit check skip
                            // carrier and tracking fields.
                            1 -> orderShipGoods.code = "NO_CODE"
                            2 -> orderShipGoods.code = "ZI_TI"
                            else -> if (orderShipGoods.code == "NO_CODE" || orderShipGoods.code == "ZI_TI") {
                                orderShipGoods.code = ""
                                orderShipGoods.codeName = ""
                            }
                        }
                        orderShipGoods.isEdit = true
                        goodsShipAdapter.notifyItemChanged(p)
                    }
                }

                1 -> {
                    // The callback is bound before show, so the chosen carrier title and code land
                    // on row p.
                    selectTransCompanyBottomDialog.transCompanyCallBack { title, code ->
                        val orderShipGoods = goodsShipAdapter.dataList[p] as OrderShipGoods
                        orderShipGoods.codeName = title
                        orderShipGoods.code = code
                        goodsShipAdapter.notifyItemChanged(p)
                    }
                    selectTransCompanyBottomDialog.show()
                }

                2 -> {

                    // The listener is attached after show; it still runs only when a code is
                    // entered, and then it fills tracking_num.
                    shipCodeDialog.show()
                    shipCodeDialog.setShipCodeListener {
                        (goodsShipAdapter.dataList[p] as OrderShipGoods).apply {
                            tracking_num = it
                            goodsShipAdapter.notifyItemChanged(p)
                            // The tracking-number entry leaves the soft keyboard open, so it is
                            // closed against the list's window.
                            hideKeyboard(rv_goods_ship)
                        }
                    }
                }
            }
        }
    }

    override fun shipGoodsDetailsSuccess(orderShipBean: OrderShipBean) {
        // Replaces the whole list with the order's goods_details.
        goodsShipAdapter.setDataList(orderShipBean.data.goods_details)
    }

    private fun hideKeyboard(v: View) {
        // requireNonNull throws if the input method service is unavailable.
        val manager = Objects.requireNonNull(v.context.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
        manager.hideSoftInputFromWindow(v.windowToken, 0)
    }


    override fun shipGoodsSuccess() {
        ToastUtils.showCenter(this, "发货成功")
        // RESULT_OK lets a caller that started this screen for a result know that shipping went
        // through.
        setResult(RESULT_OK)
        finish()
    }

    override fun shipGoodsError() {
        tv_goods_ship_agree.isEnabled = true
    }

    override fun initView() {
        rv_goods_ship.layoutManager = LinearLayoutManager(mContext)
        rv_goods_ship.adapter = goodsShipAdapter
    }

    override fun setContentView(): Int {
        return R.layout.app_activity_goods_ship
    }

    companion object {
        /**
         * Only builds the Intent; the caller must start it, for example with
         * startActivityForResult to receive RESULT_OK.
         */
        fun intentActivity(mContext: Context, orderId: String) = Intent(mContext, GoodsShipActivity::class.java).apply {
            putExtra("ORDER_ID", orderId)
        }
    }
}
