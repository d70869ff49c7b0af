/*
 * Shows one shipment's details. It is opened through intentActivity with five string extras;
 * initView sets up two lists, then initData reads the extras and asks the presenter for the
 * details. When logisticsDetailsSuccess is called back, it stores the response and fills the
 * header, the trace list and the goods list, in that order. The stored data is shared by those
 * steps and by the expand click, so none of them may run before the callback. Expanding a goods
 * row opens a bottom dialog, and tapping the shipment photo opens a large-photo screen with
 * photoList.
 */
package com.tallafen.banmacang.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.LogisticsMaterialAdapter
import com.tallafen.banmacang.adapter.LogisticsRecordAdapter
import com.tallafen.banmacang.adapter.PersonLagePhotoActivity
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.LargePhotoModel
import com.tallafen.banmacang.bean.LogisticsDetailsBean
import com.tallafen.banmacang.bean.LogisticsDetailsData
import com.tallafen.banmacang.contract.LogisticsDetailsContract
import com.tallafen.banmacang.presenter.LogisticsDetailsPresenter
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.widget.LogisticsDetailsBottomDialog
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_logistics_details.*

class LogisticsDetailsActivity : BaseTitleActivity<LogisticsDetailsContract.LogisticsDetailsPresenter>(),
    LogisticsDetailsContract.LogisticsDetailsView<LogisticsDetailsContract.LogisticsDetailsPresenter> {

    companion object {

        /**
         * The extra keys set here must match the ones read in initData and by logisticsId. A
         * missing extra becomes an empty string there, except logisticsId, which has no fallback.
         */
        fun intentActivity(
            context: Context,
            trackingNum: String,
            code: String,
            orderId: String,
            remark: String,
            logisticsId: String
        ) {
            val intent = Intent(context, LogisticsDetailsActivity::class.java)
            intent.putExtra("TRACKING_NUM", trackingNum)
            intent.putExtra("CODE", code)
            intent.putExtra("ORDER_ID", orderId)
            intent.putExtra("REMARK", remark)
            intent.putExtra("LOGISTICS_ID", logisticsId)
            context.startActivity(intent)
        }
    }


    override fun setContentView(): Int {
        return R.layout.activity_logistics_details
    }

    // Read lazily on first use, which is the getDetails call in initData. Unlike the other extras
    // it has no empty-string fallback, so it may be null.
    private val logisticsId by lazy { intent.getStringExtra("LOGISTICS_ID") }
    private val mLogisticsAdapter by lazy { LogisticsRecordAdapter(this) }
    private val mLogisticsMaterialAdapter by lazy { LogisticsMaterialAdapter(this) }
    private val logisticsDetailsBottomDialog by lazy { LogisticsDetailsBottomDialog(this) }
    // Set only in logisticsDetailsSuccess. Any read before that callback throws.
    private lateinit var logisticsDetailsData: LogisticsDetailsData

    // Filled in initTitle with at most the first send image. The photo click passes it whole.
    private val photoList = ArrayList<LargePhotoModel>()


    override fun initView() {
        setHeadTitle(getString(R.string.logistics_details))
        setTypeFace(tv_all_money)
        rv_logitics_list.adapter = mLogisticsAdapter
        rv_logitics_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mLogisticsMaterialAdapter
        rv_list.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        val trackingNum = intent.getStringExtra("TRACKING_NUM") ?: ""
        val code = intent.getStringExtra("CODE") ?: ""
        val orderId = intent.getStringExtra("ORDER_ID") ?: ""
        val remark = intent.getStringExtra("REMARK") ?: ""
        // The remark label is hidden when the remark is empty, but its text is set either way.
        tv_mark.visibility = if (remark.isEmpty()) View.GONE else View.VISIBLE
        tv_mark.text = "备注：$remark"
        // The presenter must be assigned before getDetails is called on it.
        presenter = LogisticsDetailsPresenter(this)
        presenter.getDetails(trackingNum, code, orderId, logisticsId)
    }

    override fun initListener() {
        super.initListener()
        // The adapter passes the tapped goods item to this callback, and the dialog shows that
        // item.
        mLogisticsMaterialAdapter.expandCallBack {
            logisticsDetailsBottomDialog.showWithData(it)
        }

        iv_logistics_pic.setOnClickListener {
            val intent = Intent(mContext, PersonLagePhotoActivity::class.java)
            intent.putExtra("photo_data", photoList)
            // Position 0 opens the large-photo screen on the first, and only, photo.
            intent.putExtra("position", 0)
            startActivity(intent)
        }
    }

    override fun logisticsDetailsSuccess(logisticsDetails: LogisticsDetailsBean) {
        logisticsDetailsData = logisticsDetails.data
        initTitle()
        initLogistics()
        initGoods()

    }

    private fun initGoods() {
        mLogisticsMaterialAdapter.update(logisticsDetailsData.goods_list)
    }

    private fun initLogistics() {
        // Elvis binds tighter than == and <=, so a null traces list counts as size 0 and takes the
        // empty branch.
        if (logisticsDetailsData.traces?.size ?: 0 == 0) {
            tv_expand_all.visibility = View.GONE
            tv_empty.visibility = View.VISIBLE
        } else if (logisticsDetailsData.traces?.size ?: 0 <= 2) {
            // With 1 or 2 traces all of them are shown, so the expand button stays hidden.
            mLogisticsAdapter.update(logisticsDetailsData.traces, true)
            tv_empty.visibility = View.GONE
            tv_expand_all.visibility = View.GONE
        } else {
            // With, for example, 5 traces, only indices 0 and 1 are shown and the expand button
            // appears. Clicking it swaps in all 5 and hides the button.
            mLogisticsAdapter.update(logisticsDetailsData.traces?.subList(0, 2), true)
            tv_expand_all.visibility = View.VISIBLE
            tv_empty.visibility = View.GONE
        }

        tv_expand_all.setOnClickListener {
            mLogisticsAdapter.update(logisticsDetailsData.traces, true)
            tv_expand_all.visibility = View.GONE
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun initTitle() {
        tv_logistics_company.text = logisticsDetailsData.company_name
        tv_logistics_code.text = logisticsDetailsData.tracking_num
        tv_all_money.text = logisticsDetailsData.count
        // deliver_time is multiplied by 1000 to get milliseconds, so 1,700,000,000 becomes
        // 1,700,000,000,000 before formatting.
        tv_send_time.text =
            TimeUtils.milliseconds2String((logisticsDetailsData.deliver_time * 1000), TimeUtils.PAY_ORDER_SDF)

        // Only the first send image is loaded and added to photoList. The photo views stay as the
        // layout set them when the list is empty.
        if (!logisticsDetailsData.send_image.isEmpty()) {
            //如果有图片则显示
            tv_logistics_pic_title.visibility = View.VISIBLE
            iv_logistics_pic.visibility = View.VISIBLE
            Glide.with(this).load(logisticsDetailsData.send_image[0]).into(iv_logistics_pic)
            photoList.add(LargePhotoModel("", "", logisticsDetailsData.send_image[0]))

        }


    }
}
