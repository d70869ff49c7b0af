/*
 * A bottom-sheet dialog that lists coupons in one of two modes chosen by isNeedSelect: a paged
 * store coupon list whose items can be claimed, or a tabbed choice between the user's usable and
 * unusable coupons for a goods list. In list mode the host sets the store (and optionally a goods
 * id) and calls loadData, which fetches pages of ten through MainService. A scroll listener asks
 * for the next page when the last row becomes fully visible and hasNext is true. In select mode
 * loadMyCoupon fetches both lists once per store, caches them, and builds two tabs; the tab
 * listener then swaps the adapter between the caches. oldStoreId is the shared state that decides
 * whether paging restarts or a reload is skipped.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.CouponChooseAdapter
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CouponBean
import com.tallafen.banmacang.bean.CouponList
import com.tallafen.banmacang.bean.GetCouponBean
import com.tallafen.banmacang.bean.SubmitCouponBean
import com.tallafen.banmacang.bean.SubmitCouponPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.widget.refreshload.SpringView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rxandroid.frame.mymap.R as UtilR

/**
 * isNeedSelect is force-unwrapped in init, so passing null throws; the default false shows the
 * close button and hides the tabs and the confirm button.
 */
class CouponBottomDialog(
        val viewable: Viewable,
        isNeedSelect: Boolean? = false,
) : BottomSheetDialog(viewable.targetActivity as Context, R.style.BottomSheetDialog),
        SpringView.OnFreshListener {

    var couponSuccess: (() -> Unit?)? = null
    private var storeId = ""
    private var goodsId: String? = null
    /**
     * Store id of the last successful load; loadData compares it with storeId to restart paging,
     * and loadMyCoupon returns early while they match.
     */
    private var oldStoreId = ""
    private var goodsList: List<ArrayMap<String, Any>>? = null
    private var tabTop: TabLayout? = null

    /**
     * Set from each page response; the scroll listener only advances page when it is true.
     */
    var hasNext = false

    private var useCouponClick: ((List<CouponList>) -> Unit)? = null
    private val mAdapter by lazy {
        CouponChooseAdapter<CouponList>(
                context
        )
    }

    private val mainService by lazy { MainService(viewable) }
    var itemCount = -1
    var lastPosition = -1
    /**
     * Item count at which the bottom was last reached, so only one request fires per bottom
     * reached instead of one per scroll event while the last row stays visible.
     */
    var lastItemCount = -1
    var page = 1

    private var sortCoupon = 1 //1可用，2不可用

    /**
     * Filled by loadMyCoupon so switching tabs needs no network call.
     */
    private val useCouponList = mutableListOf<CouponList>()
    private val unUseCouponList = mutableListOf<CouponList>()

    fun useCouponCallBack(useCouponClick: (List<CouponList>) -> Unit) {
        this.useCouponClick = useCouponClick
    }

    fun couponSuccessCallBack(couponSuccess: (() -> Unit)? = null) {
        this.couponSuccess = couponSuccess
    }

    private lateinit var tvMark: TextView

    private lateinit var tvTitle: TextView

    init {
        mAdapter.setGetCoupon(!isNeedSelect!!)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.app_dialog_coupon_layout, null, false)
        setContentView(dialogView)
        // If the content's parent is missing or not a ViewGroup, the exception is swallowed and
        // the sheet keeps its default background.
        try {
            (dialogView.parent as ViewGroup).setBackgroundResource(R.color.transparent)
        } catch (e: Exception) {
        }
        dialogView.findViewById<ImageView>(R.id.ivClose).apply {
            isVisible = !isNeedSelect
            setOnClickListener {
                dismiss()
            }
        }
        dialogView.findViewById<RecyclerView>(R.id.rv_coupon_list).apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val manager = layoutManager as LinearLayoutManager
                    itemCount = manager.itemCount
                    lastPosition = manager.findLastCompletelyVisibleItemPosition()
                    // Example: with 10 rows loaded and row 9 fully visible, lastItemCount becomes
                    // 10 and page goes from 1 to 2; further scrolling at the bottom does nothing
                    // until the next page raises itemCount.
                    if (lastItemCount != itemCount && lastPosition == itemCount - 1) {
                        lastItemCount = itemCount
                        if (hasNext) {
                            page++
                            loadData()
                        }
                    }
                }
            })
        }
        tvMark = dialogView.findViewById(R.id.tv_mark)
        tvTitle = dialogView.findViewById(UtilR.id.tv_title)
        dialogView.findViewById<TextView>(R.id.tv_confirm).apply {
            isVisible = isNeedSelect
            setOnClickListener {
                dismiss()
                // The dialog is dismissed first, then only selected entries of useCouponList are
                // passed on, so unusable coupons are never returned.
                useCouponClick?.invoke(useCouponList.filter { it.isSelect })
            }
        }
        mAdapter.itemCallBack { position, couponBean ->
            mainService.postGetCoupon(mapOf("coupon_id" to couponBean.coupon_id),
                object : ComResultListener<GetCouponBean>(viewable) {
                    override fun success(data: GetCouponBean?) {
                        data?.data?.let {
                            // When the owned count has reached upper_limit, only that row is
                            // marked get_status "1" and redrawn; otherwise the row keeps its state
                            // while the toast and couponSuccess still fire.
                            if (it.upper_limit == it.user_owner_coupon_num) {
                                mAdapter.dataList[position].apply {
                                    get_status = "1"
                                    mAdapter.notifyItemChanged(position)
                                }
                            }
                            viewable.showToast("领取成功")
                            couponSuccess?.invoke()
                        }
                    }

                    override fun error(errorCode: Int, msg: String?) {
                        super.error(errorCode, msg)
                        // On error code -4400 the row is set back to get_status "0" and redrawn;
                        // other errors go only through the base handling.
                        if (errorCode == -4400) {
                            mAdapter.dataList[position].apply {
                                get_status = "0"
                                mAdapter.notifyItemChanged(position)
                            }
                        }
                    }
                })

        }

        tabTop = dialogView.findViewById<TabLayout>(R.id.tabTop).apply {
            isVisible = isNeedSelect
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val index = tab?.position ?: 0
                    // Tab 0 maps to sortCoupon 1 and any other tab to 2; the adapter is refilled
                    // from the matching cache, and tv_mark stays laid out but hidden off tab 0.
                    sortCoupon = if (index == 0) 1 else 2
                    mAdapter.couponType = sortCoupon
                    if (sortCoupon == 1) {
                        mAdapter.update(useCouponList, true)
                    } else {
                        mAdapter.update(unUseCouponList, true)
                    }
                    tvMark.isInvisible = index != 0
                    mAdapter.notifyDataSetChanged()
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

            })
        }
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setStoreId(storeId: String) {
        this.storeId = storeId
        mAdapter.storeId = storeId
    }

    fun setGoodslist(goodsList: List<ArrayMap<String, Any>>) {
        this.goodsList = goodsList
    }

    fun setGoodsId(goods_id: String) {
        this.goodsId = goods_id
    }

    /**
     * The response's own page number decides update's flag, so only a page-1 response is passed as
     * true.
     */
    fun loadData() {
        // Changing the store restarts at page 1; oldStoreId takes the new store only after a
        // successful response, so a failed load starts from page 1 again next time.
        if (oldStoreId != storeId) {
            page = 1
            oldStoreId = ""
        }
        mainService.getShopCoupon(storeId, goodsId, page, 10,
                object : ComResultListener<CouponBean>(viewable) {
                    override fun success(data: CouponBean?) {
                        if (data?.data != null) {
                            oldStoreId = storeId
                            hasNext = data.data.has_next
                            mAdapter.update(data.data.coupon_list, data.data.page == 1)
                        }
                    }
                })

    }

    /**
     * Needs setGoodslist first, since goodsList goes into the request; reopening for the same
     * store reuses the cached lists.
     */
    fun loadMyCoupon() {
        if (oldStoreId == storeId) {
            return
        }
        mainService.postSubmitCoupon(SubmitCouponPostBean(goodsList, sortCoupon),
                object : ComResultListener<SubmitCouponBean>(viewable) {
                    override fun success(data: SubmitCouponBean?) {
                        // Both caches are cleared before the null check, so a response without
                        // data leaves them empty and oldStoreId unchanged.
                        useCouponList.clear()
                        unUseCouponList.clear()
                        val dataB = data?.data ?: return
                        oldStoreId = storeId
                        tabTop?.apply {
                            removeAllTabs()
                            // Tabs are rebuilt with the list sizes as counts, and the adapter is
                            // then filled with the usable list for the first tab.
                            addTab(newTab().setText("可用优惠券(${dataB.use_data_list.size})"))
                            addTab(newTab().setText("不可用优惠券(${dataB.unuse_data_list.size})"))
                            if (!dataB.use_data_list.isNullOrEmpty()) {
                                useCouponList.addAll(dataB.use_data_list)
                            }
                            mAdapter.update(useCouponList, true)
                            if (!dataB.unuse_data_list.isNullOrEmpty()) {
                                unUseCouponList.addAll(dataB.unuse_data_list)
                            }
                        }


                    }
                })
    }

    /**
     * SpringView's load-more advances the page the same way the scroll listener does.
     */
    override fun onLoadmore() {
        page++
        loadData()
    }


    override fun onRefresh() {
    }
}
