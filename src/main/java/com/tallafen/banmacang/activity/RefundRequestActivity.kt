/*
 * Collects a refund request for one order and sends it through the presenter. The launching Intent
 * supplies the order id, the amount and, optionally, a type and a refund id. The user picks a
 * reason from a bottom sheet, toggles the refund kind, attaches up to three photos and types an
 * explanation. The confirm button copies these into the single PostRefundBean. If photos are
 * attached, they are uploaded through OssUpPicsUtils first and the returned list goes into
 * refound_img before postOrderRefund runs. orderRefundSuccess then finishes the screen with
 * RESULT_OK.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.PhotoSelectAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.PhotoSelectModel
import com.tallafen.banmacang.bean.PostRefundBean
import com.tallafen.banmacang.contract.RefundRequestContract
import com.tallafen.banmacang.presenter.RefundRequestPresenter
import com.tallafen.banmacang.utils.OssUpPicsUtils
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.PhotoBottomSheetDialog
import com.tallafen.banmacang.widget.RefundCauseBottomSheetDialog
import com.tallafen.picture.PictureSelectorConfig
import com.tallafen.picture.PictureSelectorManager
import com.luck.picture.lib.entity.LocalMedia

class RefundRequestActivity : BaseTitleActivity<RefundRequestContract.RefundRequestPresenter>(),
    RefundRequestContract.RefundRequestView<RefundRequestContract.RefundRequestPresenter> {
    private val refundCauseBottomSheetDialog: RefundCauseBottomSheetDialog by lazy { RefundCauseBottomSheetDialog(this) }
    /**
     * One bean instance serves every submit tap, so the reason and refound_type written earlier by
     * the listeners stay in it.
     */
    private val postRefundBean: PostRefundBean by lazy { PostRefundBean() }
    private val mPhotoAdapter: PhotoSelectAdapter by lazy {
        PhotoSelectAdapter(this, R.layout.item_refund_photo_select_layout)
    }
    private val photoBottomSheetDialog: PhotoBottomSheetDialog by lazy { PhotoBottomSheetDialog(this) }
    private val ossUpPicsUtils: OssUpPicsUtils by lazy { OssUpPicsUtils(this, 1) }
    private var orderId = ""
    private var amountPrice = "0.00"
    /**
     * Sent as the bean's type field, which is separate from refound_type set by switchRefundCause.
     */
    private var refundType = "1"
    private var refundId = ""
    /**
     * Shared by the picker result callback, the adapter and the upload; the album limit is
     * computed from its size.
     */
    var imageList: MutableList<PhotoSelectModel> = ArrayList()
    companion object {
        // Adds no type or id extras, so initView falls back to type "1" and an empty refundId,
        // which orderRefundSuccess treats as a new request.
        fun intentActivity(mContext: Context, orderId: String, amountPrice: String) =
            Intent(mContext, RefundRequestActivity::class.java).apply {
                putExtra("ORDER_ID", orderId)
                putExtra("RE_FOUND_AMOUNT", amountPrice)
            }

        // With a non-blank refundId, a successful submit finishes without opening the details
        // screen.
        fun intentActivity(mContext: Context, orderId: String, amountPrice: String, refundType: String, refundId: String) =
            Intent(mContext, RefundRequestActivity::class.java).apply {
                putExtra("ORDER_ID", orderId)
                putExtra("RE_FOUND_AMOUNT", amountPrice)
                putExtra("RE_FOUND_TYPE", refundType)
                putExtra("RE_FOUND_ID", refundId)
            }
    }
    override fun setContentView(): Int {
        return R.layout.app_activity_refund_request
    }

    override fun initView() {
        setHeadTitle("申请退款")
        orderId = intent.getStringExtra("ORDER_ID") ?: ""
        // A missing extra gives "" rather than the field's "0.00", so the label shows only the
        // currency sign.
        amountPrice = intent.getStringExtra("RE_FOUND_AMOUNT") ?: ""
        refundType = intent.getStringExtra("RE_FOUND_TYPE") ?: "1"
        refundId = intent.getStringExtra("RE_FOUND_ID") ?: ""
        findViewById<TextView>(R.id.et_refund_request_money).text = "¥ ${amountPrice}（订单实付金额）"
        //退款图片列表view
        val rvRefundImg = findViewById<RecyclerView>(R.id.rv_refund_request_img)
        rvRefundImg.adapter = mPhotoAdapter
        rvRefundImg.layoutManager = GridLayoutManager(mContext, 3)
        //退款原因选择
        findViewById<LinearLayout>(R.id.ll_refund_request_cause).setOnClickListener {
            refundCauseBottomSheetDialog.show()
        }
        findViewById<TextView>(R.id.tv_refund_request_type_no).setOnClickListener { switchRefundCause(1) }
        findViewById<TextView>(R.id.tv_refund_request_type_yes).setOnClickListener { switchRefundCause(2) }
        // The dialog reports a display name and an id; the id goes into the bean and the name into
        // the text view that the submit check reads.
        refundCauseBottomSheetDialog.setRefundCauseListener { name, id ->
            postRefundBean.refound_reason = id
            findViewById<TextView>(R.id.et_refund_request_cause).text = name
        }
        findViewById<TextView>(R.id.tv_refund_request_determine).setOnClickListener {
            // Validation reads the shown reason text, not the bean, so a reason counts as chosen
            // only once the listener has filled that view.
            if (StringUtil.isBlank(findViewById<TextView>(R.id.et_refund_request_cause).text.toString())){
                ToastUtils.showCenter(this, "请选择退款原因")
                return@setOnClickListener
            }
            // These fields are overwritten on every tap, so edits made between taps are picked up.
            postRefundBean.order_id = orderId
            postRefundBean.refound_amount = amountPrice
            postRefundBean.refound_info = findViewById<EditText>(R.id.et_refund_request_explanation).text.toString()
            postRefundBean.type = refundType
            postRefundBean.id = refundId
            if (imageList.size > 0) {
                ossUpPicsUtils.upOssStart(imageList.map { it.imagePath })
                // The finish callback receives the uploaded results. Clearing first keeps results
                // from an earlier tap from piling up in refound_img.
                ossUpPicsUtils.ossFinish {
                    postRefundBean.refound_img.clear()
                    postRefundBean.refound_img.addAll(it)
                    presenter.postOrderRefund(postRefundBean)
                }
            } else {
                presenter.postOrderRefund(postRefundBean)
            }
        }
    }

    override fun initData() {
        presenter = RefundRequestPresenter(this)
        //相册功能
        mPhotoAdapter.isClick = true
        mPhotoAdapter.setSelectMax(3)
        // Only position 0 opens the camera/album sheet; any other position just refreshes the
        // grid.
        mPhotoAdapter.onAddPick { position, v ->
            if (position == 0) {
                photoBottomSheetDialog.show()
            } else {
                mPhotoAdapter.notifyDataSetChanged()
            }
        }

        //选择拍照或相册
        val pictureSelectorConfig = PictureSelectorConfig.Builder()
            .setAspectRatioX(16)
            .setAspectRatioY(9)
            .setMaxSelectNum(3)// 能选择图片数量
            .setCropCircular(false)
            .create();
        photoBottomSheetDialog.setPhotoDialogListener(object : PhotoBottomSheetDialog.OnPhotoDialogListener {
            override fun onCamera() {
                PictureSelectorManager(pictureSelectorConfig).startCameraPicture(this@RefundRequestActivity)
            }

            override fun onPhoto() {
                // Requests only the remaining slots, e.g. one photo already held gives 3 - 1 = 2.
                // The camera path passes no such count.
                PictureSelectorManager(pictureSelectorConfig)
                    .startPhotoAlbum(this@RefundRequestActivity, 3 - imageList.size)
            }
        })
        // Each picked item contributes one path: compressPath if compressed, else realPath, unless
        // that is null or blank, in which case path is used.
        photoResultCallBack { localImages ->
            for (index in localImages.indices) {
                imageList.add(
                    PhotoSelectModel(
                        if (localImages[index].isCompressed) {
                            localImages[index].compressPath
                        } else {
                            if (localImages[index].realPath.isNullOrBlank()) {
                                localImages[index].path
                            } else {
                                localImages[index].realPath
                            }
                        }, false, ""
                    )
                )
            }
            // The whole accumulated list is handed over again after appending, then the grid is
            // redrawn.
            mPhotoAdapter.setData(imageList)
            mPhotoAdapter.notifyDataSetChanged()
        }
    }

    //切换退款类型
    private fun switchRefundCause(refundType: Int) {
        // The selected icon goes on the tapped option and the unselected icon on the other, so
        // exactly one appears chosen.
        val drawable = ContextCompat.getDrawable(this, R.mipmap.icon_oval_yellow_select)
        val drawableNo = ContextCompat.getDrawable(this, R.mipmap.icon_oval_yellow_unselect)
        when (refundType) {
            1 -> {
                findViewById<TextView>(R.id.tv_refund_request_type_no).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                findViewById<TextView>(R.id.tv_refund_request_type_yes).setCompoundDrawablesWithIntrinsicBounds(drawableNo, null, null, null)
            }
            2 -> {
                findViewById<TextView>(R.id.tv_refund_request_type_no).setCompoundDrawablesWithIntrinsicBounds(drawableNo, null, null, null)
                findViewById<TextView>(R.id.tv_refund_request_type_yes).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        }
        // Stored as text, e.g. 2 becomes "2". Until either option is tapped, this screen never
        // sets refound_type.
        postRefundBean.refound_type = "$refundType"
    }

    override fun orderRefundSuccess() {
        ToastUtils.showCenter(this, "提出申请成功，等待商家处理")
        // A blank refundId marks a new request, so the details screen opens for this order with 0.
        // Both branches then return RESULT_OK and close.
        if (StringUtil.isBlank(refundId)) {
            //新添加的退款
            mContext.startActivity(RefundDetailsActivity.intentActivity(mContext, orderId, 0))
        }
        setResult(Activity.RESULT_OK)
        finish()
    }
}
