/*
 * Shows one customer's orders in a pull-to-refresh list and hands the order the user picks back to
 * the screen that opened it. A caller builds the launch intent with intentResultActivity. initData
 * then passes the customer id to the presenter and asks for the first page, and orderListSuccess
 * pushes each loaded page into the outer adapter. Each order row builds a nested adapter for its
 * goods. Pressing the order button runs the callback set in initListener, which packs the order
 * into an OrderData parcel under CHAT_CHOOSE_ORDER_DATA_KEY, sets RESULT_OK and closes the screen.
 */
package com.tallafen.banmacang.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.OrderGoods
import com.tallafen.banmacang.bean.OrderListBean
import com.tallafen.banmacang.bean.OrderShop
import com.tallafen.banmacang.contract.ChatChooseOrderContract
import com.tallafen.banmacang.presenter.ChatChooseOrderPresenter
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import com.bumptech.glide.Glide

class ChatChooseOrderActivity :
    BaseTitleActivity<ChatChooseOrderContract.ChatChooseOrderPresenter>(),
    ChatChooseOrderContract.ChatChooseOrderView<ChatChooseOrderContract.ChatChooseOrderPresenter>,
    SpringView.OnFreshListener {

    /**
     * The adapter is created on first access. initView reads it first, and initListener later
     * registers the pick callback on the same instance.
     */
    private val mAdapter: ChatChooseOrderAdapter by lazy {
        ChatChooseOrderAdapter(this)
    }

    override fun initView() {
        setHeadTitle("选择订单")
        findViewById<RecyclerView>(R.id.rv_chat_choose_order).apply {
            layoutManager = LinearLayoutManager(this@ChatChooseOrderActivity)
            adapter = mAdapter
        }
        findViewById<SpringView>(R.id.sp_chat_choose_order).apply {
            setHeader(DefaultHeader(mContext))
            setFooter(DefaultFooter(mContext))
            type = SpringView.Type.FOLLOW
            setListener(this@ChatChooseOrderActivity)
        }
    }

    override fun initData() {
        // The presenter must be set before the next two calls use it. A missing CUSTOMER_ID extra
        // becomes an empty string rather than null.
        setPresenter(ChatChooseOrderPresenter(this))
        presenter.setCustomerId(intent.getStringExtra("CUSTOMER_ID") ?: "")
        // false marks this as a non-paged, first-page request.
        presenter.getOrderList(false)
    }

    override fun initListener() {
        super.initListener()
        // The image and name come only from the first goods item, and only when that item has at
        // least one image. Otherwise both stay empty. For example, a first item with images ["a",
        // "b"] gives orderImageUrl "a". A missing order id or amount becomes an empty string.
        mAdapter.chatChooseGoodsCallback {
            var id = ""
            var name = ""
            if (!it.goods_list.isNullOrEmpty()) {
                if (!it.goods_list[0].goods_image.isNullOrEmpty()) {
                    id = it.goods_list[0].goods_image?.get(0)!!
                    name = it.goods_list[0].goods_name!!
                }
            }
            // The result is set before onBackPressed so the caller receives it when the activity
            // finishes.
            setResult(Activity.RESULT_OK, Intent().putExtra(
                CHAT_CHOOSE_ORDER_DATA_KEY, OrderData(
                    orderId = it.order_id ?: "",
                    orderName = name,
                    orderImageUrl = id,
                    orderPrice = it.sale_offer_amount ?: ""
                )
            ))
            onBackPressed()
        }
    }

    override fun onRefresh() {
        // The refresh animation ends right away, without waiting for the request to return.
        findViewById<SpringView>(R.id.sp_chat_choose_order).onFinishFreshAndLoad()
        presenter.getOrderList(false)
    }

    override fun onLoadmore() {
        findViewById<SpringView>(R.id.sp_chat_choose_order).onFinishFreshAndLoad()
        // true asks the presenter for a paged (load-more) request instead of the first page.
        presenter.getOrderList(true)
    }

    override fun orderListSuccess(orderListBean: OrderListBean, isPage: Boolean) {
        // The page flag is inverted before it reaches the adapter, so a first-page load passes
        // true and a load-more passes false.
        mAdapter.update(orderListBean.data.order_list, !isPage)
    }

    override fun setContentView(): Int = R.layout.activity_chat_choose_order

    /**
     * Binds order rows. viewable is kept so each row can build its nested goods adapter with the
     * same activity context.
     */
    inner class ChatChooseOrderAdapter(val viewable: Viewable) :
        CommonAdapter<OrderShop>(viewable.targetActivity as Context) {

        override fun itemLayoutId(): Int = R.layout.item_chat_choose_order_layout

        /**
         * One callback is shared by every row. It stays null until initListener sets it, so a tap
         * before then does nothing.
         */
        private var callback: ((OrderShop) -> Unit)? = null

        fun chatChooseGoodsCallback(callback: (OrderShop) -> Unit) {
            this@ChatChooseOrderAdapter.callback = callback
        }

        override fun convert(holder: ViewHolder?, t: OrderShop?, position: Int) {
            holder?.apply {
                t?.apply shop@{

                    // The shop@ label makes the click capture this row's order rather than the
                    // holder.
                    setOnClickListener(R.id.tv_im_order_btn) {
                        callback?.invoke(this@shop)
                    }

                    setText(R.id.tv_im_order_status, StringUtil.getOrderStatusName(order_status))

                    // ctime is scaled by 1000 before formatting, so a ctime of 1000 is passed as
                    // 1,000,000.
                    setText(
                        R.id.tv_im_order_time,
                        TimeUtils.milliseconds2String(
                            ctime * 1000,
                            TimeUtils.DEFAULT_SDF
                        )
                    )

                    // Only these status codes set a colour. Any other code leaves the text colour
                    // as the reused view last had it.
                    when (order_status) {
                        "9" -> setTextColor(
                            R.id.tv_im_order_status, ContextCompat.getColor(
                                mContext, R.color.cl_333333
                            )
                        )
                        "16" -> setTextColor(
                            R.id.tv_im_order_status, ContextCompat.getColor(
                                mContext, R.color.cl_ff8533
                            )
                        )
                        "13" -> setTextColor(
                            R.id.tv_im_order_status, ContextCompat.getColor(
                                mContext, R.color.cl_999999
                            )
                        )
                        "6" -> setTextColor(
                            R.id.tv_im_order_status, ContextCompat.getColor(
                                mContext, R.color.cl_ff8533
                            )
                        )
                        "17" -> setTextColor(
                            R.id.tv_im_order_status, ContextCompat.getColor(
                                mContext, R.color.cl_ff8533
                            )
                        )
                        "8" -> setTextColor(
                            R.id.tv_im_order_status, ContextCompat.getColor(
                                mContext, R.color.cl_ff8533
                            )
                        )
                    }

                    val recyclerView = getView<RecyclerView>(R.id.rv_im_order_goods)
                    recyclerView.run {
                        // Set up the nested goods list while it has no item decoration
                        try {
                            // RecyclerView throws IndexOutOfBoundsException when no decoration
                            // exists at index 0, so setup normally runs in the catch branch. The
                            // elvis branch covers a null return.
                            getItemDecorationAt(0) ?: run {
                                layoutManager = LinearLayoutManager(mContext)
                                isNestedScrollingEnabled = false
                                setHasFixedSize(true)
                                isFocusableInTouchMode = false
                            }
                        } catch (e: IndexOutOfBoundsException) {
                            layoutManager = LinearLayoutManager(mContext)
                            isNestedScrollingEnabled = false
                            setHasFixedSize(true)
                            isFocusableInTouchMode = false
                        } finally {
                            // finally runs on both paths, so every bind installs a fresh goods
                            // adapter filled with this order's goods.
                            adapter = ChatChooseOrderGoodsAdapter(viewable).apply {
                                itemCallBack {
                                    callback?.invoke(this@shop)
                                }
                                setDataList(goods_list)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The CheckResult suppression covers the Glide chain in convert, whose return value is
     * ignored.
     */
    @SuppressLint("CheckResult")
    inner class ChatChooseOrderGoodsAdapter(viewable: Viewable) :
        CommonAdapter<OrderGoods>(viewable.targetActivity as Context) {

        override fun itemLayoutId(): Int = R.layout.item_chat_choose_order_goods_layout

        private var itemClick: ((Int) -> Unit)? = null

        fun itemCallBack(itemClick: ((Int) -> Unit)?) {
            this@ChatChooseOrderGoodsAdapter.itemClick = itemClick
        }

        override fun convert(holder: ViewHolder?, t: OrderGoods?, position: Int) {
            holder?.apply {
                t?.apply {
                    // Only the first image is loaded. With no images, Glide is not called and the
                    // ImageView is left unchanged.
                    if (!goods_image.isNullOrEmpty()) {
                        Glide.with(mContext).load(goods_image[0]).into(getView<ImageView>(R.id.iv_im_order_image))
                    }
                    setText(R.id.tv_im_order_title, goods_name)
                    setText(R.id.tv_im_order_price, goods_price)
                }
            }
        }
    }

    /**
     * Result payload returned to the caller. Every field is non-null, so missing values arrive as
     * empty strings.
     */
    data class OrderData(
        var orderId: String,
        var orderName: String,
        var orderImageUrl: String,
        var orderPrice: String
    ) : Parcelable {
        /**
         * Fields are read in the same order writeToParcel writes them, and a null read becomes an
         * empty string. Changing the order on one side without the other would swap fields.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(orderId)
            parcel.writeString(orderName)
            parcel.writeString(orderImageUrl)
            parcel.writeString(orderPrice)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable needs a static CREATOR, and the companion's name provides it, so the caller
         * can rebuild OrderData from the result intent.
         */
        companion object CREATOR : Parcelable.Creator<OrderData> {
            override fun createFromParcel(parcel: Parcel): OrderData {
                return OrderData(parcel)
            }

            override fun newArray(size: Int): Array<OrderData?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * The same key is used to store the result and must be used by the caller to read it.
         */
        const val CHAT_CHOOSE_ORDER_DATA_KEY = "CHAT_CHOOSE_ORDER_DATA_KEY"
        /**
         * The caller should launch this intent for a result to receive the chosen OrderData.
         */
        fun intentResultActivity(mContext: Context, customerId: String): Intent {
            val intent = Intent(mContext, ChatChooseOrderActivity::class.java)
            intent.putExtra("CUSTOMER_ID", customerId)
            return intent
        }
    }
}
