/*
 * Screen where the store turns down a refund request, taking a required reason and up to three
 * photos, then sending the rejection through the presenter. Camera or album results from the
 * bottom-sheet dialog are turned into paths, appended to imageList and shown by the grid adapter.
 * On submit, the order and refund ids from the launching Intent go into postShopRefundBean with
 * status "3". If there are photos, they are uploaded first and the ossFinish result fills
 * store_refuse_img before putOrderRefundData runs. The submit button stays disabled while a
 * request is pending and is re-enabled only on error.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.PhotoSelectAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.PhotoSelectModel
import com.tallafen.banmacang.bean.PostShopRefundBean
import com.tallafen.banmacang.contract.RefundAgreeContract
import com.tallafen.banmacang.presenter.RefundAgreePresenter
import com.tallafen.banmacang.utils.OssUpPicsUtils
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.PhotoBottomSheetDialog
import com.tallafen.picture.PictureSelectorConfig
import com.tallafen.picture.PictureSelectorManager

class RefundDisagreeActivity : BaseTitleActivity<RefundAgreeContract.RefundAgreePresenter>(),
    RefundAgreeContract.RefundAgreeView<RefundAgreeContract.RefundAgreePresenter> {

    private val photoBottomSheetDialog by lazy { PhotoBottomSheetDialog(this) }
    private val mPhotoAdapter by lazy { PhotoSelectAdapter(this, R.layout.item_refund_photo_select_layout) }
    var imageList = mutableListOf<PhotoSelectModel>()
    /**
     * A missing extra becomes an empty string, so the request is still built, just with a blank
     * id.
     */
    private val orderId by lazy { intent.getStringExtra("ORDER_ID")?:"" }
    private val refundId by lazy { intent.getStringExtra("RE_FOUND_ID")?:"" }
    private val ossUpPicsUtils by lazy { OssUpPicsUtils(this, 1) }
    /**
     * One bean is reused for every submit tap: its fields are overwritten each time, and
     * store_refuse_img is cleared before refilling so a retry does not double the images.
     */
    private val postShopRefundBean=PostShopRefundBean()

    override fun initView() {
        setHeadTitle("不同意退款")
        val recyclerView = findViewById<RecyclerView>(R.id.rv_refund_disagree)
        recyclerView.adapter = mPhotoAdapter
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        // 设置图片是否可以点击
        mPhotoAdapter.isClick = true
        // 设置最多选中图片数
        mPhotoAdapter.setSelectMax(3)
        // Position 0 opens the camera/album dialog; any other tapped position only redraws the
        // grid.
        mPhotoAdapter.onAddPick { position, photoSelectModel ->
            if (position == 0) {
                // 展示拍照/相册弹窗
                photoBottomSheetDialog.show()
            } else {
                mPhotoAdapter.notifyDataSetChanged()
            }
        }
        // 选择图片的配置信息
        val config = PictureSelectorConfig.Builder().setAspectRatioX(16).setAspectRatioY(9).setMaxSelectNum(3).setCropCircular(false).create()
        photoBottomSheetDialog.setPhotoDialogListener(object :
            PhotoBottomSheetDialog.OnPhotoDialogListener {
            override fun onCamera() {
                PictureSelectorManager(config).startCameraPicture(this@RefundDisagreeActivity)
            }

            override fun onPhoto() {
                // The album limit is the number of free slots, e.g. with one photo already picked,
                // 3 - 1 = 2 more may be chosen.
                PictureSelectorManager(config).startPhotoAlbum(this@RefundDisagreeActivity, 3-imageList.size)
            }
        })

        photoResultCallBack {
            for (i in 0 until it.size) {
                // Compressed path wins first, then the plain path when realPath is null or blank,
                // otherwise realPath.
                val imagePath = when {
                    it[i].isCompressed -> { //判断该图片是否被压缩过，若true，则使用该图片的压缩后路径。
                        it[i].compressPath
                    }
                    it[i].realPath.isNullOrBlank()-> {//该图片没有真实路径，则使用该图片的路径。
                        it[i].path
                    }
                    else -> { //使用该图片的真实路径。
                        it[i].realPath
                    }
                }

                // Picks are appended rather than replacing earlier ones, so the full accumulated
                // list is handed to the adapter below.
                imageList.add(PhotoSelectModel(imagePath, false, ""))
            }
            mPhotoAdapter.setData(imageList)
            mPhotoAdapter.notifyDataSetChanged()
        }

        findViewById<TextView>(R.id.tv_refund_disagree_submit).setOnClickListener {
            // A blank reason stops the submit with a toast before any field is set or upload
            // begins.
            if (StringUtil.isBlank(findViewById<EditText>(R.id.tv_refund_disagree_address).text.toString())){
                ToastUtils.showCenter(mContext, "请输入退款原因")
                return@setOnClickListener
            }
            postShopRefundBean.order_id=orderId
            postShopRefundBean.id=refundId
            postShopRefundBean.status="3"
            postShopRefundBean.store_refuse_reason=findViewById<EditText>(R.id.tv_refund_disagree_address).text.toString()
            if (imageList.size>0) {
                // Disabled before the upload starts so a second tap cannot launch another upload
                // while this one runs.
                findViewById<TextView>(R.id.tv_refund_disagree_submit).isEnabled = false
                ossUpPicsUtils.upOssStart(imageList.map { it.imagePath })
                ossUpPicsUtils.ossFinish {
                    postShopRefundBean.store_refuse_img.clear()
                    postShopRefundBean.store_refuse_img.addAll(it)
                    putOrderRefundData()
                }
            }else{
                putOrderRefundData()
            }
        }
    }

    /**
     * Both paths end here; the presenter answers through putOrderRefundSuccess or
     * putOrderRefundError.
     */
    fun putOrderRefundData(){
        findViewById<TextView>(R.id.tv_refund_disagree_submit).isEnabled = false
        presenter.putOrderRefund(postShopRefundBean)
    }


    override fun initData() {
        presenter = RefundAgreePresenter(this)
    }

    override fun setContentView(): Int {
        return R.layout.app_activity_refund_disagree_layout
    }

    companion object {
        /**
         * The extra keys must match the ones read by orderId and refundId, or both fall back to
         * empty strings.
         */
        fun intentActivity(mContext: Context,orderId:String,refundId:String): Intent {
            return Intent(mContext, RefundDisagreeActivity::class.java)
                .putExtra("ORDER_ID",orderId)
                .putExtra("RE_FOUND_ID",refundId)
        }
    }

    override fun putOrderRefundSuccess() {
        ToastUtils.showCenter(this, "操作成功")
        // RESULT_OK tells the launching screen that the rejection went through.
        setResult(RESULT_OK)
        finish()
    }

    override fun putOrderRefundError() {
        // Re-enabling allows a retry with the same bean contents already filled in.
        findViewById<TextView>(R.id.tv_refund_disagree_submit).isEnabled = true
    }
}
