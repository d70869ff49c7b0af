/*
 * Shows the details of one coupon: the store it is limited to, its validity window, a list of
 * goods that can be paged, and an optional reason why the coupon can't be used. Callers open it
 * through intentActivity, which stores the coupon id, store id and reason as intent extras. The
 * lazy properties read those extras back. initData creates the presenter and asks for the first
 * load. Pull-to-refresh repeats that request, while load-more first has the presenter move to its
 * next page. The presenter answers through couponDetailsSuccess, which replaces or extends the
 * adapter's goods depending on isPage.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.CouponDetailsGoodsAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CouponDetailsBean
import com.tallafen.banmacang.contract.CouponDetailsContract
import com.tallafen.banmacang.help.APPSettingsHelper
import com.tallafen.banmacang.presenter.CouponDetailsPresenter
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

class CouponDetailsActivity :
    BaseTitleActivity<CouponDetailsContract.CouponDetailsPresenter>(),
    CouponDetailsContract.CouponDetailsView<CouponDetailsContract.CouponDetailsPresenter>,
    SpringView.OnFreshListener {
    /**
     * 商品信息
     */
    private val couponDetailsGoodsAdapter: CouponDetailsGoodsAdapter by lazy {
        CouponDetailsGoodsAdapter(this@CouponDetailsActivity)
    }
    /**
     * 优惠劵id（必填）
     */
    private val couponId: String by lazy {
        // A missing extra becomes an empty string, and that empty id is still passed to every
        // presenter request.
        intent.getStringExtra("COUPON_ID") ?: ""
    }
    /**
     * 门店id
     */
    private val storeId: String by lazy {
        intent.getStringExtra("COUPON_STORE_ID") ?: ""
    }

    /**
     *不可用原因
     */
    private val couponReason: String? by lazy {
        // Kept nullable. The empty default from intentActivity counts as "no reason" in initView.
        intent.getStringExtra("COUPON_REASON")
    }

    override fun setContentView(): Int {
        return R.layout.activity_coupon_details
    }

    override fun initView() {
        val rvCouponDetails = findViewById<RecyclerView>(R.id.rv_coupon_details)
        rvCouponDetails.layoutManager = LinearLayoutManager(mContext)
        rvCouponDetails.adapter = couponDetailsGoodsAdapter
        // Nested scrolling is off so the SpringView around the list takes the drag gestures that
        // trigger refresh and load-more.
        rvCouponDetails.isNestedScrollingEnabled = false
        rvCouponDetails.setHasFixedSize(true)
        rvCouponDetails.isFocusableInTouchMode = false

        val spCouponDetails = findViewById<SpringView>(R.id.sp_coupon_details)
        spCouponDetails.setHeader(DefaultHeader(mContext))
        spCouponDetails.setFooter(DefaultFooter(mContext))
        spCouponDetails.setType(SpringView.Type.FOLLOW)
        spCouponDetails.setListener(this)
        // A reason is shown only when it is not blank. An empty or missing extra hides the whole
        // unavailable group.
        if (StringUtil.isBlank(couponReason)) {
            findViewById<Group>(R.id.group_coupon_details_unavailable).visibility =
                View.GONE
        } else {
            findViewById<Group>(R.id.group_coupon_details_unavailable).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.tv_coupon_details_unavailable).text =
                couponReason
        }
    }

    override fun initData() {
        setHeadTitle("详细信息")
        // The presenter is only assigned here, so onRefresh and onLoadmore depend on initData
        // having run first.
        presenter = CouponDetailsPresenter(this)
        presenter.getCouponDetails(couponId, storeId, false)
    }

    override fun onLoadmore() {
        // The page is advanced before the request with isPage true, so the response is appended to
        // the goods already shown.
        presenter.addPageStr()
        presenter.getCouponDetails(couponId, storeId, true)
        // The header and footer are closed as soon as the request is sent, not when its response
        // arrives.
        findViewById<SpringView>(R.id.sp_coupon_details)
            .onFinishFreshAndLoad()
    }

    override fun onRefresh() {
        // There is no addPageStr call here, and isPage false makes the response replace the
        // current goods.
        presenter.getCouponDetails(couponId, storeId, false)
        findViewById<SpringView>(R.id.sp_coupon_details)
            .onFinishFreshAndLoad()
    }

    override fun couponDetailsSuccess(
        couponDetailsBean: CouponDetailsBean,
        isPage: Boolean
    ) {
        val data = couponDetailsBean.data
        findViewById<TextView>(R.id.tv_coupon_details_content).text =
            "该优惠券仅限在${APPSettingsHelper.getUserClient()}系统\"${data.store_name}”进行使用"
        // The validity bounds are multiplied by 1000 to give milliseconds, for example 1600000000
        // becomes 1600000000000.
        findViewById<TextView>(R.id.tv_coupon_details_time).text =
            TimeUtils.milliseconds2String(
                (data.valid_time_start * 1000).toLong(),
                TimeUtils.ORDER_SDF
            ) + " - " +
                    TimeUtils.milliseconds2String(
                        (data.valid_time_end * 1000).toLong(),
                        TimeUtils.ORDER_SDF
                    )
        // A first load or refresh replaces the list, and a load-more response is added to it.
        if (!isPage) {
            couponDetailsGoodsAdapter.setDataList(data.goods)
        } else {
            couponDetailsGoodsAdapter.update(data.goods)
        }
        couponDetailsGoodsAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * couponReason defaults to an empty string, which the activity treats the same as no
         * reason.
         */
        fun intentActivity(
            mContext: Context,
            couponId: String,
            storeId: String,
            couponReason: String? = ""
        ) {
            val intent =
                Intent(mContext, CouponDetailsActivity::class.java)
            intent.putExtra("COUPON_ID", couponId)
            intent.putExtra("COUPON_STORE_ID", storeId)
            intent.putExtra("COUPON_REASON", couponReason)
            mContext.startActivity(intent)
        }
    }
}
