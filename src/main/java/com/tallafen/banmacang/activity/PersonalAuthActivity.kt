/*
 * Collects a person's identity data to activate a wallet, and it runs in two stages. Three photos
 * (ID portrait side, ID emblem side and bank card) come from one shared picker dialog. Each photo
 * is uploaded through one of two PictureAuthOssUtil instances, and on success it is sent to the
 * presenter for OCR. OCR fills the name, ID and card fields, and a failed OCR clears the photo
 * slot. Once the fields, bank and photos are complete, the "get code" button sends everything to
 * postIdCardCode, whose reply supplies walletId. The confirm button then needs that walletId and
 * the SMS code before it calls postPersonalActivate.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.AuthActivateBean
import com.tallafen.banmacang.bean.AuthOCRBean
import com.tallafen.banmacang.contract.PersonalAuthContract
import com.tallafen.banmacang.presenter.PersonalAuthPresenter
import com.tallafen.banmacang.utils.PictureAuthOssUtil
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.TimeCountUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.PhotoBottomSheetDialog
import com.tallafen.banmacang.widget.SelectBankBottomDialog
import com.tallafen.picture.PictureSelectorConfig
import com.tallafen.picture.PictureSelectorManager
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_personal_auth.*

class PersonalAuthActivity : BaseTitleActivity<PersonalAuthContract.PersonalAuthPresenter>(),
    PersonalAuthContract.PersonalAuthView<PersonalAuthContract.PersonalAuthPresenter> {
    // Layout resource the base class inflates for this screen.
    override fun setContentView(): Int {
        return R.layout.activity_personal_auth
    }

    companion object {
        //点击跳转
        fun intentActivity(context: Context) {
            // No extras are passed, so every launch starts with empty slots, no bank and walletId
            // at -1.
            val intent = Intent(context, PersonalAuthActivity::class.java)
            context.startActivity(intent)
        }
    }

    // Slot picked last: 0 is the ID portrait side, 1 the ID emblem side, 2 the bank card. The
    // picker reads this field when it returns. Upload and OCR callbacks use the side recorded
    // when their request started.
    private var switchPhoto: Int = 0
    // One dialog serves all three photo slots, and switchPhoto tells them apart.
    private val photoBottomSheetDialog by lazy {
        PhotoBottomSheetDialog(this)
    }
    // Each slot moves from blank to a local file path after picking, and then to "/"+objectKey
    // after upload. Blank means empty to the click handlers and to checkPersonalInfo.
    private var personalPositivePicUrl = ""
    private var personalNegativePicUrl = ""
    private var cardPicUrl = ""
    private val selectBankBottomDialog by lazy {
        SelectBankBottomDialog(this)
    }
    // Holds the zj_ubank_id from the bank dialog and is sent as ubank_id. Left blank, it makes
    // checkPersonalInfo fail.
    private var bankId = ""
    // Both ID sides share this uploader, so idCardUploadSide records which side the current upload
    // belongs to.
    private var idCardOCRUpload = PictureAuthOssUtil(this, "SH-IDCard")
    private var bankCardOCRUpload = PictureAuthOssUtil(this, "SH-bank_card")
    // Set just before each ID upload starts, and copied into idCardOCRSide when that upload
    // succeeds. The OCR callbacks read only the copy.
    private var idCardUploadSide: Int = 0
    private var idCardOCRSide: Int = 0

    // Counts down 60 seconds in 1-second ticks on the "get code" text view. It is lazy because the
    // synthetic view is available only after the layout is set.
    private val timeCountUtil by lazy {
        TimeCountUtil(60 * 1000, 1000, tv_personal_bank_code_get)
    }

    // A value of -1 means no code request has succeeded yet. idCardCodeSuccess replaces it, and
    // confirm refuses to run while it is -1.
    private var walletId:Long = -1

    override fun initView() {
        setHeadTitle("实名认证")
        selectBankBottomDialog.setTitle("请选择开户银行")
        selectBankBottomDialog.setIsIdCard(true)

        // Both uploaders are initialised here. Their isInitSuccess result later decides whether a
        // picked photo is uploaded at all.
        idCardOCRUpload.initOssUtil()
        bankCardOCRUpload.initOssUtil()
    }

    override fun initData() {
        presenter = PersonalAuthPresenter(this)
    }

    override fun initListener() {
        super.initListener()

        // Camera and album share this config: a 16:9 crop, at most one image, and a rectangular
        // crop.
        val pictureSelectorConfig =
            PictureSelectorConfig.Builder()
                .setAspectRatioX(16)
                .setAspectRatioY(9)
                .setMaxSelectNum(1)
                .setCropCircular(false)
                .create()
        // The picked list is routed by the current value of switchPhoto. With a maximum of one
        // image, that is normally a single item.
        photoResultCallBack {
            val size = it.size
            for (i in 0 until size) {
                // Shown for every picked image. In this class it is hidden on upload error or when
                // the uploader is not initialised.
                showProgress("")
                val picturePath = getPicturePath(it[i])
                when (switchPhoto) {
                    0 -> {
                        Glide.with(this)
                            .load(
                                if (picturePath.startsWith("content://") && !it[i].isCut && !it[i].isCompressed) Uri.parse(
                                    picturePath
                                ) else picturePath
                            )
                            .into(iv_personal_positive_pic)
                        iv_personal_positive_pic_delete.visibility = View.VISIBLE
                        personalPositivePicUrl = picturePath
                        // If OSS init failed, the progress is hidden; the slot keeps the local file
                        // path, no OCR runs, and the field still counts as filled for checkPersonalInfo.
                        if (idCardOCRUpload.isInitSuccess()) {
                            idCardUploadSide = 0
                            idCardOCRUpload.startFaceUpload(personalPositivePicUrl)
                        } else {
                            hideProgress()
                        }
                    }

                    1 -> {
                        Glide.with(this).load(picturePath).into(iv_personal_negative_pic)
                        iv_personal_negative_pic_delete.visibility = View.VISIBLE
                        personalNegativePicUrl = picturePath
                        if (idCardOCRUpload.isInitSuccess()) {
                            idCardUploadSide = 1
                            idCardOCRUpload.startFaceUpload(personalNegativePicUrl)
                        } else {
                            hideProgress()
                        }
                    }

                    // The bank card slot has no side variable, because its uploader carries only
                    // this one kind of image.
                    2 -> {
                        Glide.with(this).load(picturePath).into(iv_card_pic)
                        iv_card_pic_delete.visibility = View.VISIBLE
                        cardPicUrl = picturePath
                        if (bankCardOCRUpload.isInitSuccess()) {
                            bankCardOCRUpload.startFaceUpload(cardPicUrl)
                        } else {
                            hideProgress()
                        }
                    }
                }
            }
        }
        // Camera and album both open the picker with the same config. The album call also passes
        // 1.
        photoBottomSheetDialog.setPhotoDialogListener(object :
            PhotoBottomSheetDialog.OnPhotoDialogListener {
            override fun onCamera() {
                PictureSelectorManager(pictureSelectorConfig).startCameraPicture(this@PersonalAuthActivity)
            }

            override fun onPhoto() {
                PictureSelectorManager(pictureSelectorConfig).startPhotoAlbum(this@PersonalAuthActivity, 1)
            }
        })
        // A tap opens the picker only while the slot is empty. To replace a photo, the user first
        // taps its delete icon.
        iv_personal_positive_pic.setOnClickListener {
            if (personalPositivePicUrl.isBlank()) {
                switchPhoto = 0
                photoBottomSheetDialog.show()
            }
        }
        iv_personal_positive_pic_delete.setOnClickListener {
            deletePersonalPositivePic()
        }

        iv_personal_negative_pic.setOnClickListener {
            if (personalNegativePicUrl.isBlank()) {
                switchPhoto = 1
                photoBottomSheetDialog.show()
            }
        }
        iv_personal_negative_pic_delete.setOnClickListener {
            deletePersonalNegativePic()
        }

        iv_card_pic.setOnClickListener {
            if (cardPicUrl.isBlank()) {
                switchPhoto = 2
                photoBottomSheetDialog.show()
            }
        }
        iv_card_pic_delete.setOnClickListener {
            deleteCardPic()
        }

        // The name and zj_ubank_id are kept. zj_bank_id and isOpenDialog are not used here.
        selectBankBottomDialog.selectBankCallBack { bankName, zj_bank_id, zj_ubank_id, isOpenDialog ->
            bankId = zj_ubank_id
            personal_bank_name.text = bankName
        }
        personal_bank_name.setOnClickListener {
            selectBankBottomDialog.show()
        }

        idCardOCRUpload.ossFinish(object : PictureAuthOssUtil.OssUpDataCallBack {
            override fun onUpDataSuccess(objectKey: String) {
                // Routed by the side whose upload was started last. The value stored here replaces the
                // local file path with "/"+objectKey, and that is what is later sent as
                // sfz_front_img or sfz_back_img.
                idCardOCRSide = idCardUploadSide
                when (idCardUploadSide) {
                    0 -> {
                        // OCR type 1 marks an ID card, and "face" or "back" names the side. The
                        // slot then holds the uploaded path instead of the local one.
                        presenter.postAuthOCR(1, "/${objectKey}", "face")
                        personalPositivePicUrl = "/${objectKey}"
                    }

                    1 -> {
                        presenter.postAuthOCR(1, "/${objectKey}", "back")
                        personalNegativePicUrl = "/${objectKey}"
                    }
                }
            }

            // After an upload failure the slot still holds the local path and shows the image, so
            // checkPersonalInfo treats it as filled.
            override fun onUpDataError(msg: String) {
                hideProgress()
            }

            // Upload progress is not shown.
            override fun onUpDataProgress(
                currentSize: PutObjectRequest,
                totalSize: Long,
                progress: Long
            ) {
            }

        })
        bankCardOCRUpload.ossFinish(object : PictureAuthOssUtil.OssUpDataCallBack {
            override fun onUpDataSuccess(objectKey: String) {
                // The bank card always goes to OCR as type 2 with "face". authOCRSuccess and
                // authOCRError route on that type 2.
                presenter.postAuthOCR(2, "/${objectKey}", "face")
                cardPicUrl = "/${objectKey}"
            }

            override fun onUpDataError(msg: String) {
                hideProgress()
            }

            override fun onUpDataProgress(
                currentSize: PutObjectRequest,
                totalSize: Long,
                progress: Long
            ) {

            }
        })

        // Validation runs first. The countdown then starts before the request is sent, whatever
        // the request's outcome.
        tv_personal_bank_code_get.setOnClickListener {
            if (!checkPersonalInfo()) {
                return@setOnClickListener
            }
            timeCountUtil.start()

            val personInput = et_person_name.text.toString()
            val personPhone = et_personal_phone.text.toString()
            val personIdCard = et_id_card.text.toString()
            val personBankNo = et_bank_card_code.text.toString()

            // card_type "A", type 0 and wallet_type 2 are fixed. Each image field carries
            // "/"+objectKey after a successful upload, or else the local path.
            val params = mapOf<String, Any>(
                "personal_name" to personInput.trim(),
                "reserved_phone" to personPhone.trim(),
                "card_id" to personIdCard.trim(),
                "card_type" to "A",
                "type" to 0,
                "bank_num" to personBankNo.trim(),
                "ubank_id" to  bankId,
                "sfz_front_img" to  personalPositivePicUrl,
                "sfz_back_img" to  personalNegativePicUrl,
                "bank_card_img" to cardPicUrl,
                "wallet_type" to 2
            )

            presenter.postIdCardCode(params)

        }

        tv_personal_sure.setOnClickListener {
            if (!checkPersonalInfo()) {
                return@setOnClickListener
            }

            // The code is checked here, after the full form check. Example: a filled form with an
            // empty code shows "请输入验证码" and stops.
            val sms = et_personal_sms_code.text.toString()
            if(sms.trim().isBlank()){
                ToastUtils.showCenter(this,"请输入验证码")
                return@setOnClickListener
            }

            // This blocks confirm until a code request has returned a wallet_id.
            if(walletId == -1.toLong()){
                ToastUtils.showCenter(this,"请先获取正确的验证码")
                return@setOnClickListener
            }
            val smsCode = et_personal_sms_code.text.toString()

            // wallet_type 2 matches the value sent with the code request.
            val params = mapOf<String, Any>(
                "wallet_id" to walletId,
                "wallet_type" to 2,
                "sms_code" to smsCode.trim()
            )

            presenter.postPersonalActivate(params)

        }
    }

    //判断信息是否填写
    private fun checkPersonalInfo(): Boolean {
        // Checks run in a fixed order, and the first one that fails shows its toast and returns
        // false. Example: a name is entered but the ID number is blank, so only "请输入身份证号码"
        // appears.
        val personInput = et_person_name.text.toString()
        if (personInput.trim().isBlank()) {
            showToast("请输入真实姓名")
            return false
        }
        val personIdCard = et_id_card.text.toString()
        if (personIdCard.trim().isBlank()) {
            showToast("请输入身份证号码")
            return false
        }
        val personBankNo = et_bank_card_code.text.toString()
        if (personBankNo.trim().isBlank()) {
            showToast("请输入本人提现储蓄卡卡号")
            return false
        }

        val personBankNoCheck = et_bank_card_code.text.toString()
        if (personBankNoCheck.trim().isBlank()) {
            showToast("请输入本人提现储蓄卡卡号")
            return false
        }

        if(bankId.isBlank()){
            showToast("请选择储蓄卡所属银行")
            return false
        }

        val personPhone = et_personal_phone.text.toString()
        if (personPhone.trim().isBlank()) {
            showToast("请输入预留手机号码")
            return false
        }

        // The photo checks test only for non-blank values, so a slot still holding a local path
        // passes.
        if (personalPositivePicUrl.isBlank()) {
            showToast("请上传身份证人像面")
            return false
        }

        if (personalNegativePicUrl.isBlank()) {
            showToast("请上传身份证国徽面")
            return false
        }

        if (cardPicUrl.isBlank()) {
            showToast("请上传储蓄卡正面")
            return false
        }

        return true
    }

    override fun authOCRSuccess(authOCRBean: AuthOCRBean, ocr_type: Int) {
        val ocrData = authOCRBean.data.Data
        // Type 2 selects the bank card branch, and any other type falls back to the recorded ID
        // side. Side 1 has no branch here, so emblem OCR fills no field.
        when (if (ocr_type == 2) 2 else idCardOCRSide) {
            0 -> {
                et_person_name.setText(ocrData.FrontResult.Name)
                // Moves the cursor to the end of the filled text.
                et_person_name.setSelection(ocrData.FrontResult.Name.length)
                et_id_card.setText(ocrData.FrontResult.IDNumber)
                et_id_card.setSelection(ocrData.FrontResult.IDNumber.length)
            }

            2 -> {
                et_bank_card_code.setText(ocrData.CardNumber)
                et_bank_card_code.setSelection(ocrData.CardNumber.length)
            }
        }
    }

    override fun authOCRError(ocr_type: Int) {
        // A failed OCR clears the slot it was run for, so the user has to pick that photo again.
        when (if (ocr_type == 2) 2 else idCardOCRSide) {
            0 -> deletePersonalPositivePic()
            1 -> deletePersonalNegativePic()
            2 -> deleteCardPic()
        }
    }

    override fun idCardCodeSuccess(authActivateBean: AuthActivateBean) {
        ToastUtils.showCenter(this,"发送成功")
        // Storing wallet_id is what lets the confirm button proceed.
        walletId = authActivateBean.data.wallet_id
    }

    //删除认证身份证正面
    private fun deletePersonalPositivePic() {
        // Clearing the path makes the slot pickable again. Loading "" into Glide removes the
        // displayed image.
        personalPositivePicUrl = ""
        Glide.with(this)
            .load("")
            .into(iv_personal_positive_pic)
        iv_personal_positive_pic_delete.visibility = View.GONE
    }

    //删除认证身份证反面
    private fun deletePersonalNegativePic() {
        personalNegativePicUrl = ""
        Glide.with(this)
            .load("")
            .into(iv_personal_negative_pic)
        iv_personal_negative_pic_delete.visibility = View.GONE
    }

    //删除认证储蓄卡
    private fun deleteCardPic() {
        cardPicUrl = ""
        Glide.with(this)
            .load("")
            .into(iv_card_pic)
        iv_card_pic_delete.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy property here builds the timer even if it was never started, and then
        // cancels it.
        timeCountUtil.cancel()
    }

    override fun personalActivateSuccess() {
        // Stores 0 under USER_PERSONAL_STATUS_KEY, opens the result screen with argument 2, and
        // finishes this screen so Back does not return to the form.
        SharePreferencesUtil.putInt(mContext, "USER_PERSONAL_STATUS_KEY",0)
        VerifiedResultActivity.intentActivity(this,2)
        finish()
    }
}
