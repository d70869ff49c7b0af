/*
 * Shows the "local" goods as a tabbed, paged, pull-to-refresh list. initData loads the title data.
 * sucessTitleData then takes the origin, the first status id and the tab names from the second
 * title entry (index 1). Selecting a tab sets status and calls onRefresh. onRefresh reads
 * brandList and cateId from the GoodsManagerActivity host and requests page 1, 10 items, sorted by
 * "-ctime". Tapping a row sends an option request for that single id. After that, sucessOption, a
 * "GOODS_OPTION" event or setSearch each reload the list from page 1.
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
import com.tallafen.banmacang.contract.LocalSelectContract
import com.tallafen.banmacang.presenter.LocalSelectPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

import org.greenrobot.eventbus.Subscribe

class LocalSelectFragment :
    BaseFragment<LocalSelectContract.LocalSelectPresenter>(),
    LocalSelectContract.LocalSelectView<LocalSelectContract.LocalSelectPresenter>,
    SpringView.OnFreshListener {


    private var sv: SpringView? = null

    private val mAdapter: GoodsMangerAdapter by lazy { GoodsMangerAdapter(this) }
    private var page: Int = 1
    private var search: String? = ""
    private var isLine = true
    private var isOffline = true
    private var isDetails = true
    /**
     * Replaced by the title data's origin in sucessTitleData; mAdapter.setOrigin in initView gets
     * whatever value origin holds at that moment.
     */
    private var origin: String = "local"
    private lateinit var group: Group
    /**
     * Holds the position argument of the last row callback; sucessOption shows the offline message
     * when it is 2.
     */
    private var optionType: Int? = null
    /**
     * Reused for every option request and cleared first, so it only holds the tapped row's id.
     */
    private var idList: ArrayList<String?> = ArrayList()
    private var hasNext: Boolean = false
    private var clLayout: ConstraintLayout? = null
    private var status: Int = 0
    private var cateId = ""
    private var tab: TabLayout? = null

    private var brandList:List<String>? = null
    var data: GoodsManangerTitleBean? = null
    private var tvEmpty: TextView? = null
    override fun getLayoutId(): Int = R.layout.fragment_local_select

    override fun initView(view: View) {
        // The callback only stores the three flags here. mAdapter gets the values these fields
        // hold when its setters run below, so later changes to the fields do not reach the
        // adapter.
        ApplicationPermissionUtils
            .setGoodsManagerBack { isDetails, isLine, isOffline ->
                this.isLine = isLine
                this.isOffline = isOffline
                this.isDetails = isDetails
            }


        var recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        tab = view.findViewById(R.id.tl_local_select)
        sv = view.findViewById(R.id.sv)
        tvEmpty = view.findViewById(R.id.tv_empty)
        clLayout = view.findViewById(R.id.clLayout)
        group = view.findViewById(R.id.group)
        sv?.apply {
            setHeader(DefaultHeader(mContext))
            setFooter(DefaultFooter(mContext))
            setType(SpringView.Type.FOLLOW)
            setListener(this@LocalSelectFragment)
        }
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = mAdapter

        mAdapter.setOrigin(origin)
        mAdapter.setLine(isLine)
        mAdapter.setOffline(isOffline)
        mAdapter.setDetails(isDetails)
        mAdapter.itemCallBack { position: Int, bean: GoodsManagerListX? ->
            idList.clear()
            idList.add(bean?.id)
            // The callback's first argument is kept so that sucessOption can pick which toast to
            // show.
            optionType = position
            prsenter.goodsOption(GoodsOptionPostBean(idList, bean?.goods_type, bean?.release_status))
        }

        tab?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Maps the tab index to the status id at the same index in the second title entry;
                // the !! throws if data is not loaded or any step yields null.
                status = tab?.position?.let {
                    data?.data?.get(1)?.status?.get(it)?.id
                }!!
                onRefresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    override fun initData() {
        prsenter = LocalSelectPresenter(this)
        prsenter.getTitleData()
    }

    fun setSearch(search: String?) {
        this.search = search
        onRefresh()
    }

    override fun onRefresh() {
        // The cast throws unless the host is GoodsManagerActivity. brandList and cateId are
        // re-read on every refresh, so filters changed in the activity apply from the next refresh
        // on.
        var activity:GoodsManagerActivity = targetActivity as GoodsManagerActivity
        brandList = activity.brandList
        cateId = activity.cateId
        page = 1
        hasNext = false
        // Requests page 1 of 10 items with the current search, origin and status; a null search is
        // sent as the text "null" by toString.
        prsenter.getList(
            GoodManaPostBean(
                brandList, cateId, "3",
                search.toString(), origin, page, 10, "-ctime", status, ""
            )
        )
        // As in onLoadmore, the refresh indicator closes without waiting for the response.
        sv?.onFinishFreshAndLoad()

    }

    override fun onLoadmore() {
        // The page is advanced only when hasNext is true; onRefresh sets it back to 1.
        if (hasNext) {
            // Reuses the brandList and cateId saved by the last onRefresh, so later pages use the
            // same filters as page 1.
            page++
            prsenter.getList(
                GoodManaPostBean(
                    brandList, cateId, "3",
                    search.toString(), origin, page, 10, "-ctime", status, ""
                )
            )
        } else {
            showToast(getString(R.string.no_more_data))
        }
        sv?.onFinishFreshAndLoad()

    }

    override fun sucessListData(goodsManagerListBean: GoodsManagerListBean?) {
        hasNext = goodsManagerListBean?.data?.has_next ?: false
        var list: List<GoodsManagerListX>? = goodsManagerListBean?.data?.list
        mAdapter.update(list, page == 1)
        // An empty adapter shows the empty-state group and switches clLayout to the other
        // background colour resource; any rows hide the group.
        group.visibility = if (mAdapter.itemCount != 0) View.INVISIBLE else View.VISIBLE
        clLayout?.setBackgroundResource(if (mAdapter.itemCount == 0) R.color.cl_FFFFFF else R.color.cl_f4f4f4)

    }

    override fun sucessTitleData(data: GoodsManangerTitleBean?) {
        this.data = data
        // Only the second title entry is used, so a title list with fewer than two entries makes
        // get(1) throw.
        this.origin = data?.data?.get(1)?.origin?:""
        // Starts on the first status id, matching the first tab added below; the !! throws if that
        // chain is null.
        this.status = data?.data?.get(1)?.status?.get(0)?.id!!
        // Adds one tab per status in list order, so a tab's position indexes the same list in
        // onTabSelected.
        data?.data?.get(1)?.status?.forEach{
            tab?.newTab()?.setText(it.name)?.let { it1 -> tab?.addTab(it1) }
        }
    }


    override fun setEventBusRegister(): Boolean = true
    @Subscribe
    fun onEvent(msg: String) {
        // Only "GOODS_OPTION" triggers a reload; any other string is ignored.
        when (msg) {
            "GOODS_OPTION" -> onRefresh()
        }
    }

    override fun sucessOption() {
        // A position of 2 shows the offline message and any other value shows the online one; both
        // cases then reload from page 1.
        if (optionType == 2) {
            showToast(getString(R.string.to_offline_sucess))

        } else {
            showToast(getString(R.string.to_online_sucess))
        }
        onRefresh()
    }


}
