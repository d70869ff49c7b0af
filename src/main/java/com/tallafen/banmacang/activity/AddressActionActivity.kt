/*
 * Lets the user add or edit a receiving address, or delete one that is not the default.
 * intentActivity packs the mode, customer id, address and source into extras, and initView reads
 * them back. The address dialog writes the picked province, city and district into fields through
 * adressClick. The complete button validates the form, then sends one of three presenter requests
 * chosen by fromType and type. Every success callback shows a toast, finishes the screen and posts
 * the string event "ADD_OPTION_SUCESS" on EventBus.
 */
package com.tallafen.banmacang.activity

import android.os.Bundle
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.AddAdressPostBean
import com.tallafen.banmacang.bean.AdsSelectData
import com.tallafen.banmacang.bean.BuyAddAddressPostBean
import com.tallafen.banmacang.bean.ComCusPostBean
import com.tallafen.banmacang.contract.AddressActionContract
import com.tallafen.banmacang.presenter.AddressActionPresenter
import com.tallafen.banmacang.widget.address.AddressDataManager
import com.tallafen.banmacang.widget.address.AddressDialog
import kotlinx.android.synthetic.main.activity_address_action.*
import org.greenrobot.eventbus.EventBus

class AddressActionActivity: BaseTitleActivity<AddressActionContract.AddressActionPresenter>(),AddressActionContract.AddressActionView<AddressActionContract.AddressActionPresenter>,
    AddressDialog.AdressResultCallBack {
    private var type=0// 0:新增  1:编辑
    private var customerId:String=""// 买家id
    private var addressId:String=""//地址id
    private var is_default:Boolean=false//是否为默认地址
    private var addressData:AdsSelectData?=null
    private var province:String?=null//省
    private var city:String?=null//市
    private var distruct:String?=null//区
    /**
     * 1 routes requests through the BuyAddAddressPostBean calls; any other value uses postAddress
     * and deleteAddress.
     */
    private var fromType=0

    override fun setContentView(): Int {
        return R.layout.activity_address_action
    }

    override fun initView() {
        fromType=intent.getIntExtra("FROM_TYPE",0)
        type=intent.getIntExtra("ADDRESS_ACTION",0)
        customerId=intent.getStringExtra("CUSTOMER_ID")?:""
        // If no address was passed, addressData is null and addressId stays "", so add requests
        // carry an empty id.
        addressData=intent.getSerializableExtra("ADDRESS_DATA") as AdsSelectData?
        addressId=addressData?.address_id?:""
        // Only 0 means add; any other value enters edit mode and prefills the form.
        if (type==0){
            setHeadTitle(getString(R.string.add_receive_address))
        }else{
            bindData()
            setHeadTitle(getString(R.string.edit_receive_address))
        }
        // Reading addressDialog here builds the lazy dialog on first use.
        addressDialog.setAdressResultCallBack(this@AddressActionActivity)
    }

    private fun bindData(){
        addressData?.let{
            et_name.setText(it.receive_name?:"")
            et_phone.setText(it.receive_phone?:"")
            tv_address.text = it.province+it.city+it.district
            et_address_details.setText(it.address?:"")
            // Keeping the old region lets doPost resend it when the user never reopens the dialog.
            is_default=it.is_default
            province=it.province
            city=it.city
            distruct=it.district
            // A default address gets no delete button. Delete sends op 2, and sucessEdit treats
            // any op other than 1 as a deletion.
            if (!is_default){
                setRightText(getString(R.string.delete_str),"#999999"){
                    if (fromType==0){
                        presenter.deleteAddress(ComCusPostBean(null,addressId))
                    }else{
                        presenter.editDeleteDefalutAddress(BuyAddAddressPostBean(et_name.text.toString().trim(),et_phone.text.toString().trim(),province,city,distruct,et_address_details.text.toString().trim(),2,addressId))
                    }
                }
            }
        }
    }
    companion object{
        /**
         * A null fromTyp is stored as 0.
         */
        fun intentActivity(viewable: Viewable, customerId:String?, adsSelectData: AdsSelectData?, type:Int, fromTyp:Int?=0){
            val mBundle = Bundle()
            mBundle.putInt("ADDRESS_ACTION",type)
            mBundle.putString("CUSTOMER_ID",customerId)
            mBundle.putSerializable("ADDRESS_DATA",adsSelectData)
            mBundle.putInt("FROM_TYPE", fromTyp?:0)
            viewable.startActivity(AddressActionActivity::class.java,mBundle)
        }
    }

    private fun doPost(){
        //收货人 手机号 省 市 区 详细地址 default 地址ID
        if (isVaild()){
            // Routing: fromType 1 with type 0 adds, and fromType 1 with any other type edits with
            // op 1. Any other fromType goes to postAddress.
            if (fromType==1){
                //添加收货地址
                if (type==0){
                    presenter.addMyReceiveAddress(BuyAddAddressPostBean(et_name.text.toString().trim(),et_phone.text.toString().trim(),province,city,distruct,et_address_details.text.toString().trim(),null,null))
                }else{
                    //编辑收货地址
                    presenter.editDeleteDefalutAddress(BuyAddAddressPostBean(et_name.text.toString().trim(),et_phone.text.toString().trim(),province,city,distruct,et_address_details.text.toString().trim(),1,addressId))
                }
            }else{
                // One call serves add and edit here; the two differ only in whether addressId is
                // empty.
                presenter.postAddress(AddAdressPostBean(addressId,customerId,et_name.text.toString().trim(),et_phone.text.toString().trim(),province,city,distruct,et_address_details.text.toString().trim(),is_default))
            }
        }
    }

    override fun initData() {
        presenter = AddressActionPresenter(this@AddressActionActivity)
    }

    private val addressDialog:AddressDialog by lazy {
        AddressDialog(this@AddressActionActivity,AddressDataManager())
    }

    override fun initListener() {
        super.initListener()
        tv_complete.setOnClickListener {
            doPost()
        }
        tv_address.setOnClickListener {
            addressDialog.show()
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false. The phone must
     * be exactly 11 characters after trimming the ends, so "138 0000 0000" (13 characters) is
     * rejected.
     */
    fun isVaild():Boolean{
        if (et_name.text.isNullOrBlank()){
            showToast(getString(R.string.plz_input_people_name))
            return false
        }else if (et_phone.text.isNullOrBlank()){
            showToast(getString(R.string.plz_input_phone))
            return false
        }else if (et_phone.text.toString().trim().length!=11){
            showToast(getString(R.string.please_valid_phone_str))
            return false
        }
        else if (tv_address.text.isNullOrBlank()){
            showToast(getString(R.string.plz_select_address))
            return false
        }else if (et_address_details.text.isNullOrBlank()){
            showToast(getString(R.string.plz_input_address_details))
            return false
        }
        return true
    }

    override fun sucessAdd() {
        showToast(getString(R.string.add_sucess))
        finish()
        // The event is posted after finish(), so other screens get it once this one is closing.
        EventBus.getDefault().post("ADD_OPTION_SUCESS")
    }

    //opreatType 1:编辑成功  其他:删除成功
    override fun sucessEdit(opreatType: Int?) {
        // 1 means edit; any other value, including null, shows the delete message.
        if (opreatType==1){
            showToast(getString(R.string.edit_sucess))

        }else{
            showToast(getString(R.string.delete_sucess))
        }
        finish()
        EventBus.getDefault().post("ADD_OPTION_SUCESS")
    }

    override fun sucessDelete() {
        showToast(getString(R.string.delete_sucess))
        finish()
        EventBus.getDefault().post("ADD_OPTION_SUCESS")
    }

    /**
     * The new region names overwrite any prefilled ones. The details field is cleared so the
     * street is typed again for the new region.
     */
    override fun adressClick(province: String?, city: String?, distruct: String?) {
        this@AddressActionActivity.province=province
        this@AddressActionActivity.city=city
        this@AddressActionActivity.distruct=distruct
        tv_address.text = "$province$city$distruct"
        et_address_details.setText("")
    }

    /**
     * Region ids and codes are not kept; only the names from adressClick are sent.
     */
    override fun adressIdClick(provinceId: String?, cityId: String?, distructId: String?) {

    }

    override fun adressCodeClick(province: String?, city: String?, distruct: String?) {

    }

}
