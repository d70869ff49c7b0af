/*
 * Lets the user report exceptions for the goods of one order. It loads the order's goods list,
 * shows each item in a list where images can be added, uploads picked photos to OSS and, on
 * confirm, posts each item's id, status and images. The flow runs from initView (request with
 * diff_type 1), to sucessList (seeds each item's localImage with received images flagged false),
 * to an item tap (stores itemPosition and opens the photo dialog), to the photo callback (uploads
 * and appends to that item), to tv_sure (builds ExceptionPostBean), to sucessImport (EventBus post
 * and finish). itemPosition and data are the shared state that ties the tap, the dialog and the
 * upload result together.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.CheckExceptionAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.AskListBean
import com.tallafen.banmacang.bean.AskListGoods
import com.tallafen.banmacang.bean.ExceptionData
import com.tallafen.banmacang.bean.ExceptionPostBean
import com.tallafen.banmacang.bean.PhotoSelectModel
import com.tallafen.banmacang.contract.CheckExceptionContract
import com.tallafen.banmacang.presenter.CheckExceptionPresenter
import com.tallafen.banmacang.utils.OssUpPicsUtils
import com.tallafen.picture.PictureSelectorConfig
import com.tallafen.picture.PictureSelectorManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.greenrobot.eventbus.EventBus

/**
 *Description: 异常提报
 */
class CheckExceptionActivity : BaseTitleActivity<CheckExceptionContract.CheckExceptionPresenter>(),
    CheckExceptionContract.CheckExceptionView<CheckExceptionContract.CheckExceptionPresenter> {


    companion object {
        /**
         * orderId may be null, and initView turns it into an empty string. isClick sets both the
         * adapter's editability and the confirm button's visibility, and defaults to true when the
         * extra is missing.
         */
        fun intentActivity(context: Context, orderId: String?, fromType: Int,isClick:Boolean) {
            val intent = Intent(context, CheckExceptionActivity::class.java)
            intent.putExtra("ORDER_ID", orderId)
            intent.putExtra("FROM_TYPE", fromType)
            intent.putExtra("GOODS_OPTION", isClick)
            context.startActivity(intent)
        }
    }

    override fun setContentView(): Int = R.layout.activity_check_exception
    private val bottomDialog: BottomSheetDialog by lazy { BottomSheetDialog(this) }

    private var fromType = 0

    //请求所需订单号
    private lateinit var orderId: String
    private val mAdapter: CheckExceptionAdapter by lazy { CheckExceptionAdapter(this) }

    //拍照相关
    private val config = PictureSelectorConfig.Builder().setAspectRatioX(1).setAspectRatioY(1)
        .setMaxSelectNum(1)
        .create()

    private val ossUpPicsUtils by lazy {
        OssUpPicsUtils(this)
    }

    override fun initView() {
        setHeadTitle(getString(R.string.check_exception))
        presenter = CheckExceptionPresenter(this)
        fromType = intent.getIntExtra("FROM_TYPE", 0)
        val clickable = intent.getBooleanExtra("GOODS_OPTION", true)
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = mAdapter
        mAdapter.isClick = clickable
        findViewById<TextView>(R.id.tv_sure).isVisible = clickable
        //开始请求接口
        orderId = intent.getStringExtra("ORDER_ID").orEmpty()
        presenter.getList(
            mapOf<String, String>(
                "order_id" to orderId,
                "diff_type" to "1"
            )
        )
        //选图后上传图片
        photoResultCallBack {
            val upList = ArrayList<PhotoSelectModel>()
            if (!it.isNullOrEmpty()) {
                // Uploads the compressed file when the picker compressed it, otherwise the
                // original path. An empty result list is treated as a failed upload.
                ossUpPicsUtils.upOssStart(it.map { if (it.isCompressed) it.compressPath else it.path })
                ossUpPicsUtils.ossFinish { oss ->
                    if (oss.size == 0) {
                        showToast("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\u8bf7\u66f4\u6362\u56fe\u7247\uff0c\u91cd\u65b0\u4e0a\u4f20")
                    } else {
                        // Pairs the i-th returned path with the i-th selected photo and keeps the
                        // local path for display. Uploaded entries are flagged true, unlike the
                        // server images seeded with false in sucessList.
                        oss.forEachIndexed { index, s ->
                            upList.add(
                                PhotoSelectModel(
                                    s,
                                    true,
                                    if (it[index].isCompressed) it[index].compressPath else it[index].path
                                )
                            )
                        }
                        // Appends to the item the user last tapped, so the adapter callback must
                        // have set itemPosition before the picker returned.
                        data?.get(itemPosition)?.localImage!!.addAll(upList)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            //判断图片
            if (data?.any { it.localImage.isNullOrEmpty() } == true) {
                showToast(getString(R.string.plz_up_image))
                return@setOnClickListener
            }
            //接口请求
            postExceptionList.clear()
            data?.forEach {
                val id = it.id
                val status = it.status
                val imgUrls = it.localImage
                postExceptionList.add(ExceptionData(id, status, imgUrls.map { it.imagePath }))
            }
            presenter.postExcetion(ExceptionPostBean(orderId, postExceptionList))
        }

        //条目点击回调
        mAdapter.addCallBack {
            itemPosition = it
            //点击上传
            showBottomDialog(6 - data?.get(itemPosition)?.localImage?.size!!)
        }
    }

    override fun initData() {

    }

    override fun sucessImport() {
        showToast(getString(R.string.import_sucess))
        //发送EventBus
        EventBus.getDefault().post("IMPORT_EXCEPTION_SUCESS")
        finish()
    }

    private var data: List<AskListGoods>? = null
    /**
     * Replaces data as a whole, so images added before a reload are dropped.
     */
    override fun sucessList(askListBean: AskListBean?) {
        data = askListBean?.data?.goods_list
        data?.forEach {
            val uploadImg = ArrayList<PhotoSelectModel>()
            it.receive_img?.forEach { img ->
                uploadImg.add(PhotoSelectModel(img, false, ""))
            }
            it.localImage = uploadImg
        }
        mAdapter.setDataList(data)
    }

    /**
     * Stays -1 until an item is tapped.
     */
    private var itemPosition = -1
    private val postExceptionList = ArrayList<ExceptionData>()

    /**
     * Reuses the single lazily created BottomSheetDialog and inflates a fresh content view on each
     * call. Each option dismisses the dialog, and the camera option does not use maxSize.
     */
    private fun showBottomDialog(maxSize: Int) {
        val view = LayoutInflater.from(this).inflate(
            R.layout.dialog_photo_select,
            null
        )
        bottomDialog.setCanceledOnTouchOutside(false)
        bottomDialog.setContentView(view)
        val tvCamera = view.findViewById<TextView>(R.id.tv_camera)
        val tvPhoto = view.findViewById<TextView>(R.id.tv_photo)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancle)
        tvCamera.setOnClickListener {
            PictureSelectorManager(config).startCameraPicture(this)
            bottomDialog.dismiss()
        }
        tvPhoto.setOnClickListener {
            PictureSelectorManager(config).startPhotoAlbum(this, maxSize)
            bottomDialog.dismiss()
        }
        tvCancel.setOnClickListener {
            bottomDialog.dismiss()
        }
        bottomDialog.show()
    }
}
