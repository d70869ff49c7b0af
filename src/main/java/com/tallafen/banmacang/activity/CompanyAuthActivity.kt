/*
 * Runs the company real-name verification form. The user picks a business license and both sides
 * of the legal person's ID card by camera or album. Each image is shown, uploaded through one of
 * two PictureAuthOssUtil helpers, and sent to the presenter for OCR, whose result fills form
 * fields. The single switchPhoto field routes the pick, upload and OCR callbacks to the right
 * slot, so it must not change between a pick and its OCR reply. Address and wheel dialogs supply
 * region codes and company scale. Submit validates the form, builds a request map, and on success
 * opens CheckMoneyActivity.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View

import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.AuthActivateBean
import com.tallafen.banmacang.bean.AuthOCR
import com.tallafen.banmacang.bean.AuthOCRBean
import com.tallafen.banmacang.bean.CommonWheelBean
import com.tallafen.banmacang.contract.CompanyAuthContract
import com.tallafen.banmacang.presenter.CompanyAuthPresenter
import com.tallafen.banmacang.utils.PictureAuthOssUtil
import com.tallafen.banmacang.widget.CommonWheelDialog
import com.tallafen.banmacang.widget.CompanyQuestionDialog
import com.tallafen.banmacang.widget.PhotoBottomSheetDialog
import com.tallafen.banmacang.widget.SelectBankBottomDialog
import com.tallafen.banmacang.widget.address.AddressDataManager
import com.tallafen.banmacang.widget.address.AddressDialog
import com.tallafen.picture.PictureSelectorConfig
import com.tallafen.picture.PictureSelectorManager
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_company_auth.*

import org.greenrobot.eventbus.Subscribe

/*
企业实名认证
 */
class CompanyAuthActivity :
    BaseTitleActivity<CompanyAuthContract.CompanyAuthPresenter>(),
    CompanyAuthContract.CompanyAuthView<CompanyAuthContract.CompanyAuthPresenter>,
    AddressDialog.AdressResultCallBack {

    companion object {
        /**
         * Starts the screen with no extras, so every value it submits is entered, picked or
         * OCR-derived on the screen itself.
         */
        fun intentActivity(context: Context) {
            val intent = Intent(context, CompanyAuthActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setHeadTitle("实名认证")
        // This first access creates the lazy bank dialog, and the title and ID-card flag are set
        // once here instead of on every show.
        selectBankBottomDialog.setTitle("请选择开户银行")
        selectBankBottomDialog.setIsIdCard(true)
    }

    override fun initData() {
        // Both upload helpers are initialised here; the pick callback checks isInitSuccess before
        // uploading, so if init fails the picked image is displayed but never uploaded or
        // recognised.
        presenter = CompanyAuthPresenter(this)
        idCardOCRUpload.initOssUtil()
        businessOCRUpload.initOssUtil()
        // The list order is the wheel order, so a selected wheel index maps straight to an id,
        // e.g. index 1 gives "03" / "500人以下".
        companyModel.add(CommonWheelBean("04", "50人以下"))
        companyModel.add(CommonWheelBean("03", "500人以下"))
        companyModel.add(CommonWheelBean("02", "500至2000人"))
        companyModel.add(CommonWheelBean("01", "2000人以上"))
    }

    override fun initListener() {
        super.initListener()
        addressDialog.setAdressResultCallBack(this)
        //图片压缩选择配置
        val config: PictureSelectorConfig = PictureSelectorConfig.Builder()
            .setAspectRatioX(16)
            .setAspectRatioY(9)
            .setMaxSelectNum(1)
            .setCropCircular(false)
            .create()


        // switchPhoto, set by whichever image tap opened the photo sheet, picks the target slot.
        // The local path is stored at once, so the slot counts as filled and its tap no longer
        // reopens the picker. After a successful upload the path is replaced with the server key.
        photoResultCallBack {
            for (i in it.indices) {
                showProgress("")
                val picPath = getPicturePath(it[i])
                when (switchPhoto) {
                    0 -> {
                        Glide.with(this).load(picPath).into(iv_company_pic)
                        iv_company_pic_delete.visibility = View.VISIBLE
                        companyPicUrl = picPath
                        // The license goes through its own helper, whose success callback always
                        // requests OCR type 3.
                        if (businessOCRUpload.isInitSuccess()) {
                            businessOCRUpload.startFaceUpload(companyPicUrl)
                        }
                    }

                    1 -> {
                        Glide.with(this).load(picPath).into(iv_card_positive_pic)
                        iv_card_positive_pic_delete.visibility = View.VISIBLE
                        cardPositivePicUrl = picPath
                        if (idCardOCRUpload.isInitSuccess()) {
                            idCardOCRUpload.startFaceUpload(cardPositivePicUrl)
                        }
                    }

                    2 -> {
                        Glide.with(this).load(picPath).into(iv_card_negative_pic)
                        iv_card_negative_pic_delete.visibility = View.VISIBLE
                        cardNegativePicUrl = picPath
                        if (idCardOCRUpload.isInitSuccess()) {
                            idCardOCRUpload.startFaceUpload(cardNegativePicUrl)
                        }
                    }
                }
            }
        }


        //上传相机回调
        photoBottomSheetDialog.setPhotoDialogListener(object :
            PhotoBottomSheetDialog.OnPhotoDialogListener {
            // A new manager is built per tap from the shared config: 16:9 crop, non-circular, at
            // most one image.
            override fun onCamera() {
                val pictureSelectorManager = PictureSelectorManager(config)
                pictureSelectorManager.startCameraPicture(this@CompanyAuthActivity)
            }

            // The album is opened with 1 as its second argument, alongside the config's max select
            // of one.
            override fun onPhoto() {
                val pictureSelectorManager = PictureSelectorManager(config)
                pictureSelectorManager.startPhotoAlbum(this@CompanyAuthActivity, 1)
            }

        })
        // Opens the picker only while the slot is empty; replacing an image takes a delete first,
        // which blanks the URL.
        iv_company_pic.setOnClickListener {
            if (companyPicUrl.isBlank()) {
                switchPhoto = 0
                photoBottomSheetDialog.show()
            }
        }

        iv_company_pic_delete.setOnClickListener {
            deleteCompanyPic()
        }
        iv_card_positive_pic.setOnClickListener {
            if (cardPositivePicUrl.isBlank()) {
                switchPhoto = 1
                photoBottomSheetDialog.show()
            }
        }
        iv_card_positive_pic_delete.setOnClickListener {
            deleteCardPositivePic()
        }
        iv_card_negative_pic.setOnClickListener {
            if (cardNegativePicUrl.isBlank()) {
                switchPhoto = 2
                photoBottomSheetDialog.show()
            }
        }
        iv_card_negative_pic_delete.setOnClickListener {
            deleteCardNegativePic()
        }
        // Of the four values the dialog returns, only zj_ubank_id (as bankId) and the bank name
        // are kept; the other two are dropped.
        selectBankBottomDialog.selectBankCallBack { bankName, zj_bank_id, zj_ubank_id, bank_abbr ->
            bankId = zj_ubank_id
            et_company_bank_content.text = bankName
        }
        et_company_bank_content.setOnClickListener {
            selectBankBottomDialog.show()
        }

        // One helper serves both ID sides, so switchPhoto decides whether OCR is asked for "face"
        // or "back". The stored URL becomes the object key with a leading slash, e.g. key
        // "a/b.jpg" is stored as "/a/b.jpg".
        idCardOCRUpload.ossFinish(object : PictureAuthOssUtil.OssUpDataCallBack {
            override fun onUpDataSuccess(objectKey: String) {
                when (switchPhoto) {
                    1 -> {
                        presenter.postAuthOCR(1, "/$objectKey", "face")
                        cardPositivePicUrl = "/$objectKey"
                    }
                    2 -> {
                        presenter.postAuthOCR(1, "/$objectKey", "back")
                        cardNegativePicUrl = "/$objectKey"
                    }
                }

            }

            // On failure the spinner shown at pick time is dismissed, and the picked image and its
            // local path are cleared.
            override fun onUpDataError(msg: String) {
                hideProgress()
                when (switchPhoto) {
                    1 -> deleteCardPositivePic()
                    2 -> deleteCardNegativePic()
                }
            }

            // Upload progress is not shown; only the spinner from pick time is visible.
            override fun onUpDataProgress(
                currentSize: PutObjectRequest,
                totalSize: Long,
                progress: Long
            ) {

            }
        })
        // The license upload always requests OCR type 3 with side "face", whatever switchPhoto
        // holds.
        businessOCRUpload.ossFinish(object : PictureAuthOssUtil.OssUpDataCallBack {
            override fun onUpDataSuccess(objectKey: String) {
                presenter.postAuthOCR(3, "/$objectKey", "face")
                companyPicUrl = "/$objectKey"
            }

            override fun onUpDataError(msg: String) {
                hideProgress()
                deleteCompanyPic()
            }

            override fun onUpDataProgress(
                currentSize: PutObjectRequest,
                totalSize: Long,
                progress: Long
            ) {
            }
        })

        // addressType records which field opened the shared address dialog; both adressClick and
        // adressCodeClick read it to decide which field and which code list to fill.
        et_company_address_content.setOnClickListener {
            addressType = 0
            addressDialog.show()
        }
        et_bank_address_content.setOnClickListener {
            addressType = 1
            addressDialog.show()
        }

        et_company_scale_content.setOnClickListener {
            commonWheelDialog.setTitile("请选择企业规模")
            commonWheelDialog.show(companyModel, null, null)
        }
        // value is the selected row index into companyModel. A null id falls back to "04", and the
        // label is shown so the scale check in checkCompanyInfo passes.
        commonWheelDialog.setWheelListener { value, value2, value3, value4 ->
            companyScale = companyModel[value].id ?: "04"
            et_company_scale_content.text = companyModel[value].text
        }

        // Nothing is sent unless every check passes. card_type "A", type 1 and wallet_type 1 are
        // fixed, while the OCR objects and both region code lists come from the dialog and OCR
        // callbacks.
        tv_company_sure.setOnClickListener {
            if (!checkCompanyInfo()) {
                return@setOnClickListener
            }
            val map = mapOf(
                "company_name" to et_company_name.text.toString().trim(),//企业名称
                "credit_code" to et_credit_name.text.toString().trim(),//统一社会信用代码
                "personal_name" to et_legal_person_content.text.toString().trim(),//法人名字
                "card_id" to et_card_person_content.text.toString().trim(),//身份证号码
                "card_type" to "A",
                "type" to 1,
                "address_list" to addressList,
                "address" to et_address_detail_content.text.toString().trim(),//企业详细地址
                "reserved_phone" to et_phone_person_content.text.toString().trim(),//手机号
                "wallet_type" to 1,
                "sfz_front_img" to cardPositivePicUrl,//身份证正面
                "sfz_back_img" to cardNegativePicUrl,//身份证背面
                "business_license_img" to companyPicUrl,//营业执照
                "ubank_id" to bankId,//开户银行id
                "bank_num" to et_public_card_content.text.toString().trim(),//对公卡号
                "bank_address_list" to bankAddressList,//开户地址
                "basic_acctno" to et_deposit_number_content.text.toString().trim(),//基本存款账户编号
                "business_scope" to et_operating_content.text.toString().trim(),//经营范围
                "scale" to companyScale,//企业规模

                //传入图片OCR获取结果
                "sfz_back_data" to sfzBackData,
                "business_license_data" to businessLicenseData
            )
            // The presenter reports success through companyActivateSuccess, which moves on to the
            // next screen.
            presenter.postCompanyActivate(map)
        }
        iv_company_deposit_ques.setOnClickListener {
            companyQuestionDialog.show()
        }


    }

    /**
     * Assigned only in adressCodeClick while addressType is 0, as three region codes; the submit
     * map reads it.
     */
    private lateinit var addressList: ArrayList<Int>
    /**
     * 0 means the company address field, 1 the bank address field.
     */
    private var addressType = 0
    /**
     * Each image URL is "" while its slot is empty, the local path between pick and upload, and
     * "/objectKey" after upload. A blank value reopens the picker on tap and fails validation.
     */
    private var cardNegativePicUrl = "" //身份证反面
    private var cardPositivePicUrl = "" //身份证正面
    private var companyPicUrl = "" //营业执照


    /**
     * Holds "01" until the wheel is used; the wheel listener falls back to "04" when a row has no
     * id.
     */
    private var companyScale = "01"
    /**
     * Filled from OCR: the back of the ID when switchPhoto is 2, the license when it is 0. Both go
     * into the submit map as is.
     */
    private lateinit var sfzBackData: AuthOCR
    private lateinit var businessLicenseData: AuthOCR
    private var companyModel: MutableList<CommonWheelBean> = ArrayList()
    private var bankId = ""
    private lateinit var bankAddressList: ArrayList<Int>


    /**
     * 0 is the business license, 1 the ID front, 2 the ID back; the pick, upload-error and OCR
     * callbacks branch on it.
     */
    private var switchPhoto = 0
    private val companyQuestionDialog: CompanyQuestionDialog by lazy {
        CompanyQuestionDialog(this)
    }

    private val photoBottomSheetDialog: PhotoBottomSheetDialog by lazy {
        PhotoBottomSheetDialog(this)
    }

    private val selectBankBottomDialog: SelectBankBottomDialog by lazy {
        SelectBankBottomDialog(this)
    }

    /**
     * Separate helpers for ID card and license images, each given its own callback in initListener
     * and a different second constructor argument.
     */
    private var idCardOCRUpload: PictureAuthOssUtil = PictureAuthOssUtil(this, "SH-IDCard")
    private var businessOCRUpload: PictureAuthOssUtil = PictureAuthOssUtil(this, "SH-business_license")
    /*
    城市选择Dialog
     */
    private val addressDialog by lazy {
        // Built lazily on first show, with this activity registered as its result callback in
        // initListener.
        val adressDialog = AddressDialog(this, AddressDataManager())
        adressDialog
    }
    private val commonWheelDialog: CommonWheelDialog by lazy {
        CommonWheelDialog(this)
    }


    /**
     * Province, city and district are joined without separators into whichever field addressType
     * names.
     */
    override fun adressClick(province: String?, city: String?, distruct: String?) {
        when (addressType) {
            0 -> {
                et_company_address_content.text = "$province$city$distruct"
            }
            1 -> {
                et_bank_address_content.text = "$province$city$distruct"
            }
        }
    }

    override fun adressIdClick(provinceId: String?, cityId: String?, distructId: String?) {

    }

    /**
     * Each code is parsed to Int, with null becoming 0, e.g. "110000", "110100", null gives
     * [110000, 110100, 0]. The list is stored for the submit map.
     */
    override fun adressCodeClick(provinceCode: String?, cityCode: String?, distructCode: String?) {
        when (addressType) {
            0 -> {
                addressList = arrayListOf(
                    provinceCode?.toInt() ?: 0, cityCode?.toInt() ?: 0, distructCode?.toInt() ?: 0
                )//传参的区域id
            }
            1 -> {
                bankAddressList = arrayListOf(
                    provinceCode?.toInt() ?: 0, cityCode?.toInt() ?: 0, distructCode?.toInt() ?: 0
                )//传参的区域id
            }
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_company_auth
    }

    /**
     * Returns true to request EventBus registration, which onEvent relies on to receive the finish
     * event.
     */
    override fun setEventBusRegister(): Boolean {
        return true
    }

    /*
    提交信息获取核验结果
     */

    override fun companyActivateSuccess(authActivateBean: AuthActivateBean) {
        // The wallet id from the response is passed as a string, together with the bank id, card
        // number, company name and bank name as entered. The "1" and the trailing 1 are fixed
        // values.
        CheckMoneyActivity.intentActivity(
            this,
            authActivateBean.data.wallet_id.toString(),
            "1",
            bankId,
            et_public_card_content.text.toString().trim(),
            et_company_name.text.toString().trim(),
            et_company_bank_content.text.toString().trim(),
            1
        )
    }

    /**
     * Runs 16 checks in a fixed order, first 13 text fields and then the three image URLs. The
     * first failure shows its toast and returns false, so at most one message appears per tap.
     */
    private fun checkCompanyInfo(): Boolean {
        if (et_company_name.text.toString().trim().isBlank()) {
            showToast("请输入企业名称")
            return false
        }
        if (et_credit_name.text.toString().trim().isBlank()) {
            showToast("请输入统一社会信用代码")
            return false
        }
        if (et_legal_person_content.text.toString().trim().isBlank()) {
            showToast("请输入法人姓名")
            return false
        }
        if (et_card_person_content.text.toString().trim().isBlank()) {
            showToast("请输入法人身份证号")
            return false
        }
        if (et_phone_person_content.text.toString().trim().isBlank()) {
            showToast("请输入法人手机号")
            return false
        }
        if (et_registered_content.text.toString().trim().isBlank()) {
            showToast("请输入注册资本")
            return false
        }
        if (et_operating_content.text.toString().trim().isBlank()) {
            showToast("请输入经营范围")
            return false
        }
        if (et_company_scale_content.text.toString().trim().isBlank()) {
            showToast("请选择企业规模")
            return false
        }
        if (et_company_address_content.text.toString().trim().isBlank()) {
            showToast("请选择经营地址")
            return false
        }
        if (et_address_detail_content.text.toString().trim().isBlank()) {
            showToast("请输入详细地址")
            return false
        }
        if (et_public_card_content.text.toString().trim().isBlank()) {
            showToast("请输入对公卡号")
            return false
        }
        if (et_company_bank_content.text.toString().trim().isBlank()) {
            showToast("请选择基本户所属银行")
            return false
        }
        if (et_bank_address_content.text.toString().trim().isBlank()) {
            showToast("请选择基本户开户地址")
            return false
        }
        if (et_deposit_number_content.text.toString().trim().isBlank()) {
            showToast("请输入基本存款账户编号")
            return false
        }
        if (cardPositivePicUrl.isBlank()) {
            showToast("请上传身份证人像面")
            return false
        }
        if (cardNegativePicUrl.isBlank()) {
            showToast("请上传身份证国徽面")
            return false
        }
        if (companyPicUrl.isBlank()) {
            showToast("请上传营业执照")
            return false
        }
        return true
    }

    /**
     * Only the exact string "VERIFIED_RESULT_EVENT" closes this screen; any other string event is
     * ignored.
     */
    @Subscribe
    fun onEvent(event: String) {
        when (event) {
            "VERIFIED_RESULT_EVENT" -> {
                finish()
            }
        }
    }

    /**
     * Branches on switchPhoto, not on ocr_type. For the license, five fields are filled, each with
     * the caret set to the end of its text, and the data is kept. For the ID front, only name and
     * ID number are filled. For the ID back, nothing is shown and the data is kept for submit.
     */
    override fun authOCRSuccess(authOCRBean: AuthOCRBean, ocr_type: Int) {
        val data = authOCRBean.data.Data
        when (switchPhoto) {
            0 -> {
                et_company_name.setText(data.Name)
                et_company_name.setSelection((data.Name).length)
                et_credit_name.setText(data.RegisterNumber)
                et_credit_name.setSelection((data.RegisterNumber).length)
                et_registered_content.setText(data.Capital)
                et_registered_content.setSelection((data.Capital).length)
                et_operating_content.setText(data.Business)
                et_operating_content.setSelection((data.Business).length)
                et_address_detail_content.setText(data.Address)
                et_address_detail_content.setSelection((data.Address).length)
                businessLicenseData = authOCRBean.data.Data
            }
            1 -> {
                et_legal_person_content.setText(data.FrontResult.Name)
                et_legal_person_content.setSelection((data.FrontResult.Name).length)
                et_card_person_content.setText(data.FrontResult.IDNumber)
                et_card_person_content.setSelection((data.FrontResult.IDNumber).length)
            }
            2 -> {
                sfzBackData = authOCRBean.data.Data
            }
        }
    }

    /**
     * A failed recognition clears the slot named by switchPhoto, so the user must pick that image
     * again.
     */
    override fun authOCRError(ocr_type: Int) {
        when (switchPhoto) {
            0 -> {
                deleteCompanyPic()
            }
            1 -> {
                deleteCardPositivePic()
            }
            2 -> {
                deleteCardNegativePic()
            }
        }
    }

    /**
     * Blanking the URL reopens the picker on tap and makes checkCompanyInfo reject the form until
     * a new front image is uploaded.
     */
    private fun deleteCardPositivePic() {
        cardPositivePicUrl = ""
        Glide.with(this).load(cardPositivePicUrl).into(iv_card_positive_pic)
        iv_card_positive_pic_delete.visibility = View.GONE
    }

    /**
     * Same reset for the back side, the slot checked right after the front in checkCompanyInfo.
     */
    private fun deleteCardNegativePic() {
        cardNegativePicUrl = ""
        Glide.with(this).load(cardNegativePicUrl).into(iv_card_negative_pic)
        iv_card_negative_pic_delete.visibility = View.GONE
    }

    /**
     * Same reset for the license, the last slot checkCompanyInfo checks.
     */
    private fun deleteCompanyPic() {
        companyPicUrl = ""
        Glide.with(this).load(companyPicUrl).into(iv_company_pic)
        iv_company_pic_delete.visibility = View.GONE
    }
}
