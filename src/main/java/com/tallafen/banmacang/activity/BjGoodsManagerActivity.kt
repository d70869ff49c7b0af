/*
 * Shows a store's goods in a paged, pull-to-refresh list filtered by a three-tab listing status,
 * and lets each row list, unlist or reprice an item. Row taps from the adapter fill optionMap and
 * optionType. Listing first asks the presenter for a commission reminder, which may show
 * CommissionDialog. Unlisting sends at once, and repricing waits for ChangePriceDialog's callback.
 * Every change goes to the presenter through goodsOption, and successGoodsOption toasts by
 * optionType and reloads page one.
 */
package com.tallafen.banmacang.activity

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.BjGoodsManagerAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.BjGoodsManagerListBean
import com.tallafen.banmacang.bean.CommissionRemindData
import com.tallafen.banmacang.contract.BjGoodsManagerContract
import com.tallafen.banmacang.listener.OnCommissionDismissListener
import com.tallafen.banmacang.presenter.BjGoodsManagerPresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.ChangePriceDialog
import com.tallafen.banmacang.widget.CommissionDialog
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import kotlinx.android.synthetic.main.app_activity_goods_manager.*

class BjGoodsManagerActivity : BaseTitleActivity<BjGoodsManagerContract.BjGoodsManagerPresenter>(),
    BjGoodsManagerContract.BjGoodsManagerView<BjGoodsManagerContract.BjGoodsManagerPresenter>,
    SpringView.OnFreshListener,
    OnCommissionDismissListener {

    private val mAdapter: BjGoodsManagerAdapter by lazy { BjGoodsManagerAdapter(this) }
    private val changePriceDialog: ChangePriceDialog by lazy { ChangePriceDialog(this) }

    private var storeId = "" //商家id
    private var status: Int = -1//上下架状态 -1:全部 1:已上架 0:已下架
    // Current page; onRefresh resets it to 1, and only onLoadmore advances it, and only when
    // hasNext is true.
    private var page: Int = 1
    // Taken from each list reply and handed to ChangePriceDialog when a row's price is edited.
    private var salePriceRate = ""//倍率
    // These hold the goods fields of the last tapped row, so the price dialog callback, which
    // fires later, can send them with the new price.
    private var goodsId = ""
    private var isNewcomer = ""
    private var isRecommend = ""
    private var isSpecial = ""
    private var isGift = ""
    override fun setContentView(): Int {
        return R.layout.app_activity_goods_manager
    }

    override fun initView() {
        setHeadTitle(getString(R.string.goods_manager_str))

        // Tab order must match the position mapping in onTabSelected: 0 is all, 1 is listed and 2
        // is unlisted.
        for (text in arrayOf(
            getString(R.string.all_str), getString(R.string.had_on_line_str),
            getString(R.string.offline_str)
        )) {
            tab.addTab(tab.newTab().setText(text))
        }

        sv.header = DefaultHeader(this)
        sv.footer = DefaultFooter(this)
        sv.type = SpringView.Type.FOLLOW
        sv.setListener(this)

        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        rv_list.isNestedScrollingEnabled = false
        rv_list.isFocusableInTouchMode = false

    }

    override fun initData() {
        // A missing stored id becomes an empty string, so the request map never receives null.
        storeId = SharePreferencesUtil.getString(this, "USER_STORE_ID") ?: ""
        // The presenter must exist before onRefresh, which uses it straight away.
        presenter = BjGoodsManagerPresenter(this)
        onRefresh()
    }

    override fun initListener() {
        super.initListener()
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 1 maps to status 1, position 2 or any other to 0, and position 0 or a
                // null tab to -1; the list then restarts at page 1.
                status = when (tab?.position ?: 0) {
                    0 -> {
                        -1
                    }
                    1 -> {
                        1
                    }
                    else -> {
                        0
                    }
                }
                onRefresh()
            }
        })

        // There is no clear here because the row callback already cleared optionMap and set
        // optionType to 2 before showing the dialog, so the map ends up holding only these price
        // fields.
        changePriceDialog.changePriceCallBack { isChoose, money ->
            optionMap.apply {
                // is_distri is sent as 1 when the dialog's choice is on, and 0 otherwise.
                put("is_distri", if (isChoose) 1 else 0)
                put("sale_price", money)
                put("goods_id", goodsId)
                put("is_newcomer", isNewcomer)
                put("is_recommend", isRecommend)
                put("is_special", isSpecial)
                put("is_gift", isGift)
            }
            goodsOption()
        }
        mAdapter.itemCallBack { type, bean ->
            optionMap.clear()
            goodsId = bean.goods_id
            isNewcomer = bean.is_newcomer
            isRecommend = bean.is_recommend
            isSpecial = bean.is_special
            isGift = bean.is_gift
            // Saved for successGoodsOption, which picks its toast by this value after the request
            // returns.
            optionType = type
            when (type) {
                0 -> {
                    // Listing needs a sale price, so a null, blank or "-1" price stops here with a
                    // toast and nothing is sent.
                    if (bean.sale_price.isNullOrBlank() || bean.sale_price == "-1") {
                        showToast("请先设置销售价")
                        return@itemCallBack
                    }
                    optionMap.apply {
                        put("release", 1)
                        put("goods_id_list", arrayOf(bean.goods_id))
                        put("is_newcomer", bean.is_newcomer)
                        put("is_recommend", bean.is_recommend)
                        put("is_gift", bean.is_gift)
                        put("is_special", bean.is_special)
                    }
                    // The change is not sent yet; successCommissionRemind decides whether to show
                    // the commission dialog or call goodsOption directly.
                    presenter.getCommissionRemind()
                }
                1 -> {
                    optionMap.apply {
                        put("release", 0)
                        put("goods_id_list", arrayOf(bean.goods_id))
                        put("is_newcomer", bean.is_newcomer)
                        put("is_recommend", bean.is_recommend)
                        put("is_special", bean.is_special)
                        put("is_gift", bean.is_gift)
                    }
                    goodsOption()
                }
                2 -> {
                    // The dialog is shown before its fields are set, and is_distri == 1 sets the
                    // join option on.
                    changePriceDialog.show()
                    changePriceDialog.setIsJoin(bean.is_distri == 1)
                    changePriceDialog.setCostingPrice(bean.purchase_price)
                    changePriceDialog.setSalePriceRate(salePriceRate)
                    changePriceDialog.setSalePrice(bean.sale_price)
                }
                else -> {

                }
            }
        }
        commissionDialog.setOnCommissionDismissListener(this)
    }

    // Query map for list requests, reused across calls; every key is overwritten on each request.
    private var map = mutableMapOf<String, Any>()
    private fun goodsOption() {
        presenter.putGoodsOption(optionMap)
    }

    private var hasNext: Boolean = false
    override fun onLoadmore() {
        // hasNext starts false, so load-more before the first reply only shows the no-more-data
        // toast.
        if (hasNext) {
            // The page is bumped before the request, so after page 1 the next load asks for page
            // 2.
            page++
            map["store_id"] = storeId
            map["pagesize"] = 20
            map["page"] = page
            map["supplier_status"] = status
            presenter.getGoodsManagerList(map)
        } else {
            showToast(getString(R.string.no_more_data))
        }
        // The refresh indicator is finished right after the request is made, not when the reply
        // arrives.
        sv.onFinishFreshAndLoad()
    }

    override fun onRefresh() {
        page = 1
        map["store_id"] = storeId
        map["pagesize"] = 20
        map["page"] = page
        map["supplier_status"] = status
        presenter.getGoodsManagerList(map)
        sv.onFinishFreshAndLoad()
    }

    // The adapter gets it.page == 1 as its second argument, which tells page one apart from later
    // pages. A null reply or null data skips the update and leaves hasNext and salePriceRate
    // unchanged.
    override fun successListData(goodsManagerListBean: BjGoodsManagerListBean?) {
        goodsManagerListBean?.data?.let {
            hasNext = it.has_next
            salePriceRate = it.sale_price_rate
            mAdapter.update(it.goods_list, it.page == 1)
        }
        // This check uses the adapter's count after the update, so an empty result shows tv_empty
        // and switches cl to the other background color.
        if (mAdapter.itemCount == 0) {
            cl.setBackgroundColor(ContextCompat.getColor(this, R.color.cl_FFFFFF))
            tv_empty.visibility = View.VISIBLE
        } else {
            cl.setBackgroundColor(ContextCompat.getColor(this, R.color.cl_f4f4f4))
            tv_empty.visibility = View.INVISIBLE
        }
    }

    private var optionType = 0
    private val optionMap: MutableMap<String, Any> = mutableMapOf()

    // The toast matches the action saved in optionType, and in every case the list reloads from
    // page 1 so the changed row shows its new state.
    override fun successGoodsOption() {
        when (optionType) {
            0 -> {
                showToast("上架成功")
            }
            1 -> {
                showToast("下架成功")
            }
            2 -> {
                showToast("价格修改成功")
            }
            else -> {

            }
        }
        onRefresh()
    }

    private val commissionDialog: CommissionDialog by lazy {
        CommissionDialog(this)
    }

    /**
     * 佣金提醒
     */
    override fun successCommissionRemind(commissionRemindData: CommissionRemindData) {
        // When a reminder is due, the listing request waits until the dialog is dismissed;
        // otherwise it goes out now.
        if (commissionRemindData.remind) {
            commissionDialog.show()
            // The proportion value is shown as a percentage of the paid amount.
            commissionDialog.setCommissionContent(
                "当前售卖的所有商品存在\n实付金额${commissionRemindData.proportion}%的佣金分成，" +
                        "\n需从商家入账金额中扣除，请悉知！"
            )
        }else if (!commissionRemindData.remind) {
            goodsOption()
        }
    }

    // goodsOption runs on every dismissal, so closing the dialog still submits the listing;
    // putCommissionRemind is called first only when the dialog reports isChoose.
    override fun onCommissionDismiss() {
        if (commissionDialog.isChoose()) {
            presenter.putCommissionRemind()
        }
        goodsOption()
    }
}
