/*
 * Collects shipping details for one order (ship date, carrier, tracking number, remark and an
 * optional photo) and submits them through the presenter. Callers start it with intentActivity,
 * which packs the order id and goods id list into extras that initData reads back. initListener
 * wires the date picker, carrier dialog, QR scanner and photo picker into the fields below. The
 * confirm button validates the form, uploads a photo to OSS first if one is set and sends inside
 * that callback, or otherwise sends at once. On success, sucessSend posts an EventBus event and
 * closes the screen.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.SendGoodsPostBean
import com.tallafen.banmacang.contract.LogisticInfoContract
import com.tallafen.banmacang.presenter.LogisticInfoPresenter
import com.tallafen.banmacang.utils.OssUpPicsUtils
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.utils.avoidonresult.ActivityResultInfo
import com.tallafen.banmacang.widget.SelectTransCompanyBottomDialog
import com.tallafen.banmacang.widget.TimePickDialog
import com.tallafen.picture.PictureSelectorConfig
import com.tallafen.picture.PictureSelectorManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_logistic_info.*
import org.greenrobot.eventbus.EventBus

/**
 * 填写物流信息
 */
class LogisticInfoActivity : BaseTitleActivity<LogisticInfoContract.LogisticInfoPresenter>(),
        LogisticInfoContract.LogisticInfoView<LogisticInfoContract.LogisticInfoPresenter> {
    private val timePickDialog: TimePickDialog by lazy {
        TimePickDialog(this, false)
    }
    private val transCompanyBottomDialog: SelectTransCompanyBottomDialog by lazy {
        SelectTransCompanyBottomDialog(this)
    }
    private var orderId: String? = null
    /**
     * Ship time in seconds, set only by the date picker callback; it stays null until a date is
     * picked.
     */
    private var time: Long? = null
    private var companyName: String? = null
    /**
     * Carrier code from the company dialog; the value "NO_CODE" hides the tracking-number group
     * and removes the tracking-number check in isVaild.
     */
    private var code: String? = null
    private var trackingNum: String? = null
    /**
     * Local path of the chosen photo. A blank value means submission sends an empty image list and
     * skips the upload.
     */
    private var logisticPath: String? = null
    private var idGoodsList: List<String>? = null
    override fun initView() {
        setHeadTitle("填写物流信息")
        setTitleMainBackground(R.color.cl_FFFFFF)
    }

    override fun initData() {
        // A missing extra becomes an empty string rather than null.
        orderId = intent.getStringExtra("ORDER_ID") ?: ""
        // Unchecked cast; this is null when the caller passed no list.
        idGoodsList = intent.getSerializableExtra("DATA") as List<String>?
        presenter = LogisticInfoPresenter(this@LogisticInfoActivity)
    }

    override fun initListener() {
        super.initListener()
        timePickDialog.setTimePickListener {
            // Milliseconds become seconds for the request, e.g. 1700000000123 ms gives 1700000000.
            // The label is still formatted from the millisecond value.
            time = it.time / 1000
            tv_time.text = StringUtil.timesOvalYMD(it.time.toString())
        }
        tv_company.setOnClickListener {
            transCompanyBottomDialog.show()
        }
        transCompanyBottomDialog.transCompanyCallBack { company_name, companyCode ->
            companyName = company_name
            code = companyCode
            // Only the exact "NO_CODE" string hides the group; any other code, including null,
            // shows it.
            if (code == "NO_CODE") {
                group.visibility = View.GONE
            } else {
                group.visibility = View.VISIBLE
            }
            tv_company.text = companyName
        }
        tv_time.setOnClickListener {
            timePickDialog.show()
        }
        iv_scan_right.setOnClickListener {
            // The subscription is registered with addDisposable. Results pass the filter only when
            // the scanner returns RESULT_OK, so a cancelled scan does nothing.
            addDisposable(
                    getAvoidOnResult()
                            .startForResult(Intent(this@LogisticInfoActivity, QRCodeScanActivity::class.java))
                            .filter { info: ActivityResultInfo ->
                                info.resultCode == RESULT_OK
                            }.subscribe { info: ActivityResultInfo ->
                                val string: String? = info.data.getStringExtra("QR_CODE")
                                // orEmpty turns a null extra into "", so both null and empty
                                // results reach the failure toast, while a non-empty code fills
                                // the tracking field.
                                string.orEmpty()
                                        .takeIf { code: String -> code.isNotEmpty() }
                                        ?.let { code: String -> et_code.setText(code) }
                                        ?: ToastUtils.showCenter(this, "扫描失败,请对准后重试")
                            }
            )
        }
        iv_add_logistics.setOnClickListener {
            showBottomDialog(1)
        }
        iv_logistics_delete.setOnClickListener {
            // Restores the placeholder, shows the hint title, hides the delete icon and clears the
            // path, so a later submit takes the no-upload branch.
            Glide.with(this).load(R.mipmap.logistics_addpic).into(iv_add_logistics)
            tv_add_logistics_title.visibility = View.VISIBLE
            iv_logistics_delete.visibility = View.INVISIBLE
            logisticPath = ""
        }
        // Only the first picked item is used, which matches the selector config's limit of one.
        // The compressed path is preferred when the item was compressed. With an empty list the
        // previous path is reloaded unchanged.
        photoResultCallBack { list ->
            if (!list.isNullOrEmpty()) {
                logisticPath = if (list[0].isCompressed) {
                    list[0].compressPath
                } else {
                    list[0].path
                }
            }
            Glide.with(this).load(logisticPath).into(iv_add_logistics)
            tv_add_logistics_title.visibility = View.INVISIBLE
            iv_logistics_delete.visibility = View.VISIBLE
        }
        //上传OSS回调
        tv_sure.setOnClickListener {
            // Both branches build the same request; they differ only in whether imageList holds an
            // uploaded URL.
            if (isVaild()) {
                val imageList = ArrayList<String>()
                if (!StringUtil.isBlank(logisticPath)) {
                    ossUpPicsUtils.upSingleStart(logisticPath)
                    // The send happens inside the upload callback. An empty result list shows a
                    // toast and returns without sending, leaving the screen open for another try.
                    ossUpPicsUtils.ossFinish { list ->
                        if (list.size == 0) {
                            showToast("图片上传失败请更换图片，重新上传")
                            return@ossFinish
                        }
                        imageList.add(list[0])
                        val logisticTime = time.toString()
                        val logisticCode = et_code.text.toString().trim()
                        val logisticRemark = et_mark.text.toString().trim()
                        presenter.sendGoods(SendGoodsPostBean(logisticTime, companyName, code, logisticCode, logisticRemark,
                                orderId, idGoodsList, imageList))
                    }
                } else {
                    val logisticTime = time.toString()
                    val logisticCode = et_code.text.toString().trim()
                    val logisticRemark = et_mark.text.toString().trim()
                    presenter.sendGoods(SendGoodsPostBean(logisticTime, companyName, code, logisticCode, logisticRemark,
                            orderId, idGoodsList, imageList))
                }
            }
        }

    }

    /**
     * 校验
     */
    private fun isVaild(): Boolean {
        // Checks run in order: time label, company label, then tracking number. The first blank
        // field shows its toast and returns false from isVaild through the apply block.
        tv_time.text.toString().isBlank().apply {
            if (this) {
                showToast(getString(R.string.plz_select_send_goods_time))
                return false
            }
        }
        tv_company.text.toString().isBlank().apply {
            if (this) {
                showToast(getString(R.string.plz_select_logistic_company))
                return false
            }
        }

        // A null code, meaning no company was picked, still counts as different from "NO_CODE",
        // but the company check above has already stopped that case.
        if ("NO_CODE" != code) {
            et_code.text.toString().isBlank().apply {
                if (this) {
                    showToast(getString(R.string.plz_input_logisitc_code))
                    return false
                }
            }
        }

        return true
    }

    override fun sucessSend() {
        showToast(getString(R.string.send_goods_sucess))
        // Other screens subscribed to EventBus receive this plain string as the shipping-success
        // signal.
        EventBus.getDefault().post("SEND_GOODS_SUCESS")
        finish()
    }

    private val bottomDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(this)
    }
    private val ossUpPicsUtils: OssUpPicsUtils by lazy {
        OssUpPicsUtils(this)
    }
    /**
     * Square 1:1 crop with a single selectable picture, shared by both camera and album launches.
     */
    private val config = PictureSelectorConfig.Builder()
            .setAspectRatioX(1)
            .setAspectRatioY(1)
            .setMaxSelectNum(1)
            .create()

    /**
     * The lazily created dialog is reused, and its content view is re-inflated on every call.
     * maxSize only reaches the album picker; the camera path ignores it.
     */
    private fun showBottomDialog(maxSize: Int) {

        val view = LayoutInflater.from(this).inflate(R.layout.dialog_photo_select, null)
        bottomDialog.setCanceledOnTouchOutside(false)
        bottomDialog.setContentView(view)

        val cameraTv = view.findViewById<TextView>(R.id.tv_camera)
        val photoTv = view.findViewById<TextView>(R.id.tv_photo)
        val cancleTv = view.findViewById<TextView>(R.id.tv_cancle)

        cameraTv.setOnClickListener {
            PictureSelectorManager(config).startCameraPicture(this)
            bottomDialog.dismiss()
        }
        photoTv.setOnClickListener {
            PictureSelectorManager(config).startPhotoAlbum(this, maxSize)
            bottomDialog.dismiss()
        }
        cancleTv.setOnClickListener {
            bottomDialog.dismiss()
        }
        bottomDialog.show()
    }

    override fun setContentView(): Int = R.layout.activity_logistic_info
    companion object {
        /**
         * Entry point: the extra keys must match those read in initData.
         */
        fun intentActivity(context: Context, orderGoodsIdList: List<String>?, orderId: String?) {
            val intent = Intent(context, LogisticInfoActivity::class.java)
            intent.putExtra("ORDER_ID", orderId)
            // The cast needs the runtime list to be Serializable, such as an ArrayList; null
            // passes through as no extra value.
            intent.putExtra("DATA", orderGoodsIdList as Serializable?)
            context.startActivity(intent)
        }
    }
}
