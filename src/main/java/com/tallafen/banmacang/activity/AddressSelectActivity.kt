/*
 * Shows a list of receiving addresses, lets the user pick one or mark one as default, and hands
 * the chosen address back. fromType, read from the launch Intent, picks the path: 1 loads the
 * user's own list through myReceiveAddressList, and any other value loads a customer's list by
 * customerId. The presenter's success callbacks store the list in data and push it to mAdapter,
 * and item clicks index into that same list. A pick goes out as an EventBus CusInfoModel when
 * fromType is 0, or as an activity result otherwise, and the string event ADD_OPTION_SUCESS
 * reloads the list.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.AdresSelectAdapter
import com.tallafen.banmacang.adapter.rv.MultiItemTypeAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.AddressSelectBean
import com.tallafen.banmacang.bean.AdsSelectData
import com.tallafen.banmacang.bean.BuyAddAddressPostBean
import com.tallafen.banmacang.bean.BuyAddressSelectBean
import com.tallafen.banmacang.bean.ComCusPostBean
import com.tallafen.banmacang.bean.EventBusModel
import com.tallafen.banmacang.contract.AddressSelectContract
import com.tallafen.banmacang.presenter.AddressSelectPresenter

import kotlinx.android.synthetic.main.activity_address_select.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddressSelectActivity : BaseTitleActivity<AddressSelectContract.AddressSelectPresenter>(),
        AddressSelectContract.AddressSelectView<AddressSelectContract.AddressSelectPresenter> {
    private val mAdapter by lazy {
        AdresSelectAdapter(this)
    }

    /**
     * Last loaded list; item clicks read it by position, so it must hold what the adapter shows,
     * and while it is null a click yields only null fields.
     */
    private var data: List<AdsSelectData>? = null

    /**
     * Value 1 selects the own-address list; 0 selects the customer default endpoint and EventBus
     * delivery, so a value other than 0 or 1 mixes the two paths.
     */
    private var fromType = 0

    /**
     * Always set in initView, falling back to an empty string when the launch carried no
     * CUSTOMER_ID, as with the Context overload.
     */
    private lateinit var customerId: String

    companion object {
        /**
         * @param customerId 客户ID
         */
        fun intentActivity(viewable: Viewable?, customerId: String?) {
            val bundle = Bundle()
            // Only CUSTOMER_ID is put here, so initView reads fromType as 0.
            bundle.putString("CUSTOMER_ID", customerId)
            viewable?.startActivity(AddressSelectActivity::class.java, bundle)
        }

        fun intentActivity(context: Context, fromType: Int? = 0): Intent {
            // Returns the Intent for the caller to start; no CUSTOMER_ID is added, so customerId
            // ends up empty.
            val intent = Intent(context, AddressSelectActivity::class.java)
            intent.putExtra("FROM_TYPE", fromType)
            return intent
        }
    }

    override fun sucessDefaultAddress() {
        showToast(getString(R.string.set_sucess))
        // Posts a plain string event for other subscribers; this activity's own onEvent does not
        // react to it.
        EventBus.getDefault().post("SET_DEFAULT_SUCESS")
    }

    override fun sucessListData(addressSelectBean: AddressSelectBean?) {
        // Updates only when both the bean and its data are non-null, so a null response keeps the
        // list already shown.
        addressSelectBean?.let {
            it.data?.run {
                this@AddressSelectActivity.data = it.data
                mAdapter.update(this, true)
            }
        }
    }

    override fun sucessBuyListData(buyAddressSelectBean: BuyAddressSelectBean?) {
        // Unlike sucessListData, a null at any level stores null and hands null to the adapter.
        data = buyAddressSelectBean?.data?.data
        mAdapter.update(this.data, true)
    }

    override fun initView() {
        setHeadTitle(getString(R.string.receive_address_select))
        fromType = this.intent.getIntExtra("FROM_TYPE",0)
        customerId = this.intent.getStringExtra("CUSTOMER_ID") ?: ""
        // The new-address button passes on the same customerId and fromType; a later
        // ADD_OPTION_SUCESS event makes onEvent reload the list.
        setRightText(getString(R.string.new_add), "#999999") {
            AddressActionActivity.intentActivity(this, customerId, null, 0, fromType)
        }
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        mAdapter.fromType = fromType
        // The presenter must exist before the load below and before any list callback uses it.
        presenter = AddressSelectPresenter(this)
        if (fromType == 1) {
            presenter.myReceiveAddressList()
        } else {
            presenter.getAddressList(ComCusPostBean(customerId, null))
        }
    }

    override fun initListener() {
        super.initListener()
        mAdapter?.run {
            defalutSelectClick {
                // Customer mode sends only the customer and address ids; the other mode resends
                // every field of the row together with its address_id.
                if (fromType == 0) {
                    presenter.cusDefaultAddress(ComCusPostBean(customerId, it?.address_id))
                } else {
                    //设置默认
                    val customerInfoPostBean = BuyAddAddressPostBean(it?.receive_name,
                            it?.receive_phone, it?.province, it?.city,
                            it?.district, it?.address, 3, it?.address_id)
                    presenter.editDeleteDefalutAddress(customerInfoPostBean)
                }
            }
            setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                    // Returning true consumes the long press, so it does nothing else.
                    return true
                }

                override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                    // Shadows the field; with no list loaded this is null, and the branches below
                    // then send null fields.
                    val data = data?.get(position)
                    if (fromType == 0) {
                        EventBus.getDefault().post(EventBusModel.CusInfoModel(
                                data?.receive_name, data?.receive_phone, data?.province, data?.city,
                                data?.district, data?.customer_id, data?.address,
                                "${data?.province}${data?.city}${data?.district}"))

                    } else {
                        val intent = Intent()
                        intent.putExtra("CUSTOMRE_ADDRESS", "${data?.province}${data?.city}${data?.district}")
                        intent.putExtra("PROVICE", data?.province)
                        intent.putExtra("CITY", data?.city)
                        intent.putExtra("DISTRICT", data?.district)
                        intent.putExtra("", data?.address)
                        intent.putExtra("CUSTOMER_NAME", data?.receive_name)
                        intent.putExtra("MOBILE", data?.receive_phone)
                        // The result only reaches a caller that started this screen for a result.
                        setResult(Activity.RESULT_OK, intent)
                    }
                    // Runs in both branches, so any item click closes the screen.
                    finish()
                }
            })
        }
    }

    override fun initData() {

    }

    override fun setContentView(): Int {
        return R.layout.activity_address_select
    }

    override fun setEventBusRegister(): Boolean {
        // Returning true enables the EventBus registration that onEvent depends on.
        return true
    }

    @Subscribe
    fun onEvent(msg: String) {
        // Reloads with the same fromType branch as initView, so a newly added address appears.
        when (msg) {
            "ADD_OPTION_SUCESS" -> {
                if (fromType == 1) {
                    presenter.myReceiveAddressList()
                } else {
                    presenter.getAddressList(ComCusPostBean(customerId, null))
                }
            }
        }
    }
}
