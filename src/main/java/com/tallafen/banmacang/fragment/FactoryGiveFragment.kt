/*
 * Shows a paged list of goods for one status tab and lets an item be switched through an option
 * request. initData creates the presenter and asks for title data. sucessTitleData takes origin
 * and the starting status from the first title entry, builds one tab per status, then calls
 * onRefresh. onRefresh and onLoadmore read filters from the host GoodsManagerActivity and request
 * pages of 10, and sucessListData feeds the results to the adapter. Item options, option success
 * and the "GOODS_OPTION" event all reload from page 1.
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
import com.tallafen.banmacang.contract.FactoryGiveContract
import com.tallafen.banmacang.presenter.FactoryGivePresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import org.greenrobot.eventbus.Subscribe

class FactoryGiveFragment : BaseFragment<FactoryGiveContract.FactoryGivePresenter>(), FactoryGiveContract.FactoryGiveView<FactoryGiveContract.FactoryGivePresenter>, SpringView.OnFreshListener {
    private var page = 1
    private val mAdapter by lazy { GoodsMangerAdapter(this) }
    private var search = ""
    private var status = 0
    private var hasNext = true
    private var brandList: MutableList<String>? = null
    private  var isLine = true
    private  var isOffline = true
    private var isDetails = true
    private var idList= ArrayList<String?>()
    private var optionType: Int? = null
    private  var origin="directly"
    private var cateId=""
    private var tab: TabLayout? = null
    private  var sv: SpringView? = null
    private  var data: GoodsManangerTitleBean? = null
    private  var tvEmpty: TextView? = null
    private  lateinit var group: Group
    private var clLayout: ConstraintLayout? = null


    override fun initView(view: View) {


        // The callback only updates these fields. The adapter receives the flags once below, so
        // values set after initView are not passed to it here.
        ApplicationPermissionUtils.setGoodsManagerBack { isDetail, line, offline->
                isLine = line
                isOffline = offline
                isDetails = isDetail
        }



        val rv=view.findViewById<RecyclerView>(R.id.rv)
        tab=view.findViewById<TabLayout>(R.id.tab)
        sv=view.findViewById<SpringView>(R.id.sv)
        tvEmpty=view.findViewById<TextView>(com.tallafen.picture.R.id.tv_empty)
        group=view.findViewById<Group>(R.id.group)
        clLayout=view.findViewById(R.id.cl_layout)

        sv?.run { setHeader(DefaultHeader(mContext))
            setFooter(DefaultFooter(mContext))
            setType(SpringView.Type.FOLLOW)
            setListener(this@FactoryGiveFragment)}
        rv.layoutManager = LinearLayoutManager(mContext)
        rv.adapter = mAdapter

        mAdapter.setOrigin(origin)
        mAdapter.setLine(isLine)
        mAdapter.setOffline(isOffline)
        mAdapter.setDetails(isDetails)

        // Each option request carries exactly one id, because idList is cleared first. The index
        // is kept in optionType so sucessOption can choose its toast.
        mAdapter.itemCallBack { index, data ->
            idList.clear()
            idList.add(data?.id)
          optionType=index
           var bean= GoodsOptionPostBean(idList, data?.goods_type, index)
            prsenter.goodsOption(bean)
        }
    }

    override fun initData() {
        prsenter = FactoryGivePresenter(this)
        prsenter.getTitleData()
    }

    override fun getLayoutId(): Int= R.layout.fragment_factory_give



    /**
     * The brand, category and search filters come from the host, so this cast requires the
     * fragment to be hosted by GoodsManagerActivity. Setting page to 1 makes sucessListData pass
     * true as the adapter's first-page flag.
     */
    override fun onRefresh() {
        brandList = (mContext as GoodsManagerActivity).brandList
        cateId = (mContext as GoodsManagerActivity).cateId
        search=(mContext as GoodsManagerActivity).search

        page=1
        prsenter.getList(GoodManaPostBean(brandList,cateId,"3",search,origin,page,10,"-ctime",status,""))
        // The spring view is finished as soon as the request is sent, not when the response
        // arrives.
        sv?.onFinishFreshAndLoad()
    }

    override fun onLoadmore() {
        // page is advanced before hasNext is checked. For example, after page 1 with has_next
        // true, this requests page 2.
        page+=1
        if (hasNext){

            prsenter.getList(GoodManaPostBean(brandList,cateId,"3",search,origin,page,10,"-ctime",status,""))
        }else{
            showToast(getString(R.string.no_more_data))
        }
        sv?.onFinishFreshAndLoad()
    }

    override fun setEventBusRegister(): Boolean =true

    /**
     * Any String posted on the bus arrives here, but only "GOODS_OPTION" causes a reload.
     */
    @Subscribe
    fun onEvent(msg: String){
        when(msg){
            "GOODS_OPTION" ->{
                onRefresh()
            }
        }
    }

    override fun sucessListData(goodsManagerListBean: GoodsManagerListBean?) {

        // A null response, or null data, counts as having no next page, which stops later
        // load-more requests.
        hasNext=goodsManagerListBean?.data?.has_next?:false
        val list: MutableList<GoodsManagerListX>? =
            goodsManagerListBean?.data?.list
        // Passes whether this is page 1 as the adapter's second argument.
        mAdapter.update(list, page==1)
        // The empty-state group is visible only while the adapter holds no items. The background
        // is cl_FFFFFF when empty and cl_f4f4f4 otherwise.
        group.visibility=if (mAdapter.itemCount!=0) View.INVISIBLE else View.VISIBLE
        clLayout?.setBackgroundResource(if (mAdapter.itemCount==0) R.color.cl_FFFFFF else R.color.cl_f4f4f4)
    }

    override fun sucessTitleData(titleBean: GoodsManangerTitleBean?) {
        data=titleBean
        // Only the first title entry is read. A missing origin becomes "".
        origin = titleBean?.data?.get(0)?.origin?:""
        // Requires a first status entry with an id; the !! throws when it is absent.
        status = titleBean?.data?.get(0)?.status?.get(0)?.id!!

        titleBean?.data?.get(0)?.status?.forEach {
            // Tabs are added in status order, so tab position i matches status index i, the
            // mapping onTabSelected relies on.
            tab?.addTab(tab?.newTab()?.setText(it.name)?:return@forEach)
        }

        tab?.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Looks up the status by the selected tab's position, then reloads from page 1.
                status=tab?.let { titleBean?.data?.get(0)?.status?.get(it.position)?.id }!!
                onRefresh()
            }
        }
        )

        // The first list load runs only after origin and status are set from the title data.
        onRefresh()
    }

    override fun sucessOption() {
        // An optionType of 2 shows the offline message; any other value, including null, shows the
        // online one.
        if (optionType != 2) {
            showToast(getString(R.string.to_online_sucess))
        } else {
            showToast(getString(R.string.to_offline_sucess))
        }
        onRefresh()
    }
}
