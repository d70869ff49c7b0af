/*
 * Shows a paged list of self-operated goods, split into status tabs, with per-item actions that
 * change a goods item's status. initData creates the presenter and asks for tab titles.
 * successTitleData builds the tabs and triggers the first onRefresh. onRefresh and onLoadmore read
 * filters and send page requests through the presenter, and successListData fills the adapter.
 * Item actions go through goodsOption; the action type is stored so that successOption can choose
 * its message before reloading from page 1. The fields page, hasNext and status are shared across
 * these callbacks, and an EventBus "GOODS_OPTION" string also forces a reload.
 */
package com.tallafen.banmacang.fragment

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.GoodsManagerActivity
import com.tallafen.banmacang.adapter.GoodsMangerAdapter
import com.tallafen.banmacang.base.BaseFragment
import com.tallafen.banmacang.bean.GoodManaPostBean
import com.tallafen.banmacang.bean.GoodsManagerListBean
import com.tallafen.banmacang.bean.GoodsManagerListX
import com.tallafen.banmacang.bean.GoodsManangerTitleBean
import com.tallafen.banmacang.bean.GoodsOptionPostBean
import com.tallafen.banmacang.contract.SelfOperatedContract
import com.tallafen.banmacang.presenter.SelfOperatedPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

import org.greenrobot.eventbus.Subscribe

/**
 * Description:自营
 */
class SelfOperatedFragment :
    BaseFragment<SelfOperatedContract.SelfOperatedPresenter>(),
    SelfOperatedContract.SelfOperatedView<SelfOperatedContract.SelfOperatedPresenter>,
    SpringView.OnFreshListener {

    private var sv: SpringView? = null
    private var tab: TabLayout? = null
    private var tvEmpty: TextView? = null
    private lateinit var group: Group
    private var clLayout: ConstraintLayout? = null
    /**
     * Starts at 1, is set back to 1 by onRefresh and goes up by one for each load-more request.
     * successListData compares it with 1 to decide whether a response is the first page.
     */
    private var page = 1
    private val mAdapter by lazy { GoodsMangerAdapter(this) }

    private var brandList: List<String>? = null
    private var search: String? = ""
    private var status: Int = 0

    /**
     * Taken from the last list response. onRefresh sets it to false, so load-more is refused until
     * a response arrives.
     */
    private var hasNext = true

    private var isLine = true
    private var isOffline = true
    private var isDetails = true

    /**
     * Holds exactly one id for each action, because itemCallBack clears it before adding the id.
     */
    private var idList = arrayListOf<String?>()

    private var data: GoodsManangerTitleBean? = null

    private var origin: String = "self_operated"
    private var cateId: String = ""

    /**
     * Set just before each action request so that successOption can tell which toast to show.
     */
    private var optionType: Int? = null     //操作类型

    override fun initView(view: View) {

        // The callback only updates these three fields. The adapter receives the values they hold
        // when the setters below run.
        ApplicationPermissionUtils.setGoodsManagerBack { b, line, offline ->
            isLine = line
            isOffline = offline
            isDetails = b
        }

        val rv = view.findViewById<RecyclerView>(R.id.recycleView)
        tab = view.findViewById(R.id.course)
        sv = view.findViewById(R.id.sv)
        tvEmpty = view.findViewById(R.id.tv_empty)
        group = view.findViewById(R.id.group)
        clLayout = view.findViewById(R.id.cl_layout)

        sv?.apply {

            setHeader(DefaultHeader(mContext))

            setFooter(DefaultFooter(mContext))

            type = SpringView.Type.FOLLOW
            setListener(this@SelfOperatedFragment)
        }


        rv.layoutManager = LinearLayoutManager(mContext)
        rv.adapter = mAdapter

        mAdapter.setOrigin(origin)
        mAdapter.setLine(isLine)
        mAdapter.setOffline(isOffline)
        mAdapter.setDetails(isDetails)


        // Each item action sends a single-id request with the item's goods type and the action
        // type. The action type is also stored in optionType for the result handler.
        mAdapter.itemCallBack { type, bean ->
            idList.clear()
            idList.add(bean?.id)
            this.optionType = type
            prsenter.goodsOption(
                GoodsOptionPostBean(
                    idList,
                    bean?.goods_type,
                    type,
                    "self_operated"
                )
            )
        }
    }

    override fun initData() {
        prsenter = SelfOperatedPresenter(this)
        prsenter.getTitleData()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_factory_give
    }

    override fun onRefresh() {
        // The filters come from the host activity, so the host must be a GoodsManagerActivity or
        // these casts throw. onLoadmore reuses the values captured here.
        brandList = (mContext as GoodsManagerActivity).brandList
        cateId = (mContext as GoodsManagerActivity).cateId
        search = (mContext as GoodsManagerActivity).search
        page = 1
        // This blocks load-more while the first-page request is still pending.
        hasNext = false
        prsenter.getList(
            GoodManaPostBean(
                brandList,
                cateId,
                "3",
                search.toString(),
                origin,
                page,
                10,
                "-ctime",
                status,
                ""
            )
        )
        // This is called right after the request is sent, not when its response arrives.
        sv?.onFinishFreshAndLoad()
    }

    override fun onLoadmore() {
        // The page advances only after the hasNext check.
        if (hasNext) {
            // The page number goes up before the response arrives.
            page++
            prsenter.getList(
                GoodManaPostBean(
                    brandList,
                    cateId,
                    "3",
                    search.toString(),
                    origin,
                    page,
                    10,
                    "-ctime",
                    status,
                    ""
                )
            )

        } else {
            showToast(getString(R.string.no_more_data))
        }
        sv?.onFinishFreshAndLoad()

    }

    override fun successListData(goodsManagerListBean: GoodsManagerListBean?) {

        val lists = goodsManagerListBean?.data

        // A null response or missing data counts as the last page.
        hasNext = lists?.has_next ?: false

        val list: List<GoodsManagerListX>? = lists?.list

        // The second argument is true only for page 1. For example, after onRefresh it is true,
        // and after one load-more (page 2) it is false.
        mAdapter.update(list, page == 1)

        // The empty group is shown only when the adapter holds no items after the update.
        group.visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE

        clLayout?.setBackgroundResource(if (mAdapter.itemCount == 0) R.color.cl_FFFFFF else R.color.cl_f4f4f4)
    }

    override fun successTitleData(data: GoodsManangerTitleBean?) {

        this.data = data
        val data1 = data?.data
        // Only the entry at index 2 of the title data is used. The first status id becomes the
        // initial filter, and `!!` throws if that entry or its status list is missing.
        val manangerTitleData = data1?.get(2)
        status = manangerTitleData?.status?.get(0)?.id!!

        manangerTitleData?.status?.let {
            it.forEach { title ->
                tab?.newTab()?.setText(title.name)?.let { it1 -> tab?.addTab(it1) }
            }
        }
        tab?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The id is looked up again from the stored response at the selected tab's
                // position, and then the list reloads from page 1.
                status = tab?.position?.let { data?.data?.get(2)?.status?.get(it)?.id }!!
                onRefresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })

        // Performs the first list load, after the status has been set.
        onRefresh()
    }

    override fun successOption() {
        // Action type 2 shows the offline message. Any other type, or no stored type, shows the
        // online message.
        if (optionType == null || optionType != 2) {
            showToast(getString(R.string.to_online_sucess))
        } else {
            showToast(getString(R.string.to_offline_sucess))
        }
        onRefresh()
    }

    @Subscribe
    fun onEvent(msg: String) {
        // Any other string posted on the bus is ignored.
        if (msg == "GOODS_OPTION") {
            onRefresh()
        }
    }

    override fun setEventBusRegister(): Boolean {
        return true
    }
}
