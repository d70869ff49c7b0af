/*
 * Lets the user rate an order's goods and attach photos, or view a rating that was already saved,
 * depending on the EVALUATION_TYPE extra. initData creates the presenter and requests either the
 * order's goods (type 0) or the saved comment (type 1). The presenter calls back into
 * commentGoodsDetails or commentDetailsSuccess, which set commentDetailsData and fill the adapter
 * and the rating bars. Tapping an item stores itemPosition and opens the photo dialog, so picked
 * and uploaded photos are attached to that item. Submitting adds the order and store ids and posts
 * the whole commentDetailsData, and the button stays disabled until success finishes the screen or
 * an error re-enables it.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.OrderEvaluationAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CommentDetail
import com.tallafen.banmacang.bean.CommentDetailsBean
import com.tallafen.banmacang.bean.CommentDetailsData
import com.tallafen.banmacang.bean.CommentGoodsDetails
import com.tallafen.banmacang.bean.PhotoSelectModel
import com.tallafen.banmacang.contract.OrderEvaluationContract
import com.tallafen.banmacang.presenter.OrderEvaluationPresenter
import com.tallafen.banmacang.utils.OssUpPicsUtils
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.PhotoBottomSheetDialog
import com.tallafen.picture.PictureSelectorConfig
import com.tallafen.picture.PictureSelectorManager

import kotlinx.android.synthetic.main.app_activity_order_evaluation.*

/**
 * @file：OrderEvaluationActivity
 * @package name：com.tallafen.banmacang.activity
 * @desc: 订单评价
 */
class OrderEvaluationActivity
    :
    BaseTitleActivity<OrderEvaluationContract.OrderEvaluationPresenter>(),
    OrderEvaluationContract.OrderEvaluationView<OrderEvaluationContract.OrderEvaluationPresenter> {

    // Reports taps on an item's add-photo action through addCallBack, which is wired up in
    // initView.
    private val orderEvaluationAdapter by lazy {
        OrderEvaluationAdapter(this)
    }
    private val photoBottomSheetDialog by lazy {
        PhotoBottomSheetDialog(this)
    }
    // Set only by the two presenter callbacks, so the listeners check isInitialized in case they
    // fire before data has arrived.
    lateinit var commentDetailsData: CommentDetailsData
    // Stays -1 until the adapter callback sets it; it is the index into commentDetailsData.comment
    // used by the photo callback and by onPhoto.
    var itemPosition = -1

    // A missing extra falls back to an empty string; the ids are only copied into the data when it
    // is submitted.
    private val orderId: String by lazy {
        intent.getStringExtra("ORDER_ID") ?: ""
    }
    private val storeId: String by lazy {
        intent.getStringExtra("STORE_ID") ?: ""
    }
    // 0 means write a new evaluation, 1 means view an existing one; initView and initData both
    // branch on it.
    private val evaluationType: Int by lazy {
        intent.getIntExtra("EVALUATION_TYPE", 0)
    }
    private val ossUpPicsUtils: OssUpPicsUtils by lazy {
        OssUpPicsUtils(this, 1)
    }

    override fun setContentView(): Int {
        return R.layout.app_activity_order_evaluation
    }

    override fun initView() {
        when (evaluationType) {
            0 -> {
                setHeadTitle("评价")
            }
            else -> {
                setHeadTitle("查看评价")
            }
        }
        rv_order_evaluation.layoutManager = LinearLayoutManager(mContext)
        rv_order_evaluation.adapter = orderEvaluationAdapter
        rv_order_evaluation.isNestedScrollingEnabled = false
        rv_order_evaluation.setHasFixedSize(true)
        rv_order_evaluation.isFocusableInTouchMode = false

        // Shared by the camera and album actions: 16:9 aspect ratio, square-cornered rather than
        // circular crop, and at most 3 selections.
        val selector = PictureSelectorConfig.Builder()
            .setAspectRatioX(16)
            .setAspectRatioY(9)
            .setMaxSelectNum(3)
            .setCropCircular(false)
            .create()

        photoResultCallBack { result ->
            val listPhoto = arrayListOf<PhotoSelectModel>()
            if (result != null && result.isNotEmpty()) {
                // Picks one local path per result: the compressed path if compressed, else
                // realPath when not blank, else path. For example, an uncompressed result with a
                // blank realPath uses path.
                val selectList =
                    result.map { if (it.isCompressed) it.compressPath else if (!it.realPath.isNullOrBlank()) it.realPath else it.path }
                // Starts the upload before the finish callback is registered; ossFinish then
                // receives the uploaded paths.
                ossUpPicsUtils.upOssStart(selectList)

                ossUpPicsUtils.ossFinish {
                    // img and localImage below are both appended to, not cleared.
                    commentDetailsData.comment[itemPosition].img.addAll(it)
                    // Pairs by index, so the i-th uploaded path is matched with the i-th local
                    // path in selectList.
                    for (i in it.indices) {
                        listPhoto.add(PhotoSelectModel(it[i], false, selectList[i]))
                    }
                    commentDetailsData.comment[itemPosition].localImage.addAll(listPhoto)
                    orderEvaluationAdapter.notifyDataSetChanged()
                }
            }
        }
        // The position is saved before the dialog opens because the dialog's actions and the later
        // photo result both read itemPosition.
        orderEvaluationAdapter.addCallBack { position ->
            this.itemPosition = position
            photoBottomSheetDialog.show()
        }
        photoBottomSheetDialog.setPhotoDialogListener(object :
            PhotoBottomSheetDialog.OnPhotoDialogListener {
            override fun onCamera() {
                PictureSelectorManager(selector).startCameraPicture(this@OrderEvaluationActivity)
            }

            // Limits the album to the free slots out of 3. For example, an item with 1 photo
            // already attached allows 2 more.
            override fun onPhoto() {
                PictureSelectorManager(selector).startPhotoAlbum(
                    this@OrderEvaluationActivity, 3 - commentDetailsData.comment[itemPosition].localImage.size
                )
            }
        })

        // Ignored until data has loaded; otherwise it copies in the ids from the intent and posts
        // the whole object.
        tv_order_evaluation_submit_btn.setOnClickListener {
            if (!::commentDetailsData.isInitialized) return@setOnClickListener
            commentDetailsData.order_id = orderId
            commentDetailsData.store_id = storeId
            // Prevents a second submit while the request is running; orderCommentError re-enables
            // the button.
            tv_order_evaluation_submit_btn.isEnabled = false
            presenter.postOrderComment(commentDetailsData)
        }

        // The label always follows the bar as a number followed by 分, but the score is stored only
        // once data exists. Description maps to product_score, attitude to service_score and speed
        // to delivery_score.
        rb_order_evaluation_description.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            tv_order_evaluation_description_num.text = "${rating}分"
            if (!::commentDetailsData.isInitialized) return@setOnRatingChangeListener
            commentDetailsData.product_score = rating
        }

        rb_order_evaluation_attitude.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            tv_order_evaluation_attitude_num.text = "${rating}分"
            if (!::commentDetailsData.isInitialized) return@setOnRatingChangeListener
            commentDetailsData.service_score = rating
        }

        rb_order_evaluation_speed.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            tv_order_evaluation_speed_num.text = "${rating}分"
            if (!::commentDetailsData.isInitialized) return@setOnRatingChangeListener
            commentDetailsData.delivery_score = rating
        }
    }

    override fun initData() {
        // Created here, so the submit listener's presenter call depends on initData having run.
        presenter = OrderEvaluationPresenter(this)
        when (evaluationType) {
            0 -> {
                presenter.getCommentGoodsDetails(orderId)
            }
            1 -> {
                // View mode: the submit button is hidden, adapter clicks are turned off and all
                // three bars become indicator-only.
                presenter.getCommentDetails(orderId)
                tv_order_evaluation_submit_btn.visibility = View.GONE
                orderEvaluationAdapter.isClick = false
                rb_order_evaluation_description.setIsIndicator(true)
                rb_order_evaluation_attitude.setIsIndicator(true)
                rb_order_evaluation_speed.setIsIndicator(true)

            }
        }
    }

    override fun orderCommentSuccess() {
        ToastUtils.showCenter(this, "评论成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    // Adopts the server data only when it has at least one comment; otherwise commentDetailsData
    // stays uninitialized, which keeps the guarded listeners inactive.
    override fun commentDetailsSuccess(commentDetailsBean: CommentDetailsBean) {
        when {
            commentDetailsBean.data.comment.size > 0 -> {
                commentDetailsData = commentDetailsBean.data
                with(commentDetailsBean.data) {
                    comment.forEach {
                        // Rebuilds localImage from the server's img list so the adapter shows
                        // remote images, with an empty first argument and true as the flag.
                        val list = arrayListOf<PhotoSelectModel>()
                        it.img.forEach { imgPath ->
                            list.add(PhotoSelectModel("", true, imgPath))
                        }
                        it.localImage.clear()
                        it.localImage.addAll(list)
                    }
                }
                orderEvaluationAdapter.update(commentDetailsBean.data.comment)
                initCommentUI()
            }
            else -> {
                tv_order_evaluation_empty.visibility = View.VISIBLE
            }
        }
    }

    override fun commentGoodsDetails(commentGoodsDetails: CommentGoodsDetails) {
        // Starts a fresh object with one CommentDetail per goods entry, carrying its id, name and
        // images; its scores are whatever CommentDetailsData starts with.
        val commentDetailsData = CommentDetailsData()
        commentGoodsDetails.data.goods_details.forEach {
            commentDetailsData.comment.add(
                CommentDetail(
                    goods_id = it.goods_id,
                    goods_name = it.goods_name,
                    goods_img = it.img_list
                )
            )
        }
        orderEvaluationAdapter.update(commentDetailsData.comment)
        // The local val shadows the field, hence the explicit this.
        this.commentDetailsData = commentDetailsData
        initCommentUI()
    }

    /** 更新UI  */
    private fun initCommentUI() {
        // Pushes the loaded scores into the three bars and their labels after either presenter
        // callback.
        rb_order_evaluation_description.rating = commentDetailsData.product_score
        rb_order_evaluation_attitude.rating = commentDetailsData.service_score
        rb_order_evaluation_speed.rating = commentDetailsData.delivery_score

        tv_order_evaluation_description_num.text = "${commentDetailsData.product_score}分"
        tv_order_evaluation_attitude_num.text = "${commentDetailsData.service_score}分"
        tv_order_evaluation_speed_num.text = "${commentDetailsData.delivery_score}分"
    }

    override fun orderCommentError() {
        // Re-enables submit so the user can retry after a failed post.
        tv_order_evaluation_submit_btn.isEnabled = true
    }

    companion object {
        /**
         * Returns the Intent for a caller that wants a result; orderCommentSuccess answers with
         * RESULT_OK. The extra keys must match the ones the lazy fields read.
         */
        fun intentResultActivity(
            mContext: Context, orderId: String, storeId: String, evaluationType: Int
        ): Intent {
            return Intent(mContext, OrderEvaluationActivity::class.java).apply {
                putExtra("ORDER_ID", orderId)
                putExtra("STORE_ID", storeId)
                putExtra("EVALUATION_TYPE", evaluationType)
            }
        }

        fun intentActivity(
            mContext: Context, orderId: String, storeId: String, evaluationType: Int
        ) {
            // Starts the screen without a result request, so the caller does not receive the
            // RESULT_OK that orderCommentSuccess sets.
            mContext.startActivity(Intent(mContext, OrderEvaluationActivity::class.java).apply {
                putExtra("ORDER_ID", orderId)
                putExtra("STORE_ID", storeId)
                putExtra("EVALUATION_TYPE", evaluationType)
            })
        }
    }
}
