/*
 * Collects a join application and posts it through the presenter. The application holds a name,
 * phone, company, region, address details, SMS code and invite code. Phone verification runs as a
 * chain. The code button checks the phone and the presenter fetches an image captcha. The captcha
 * dialog returns the typed answer, and the SMS request carries that answer with the captcha uuid
 * stored from the fetch. Region names and IDs arrive through two separate address-dialog callbacks
 * and are kept in fields until submit. A second dialog takes a query and opens a progress screen
 * with the presenter's result.
 */
package com.tallafen.banmacang.activity

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.ImageCodeModel
import com.tallafen.banmacang.bean.RegisterBean
import com.tallafen.banmacang.bean.RegisterProcess
import com.tallafen.banmacang.common.PackagingConfiguration
import com.tallafen.banmacang.contract.JoinNowContract
import com.tallafen.banmacang.presenter.JoinNowPresenter
import com.tallafen.banmacang.utils.BitmapUtils
import com.tallafen.banmacang.utils.TimeCountUtil
import com.tallafen.banmacang.webview.LinkWebActivity
import com.tallafen.banmacang.widget.ClearEditText
import com.tallafen.banmacang.widget.CustomImageCodeDialog
import com.tallafen.banmacang.widget.CustomImputDialog
import com.tallafen.banmacang.widget.address.AddressDataManager
import com.tallafen.banmacang.widget.address.AddressDialog
import com.tallafen.banmacang.widget.address.OnAddressDataInterface
import kotlinx.android.synthetic.main.activity_join_now.*

/** 入驻页面 **/
class JoinNowActivity: BaseTitleActivity<JoinNowContract.JoinNowPresenter>(), JoinNowContract.JoinNowView<JoinNowContract.JoinNowPresenter>, AddressDialog.AdressResultCallBack, CustomImageCodeDialog.OnImageCodeFinish{

    private var addressDialog:AddressDialog?=null
    // Province, city and district names, set only by adressClick; they feed the address label,
    // while the submitted request uses the ID fields below.
    private var provice: String?= null
    private var city:String?= null
    private var district:String?= null
    // IDs from adressIdClick; they stay null until the address dialog reports them, and
    // RegisterBean receives them as they are.
    private var  proviceId: String? =null
    private var cityId: String?=null
    private var districtId: String?=null
    // Flipped by the checkbox view on each tap; isVaild refuses to submit while it is false.
    private var isProtocolCheck: Boolean= false //是否勾选协议

    private val imputDialog by lazy { CustomImputDialog(this) }
    // Created on first access with tv_code as its view; started only after the SMS send succeeds
    // and cancelled in onDestroy.
    private val timeCountUtil by lazy { TimeCountUtil(60000, 1000, tv_code) }

    /** 图片验证码 **/
    private var imageCodeDialog: CustomImageCodeDialog? = null
    // Holds the uuid from the latest image captcha response so the SMS request can be paired with
    // that captcha; each refresh overwrites it.
    private var uuid:String ?=""

    override fun initView() {
        setHeadTitle(getString(R.string.join))
        setTitleLine(true)
        // LinkMovementMethod is what lets the ClickableSpans from getClickablePart receive taps.
        tv_join_protocol.movementMethod = LinkMovementMethod.getInstance()
        tv_join_protocol.text = getClickablePart()
        tv_join_protocol.setHintTextColor(ContextCompat.getColor(mContext, R.color.transparent))

    }

    override fun initData() {
        presenter = JoinNowPresenter(this)
        // The activity registers itself as the callback, so region selections come back through
        // adressClick and adressIdClick.
        addressDialog= AddressDialog(this,AddressDataManager()).apply {
            setAdressResultCallBack(this@JoinNowActivity)
        }
        imageCodeDialog = CustomImageCodeDialog(this).apply {
            setOnImageCodeFinish(this@JoinNowActivity)
        }
    }

    override fun initListener() {
        super.initListener()
        // The dialog's text goes straight to the progress query, and a result comes back through
        // sucess.
        imputDialog.imputCallBack {
            presenter.getRegisterProcess(it)
        }

        tv_attention.setOnClickListener {
            imputDialog.setTitle(getString(R.string.check_progress))
            imputDialog.show()

        }

        tv_import.setOnClickListener {
            if(!isVaild()){
                return@setOnClickListener
            }
            val name = et_name.text.toString().trim()
            val phone = et_phone.text.toString().trim()
            val address = et_company_name.text.toString().trim()
            val addressDetail = et_address_details.text.toString().trim()
            val code = et_code.text.toString().trim()
            val inviCode = et_invite_code.text.toString().trim()
            // The company-name field's text fills the slot after the three region IDs; the invite
            // code is not validated and may be empty.
            val infoBean = RegisterBean(name, phone, proviceId, cityId, districtId,address, addressDetail, code, inviCode)
            presenter.postRegister(infoBean)
        }

        tv_address.setOnClickListener {
            addressDialog?.show()
        }

        view_join_check_btn.setOnClickListener {
            //协议
            isProtocolCheck = !isProtocolCheck
            if(isProtocolCheck){
                iv_join_check.setImageResource(R.mipmap.free_quotation_check)
            } else {
                iv_join_check.setImageResource(R.mipmap.free_quotation_un_check)
            }
        }

        tv_code.setOnClickListener {
            val phone = et_phone.text.toString().trim()
            if(phone.isBlank()){
                showToast(getString(R.string.plz_input_phone))
                return@setOnClickListener
            }

            // Only the length is checked, so a 10-digit entry is rejected while any 11 non-blank
            // characters pass.
            if(phone.length!=11){
                showToast(getString(R.string.please_valid_phone_str))
                return@setOnClickListener
            }
            // No SMS is requested yet; the image captcha must be answered first, and
            // onImageCodeValidation then sends the SMS request.
            presenter.getImgCode()
        }
    }

    override fun codeError() {
    }


    // Checks run in a fixed order and stop at the first failure, so only one toast appears; with
    // the agreement unticked and all fields empty, the user sees only the agreement message.
    private fun isVaild(): Boolean {

        if(!isProtocolCheck){
            showToast("请阅读并勾选用户协议与隐私条款")
            return false
        }

        val name = et_name.text.toString().trim()
        if(name.isBlank()){
            showToast(getString(R.string.plz_input_people_name))
            return false
        }
        val phone = et_phone.text.toString().trim()
        if(phone.isBlank()){
            showToast(getString(R.string.plz_input_phone))
            return false
        }

        if(phone.length!=11){
            showToast(getString(R.string.please_valid_phone_str))
            return false
        }

        val code = et_code.text.toString().trim()
        if(code.isBlank()){
            showToast(getString(R.string.plz_input_code))
            return false
        }
        val companyName = et_company_name.text.toString().trim()
        if(companyName.isBlank()){
            showToast(getString(R.string.plz_input_company_name))
            return false
        }

        // The address is judged by the label text that adressClick fills, not by the stored region
        // IDs.
        val address = tv_address.text.toString().trim()
        if(address.isBlank()){
            showToast(getString(R.string.plz_select_address))
            return false
        }

        val addressDetails= et_address_details.text.toString().trim()
        if(addressDetails.isBlank()){
            showToast(getString(R.string.plz_input_address_details))
            return false
        }
        return true
    }

    override fun adressClick(province: String?, city: String?, distruct: String?) {
       this.provice=province
       this.city= city
       this.district= distruct
        tv_address.text= ""+this.provice+ city+ district
    }

    override fun adressCodeClick(province: String?, city: String?, distruct: String?) {
    }

    // Reported separately from the names; submit reads only these IDs.
    override fun adressIdClick(provinceId: String?, cityId: String?, distructId: String?) {
        this.proviceId= provinceId
        this.cityId= cityId
        this.districtId= distructId
    }

    override fun setContentView(): Int {
        return R.layout.activity_join_now
    }

    // Opens the progress screen with the query result stored as a Serializable under "KEY"; a null
    // result is passed along as well.
    override fun sucess(registerProcess: RegisterProcess?) {
        val bundle = Bundle()
        bundle.putSerializable("KEY", registerProcess)
        startActivity(CheckProgressActivity::class.java, bundle)
    }

    override fun sucessRegister() {
        showToast(getString(R.string.import_sucess))
        finish()
    }

    // The countdown starts only once the presenter reports the SMS as sent, not when the button is
    // pressed.
    override fun sucessCode() {
        showToast(getString(R.string.send_success_str))
        timeCountUtil.start()
    }

    override fun onImageCodeValidation(imageCode: String?) {
        // Reads the phone field again at this moment, so an edit made while the captcha dialog was
        // open is what gets sent.
        presenter.getSmsCode(et_phone.text.toString().trim(), imageCode, uuid )
    }

    override fun onImageRefresh() {
        presenter.getImgCode()
    }

    // The dialog is shown before the image is decoded; the same path serves the first fetch and
    // every refresh.
    override fun sucessImgCode(imageCodeModel: ImageCodeModel?) {
        imageCodeDialog?.show()
        val base64ImageData= imageCodeModel?.data?.base64image
        val imgBitmap= BitmapUtils.base64ToBitmap(base64ImageData)
        uuid= imageCodeModel?.data?.uuid
        imageCodeDialog?.loadImageCode(imgBitmap)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep running after the screen is gone.
        timeCountUtil.cancel()
    }

    // Builds the agreement sentence with two tappable ranges, each opening LinkWebActivity with a
    // page link from PackagingConfiguration and a title.
    private fun getClickablePart(): SpannableStringBuilder {
        val pss = SpannableStringBuilder()
        val string1 = "我已阅读并接受用户协议与隐私条款"
        val clickableSpan1 =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    //点击执行事件
                    LinkWebActivity.intentActivity(
                        mContext,
                        0,
                        PackagingConfiguration.getH5UserAgreement(),
                        "用户协议"
                    )
                }

                //设置链接样式
                override fun updateDrawState(ds: TextPaint) {
                    // Keeps the default link styling, then sets an orange color and removes the
                    // underline.
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(mContext, R.color.cl_ff8533)
                    ds.isUnderlineText = false
                }
            }
        val clickableSpan2 =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    //点击执行事件
                    LinkWebActivity.intentActivity(
                        mContext,
                        0,
                        PackagingConfiguration.getH5UserPrivate(),
                        "隐私政策"
                    )
                }

                //设置链接样式
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(mContext, R.color.cl_ff8533)
                    ds.isUnderlineText = false
                }
            }
        pss.append(string1)
        val string11 = "用户协议"
        val string12 = "隐私政策"
        // The first range covers indices 7 to 11 of the 16-character sentence, which are the four
        // characters 用户协议 after 我已阅读并接受.
        pss.setSpan(clickableSpan1, 7, 7 + string11.length, 0)
        // Starts at 12, skipping the single character 与 at index 11, and ends at 16, the end of
        // the sentence; only string12's length is used, so the range covers the last four
        // characters 隐私条款.
        pss.setSpan(
            clickableSpan2,
            7 + string11.length + 1,
            7 + string11.length + string12.length + 1, 0
        )
        return pss
    }
}
