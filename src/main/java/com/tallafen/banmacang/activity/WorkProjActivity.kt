/*
 * Shows a project's work items by space, with pull-to-refresh and load-more. initData asks
 * WorkProjPresenter for the list. On the first call, sucess builds one WPListContentFragment page
 * per space name and wires the pager and both tab bars; on later calls it only updates the price
 * header. Refresh and load-more from the SpringView go to the FreshCallBack of the page at
 * position, which the bottom tab bar updates. The details icon passes the stored cost fields to
 * FeesDetailsActivity.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.FragmentListAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.WorkProjListBean
import com.tallafen.banmacang.contract.WorkProjContract
import com.tallafen.banmacang.fragment.WPListContentFragment
import com.tallafen.banmacang.presenter.WorkProjPresenter
import com.tallafen.banmacang.utils.FontUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import com.tallafen.banmacang.widget.scroll.OnScrollFixedListener
import kotlinx.android.synthetic.main.activity_work_proj.*

class WorkProjActivity : BaseTitleActivity<WorkProjContract.WorkProjPresenter>(),
    WorkProjContract.WorkProjView<WorkProjContract.WorkProjPresenter> ,
    SpringView.OnFreshListener{

    companion object{
        /**
         * materialNum is stored under KEY but is not read in this class.
         */
        fun intentActivity(context: Context,projid:String?,materialNum:String?){
            var intent = Intent(context,WorkProjActivity::class.java)
            intent.putExtra("id",projid)
            intent.putExtra("KEY",materialNum)
            context.startActivity(intent)
        }
    }
    // Declared nullable, but initData sets an empty string when the extra is missing.
    private var projId:String?=null
    private val fragments= mutableListOf<Fragment>()
    private val titles= mutableListOf<String>()
    private var workProjListBean: WorkProjListBean?=null
    // Looked up again from the current page on every refresh or load-more.
    private var freshCallBack:FreshCallBack?=null
    // Index of the selected bottom tab, used to choose which page receives refresh and load-more.
    private var position = 0
    // Holds the checked total price, shown in the header and passed to the fee details screen.
    private var countPrice:String?=null
    private var price:String?=null// 预算单价

    override fun initView() {
        setTypeFace(tv_money)
        setHeadTitle(getString(R.string.work_proj))
        sv.setHeader(DefaultHeader(this))
        sv.setFooter(DefaultFooter(this))
        sv.setType(SpringView.Type.FOLLOW)
        // With this activity as listener, pulls reach onRefresh and onLoadmore.
        sv.setListener(this)
    }

    override fun initData() {
        projId = intent.getStringExtra("id") ?: ""
        presenter = WorkProjPresenter(this)
        presenter.workProjList(projId)
    }

    override fun initListener() {
        super.initListener()
        iv_details.setOnClickListener{
            // Before any response arrives, every value read from the bean is null.
            val taxCost = workProjListBean?.data?.tax_cost
            val managerCost = workProjListBean?.data?.manager_cost
            val price = this.price
            val countPrice = this.countPrice
            val otherCost = workProjListBean?.data?.other_cost
            FeesDetailsActivity.intentActivity(mContext,taxCost,managerCost,price,countPrice,otherCost)
        }

        scroll.setOnScrollFixedListener(object : OnScrollFixedListener {
            override fun scrollFixedHide() {
                tab_top.visibility = View.GONE
            }

            override fun scrollFixedShow() {
                tab_top.visibility = View.VISIBLE
            }
        })
    }
    // Turns true after the first call whether or not the bean was null, so pages are built at most
    // once.
    private var isFirst:Boolean = false
    override fun sucess(workProjListBean: WorkProjListBean?) {
        workProjListBean?.let {
            this.workProjListBean = it
            // Stored for the details button and getPrice.
            price = it.data.price
            val space_name_list = it.data.space_name_list

            countPrice = StringUtil.checkStringBlank(it.data.count_price)
            tv_money.text = ("¥" + countPrice)
            tv_money.setTypeface(FontUtil.getFontMontserratregular(this))

            // Refreshes call sucess again, and this guard keeps them from adding pages a second
            // time.
            if (!isFirst){

                // map is used only for its side effects. A null list adds no pages.
                space_name_list?.map {name->
                    fragments.add(WPListContentFragment(viewpager))
                    titles.add(name)
                }

                viewpager.adapter= FragmentListAdapter(supportFragmentManager,fragments, titles)
                // Keeps one page on each side of the current one alive.
                viewpager.setOffscreenPageLimit(1)
                viewpager.setScrollble(true)
                viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        viewpager.resetHeight(position)
                    }
                })

                // The bars are bound after the adapter is set, so they take their tab titles from
                // it.
                tab_bottom.setupWithViewPager(viewpager)
                tab_top.setupWithViewPager(viewpager)
                tab_bottom.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // A null tab throws here, because of the non-null assertion.
                        position = tab!!.position
                    }
                })
            }

        }

        isFirst = true
    }

    override fun setContentView() = R.layout.activity_work_proj

    // Re-requests the header data and passes the list refresh to the current page. The page step is
    // skipped when no pages exist. The spinner closes at once, without waiting for either request.
    override fun onRefresh() {
        presenter.workProjList(projId)
        freshCallBack = (fragments.getOrNull(position) as? WPListContentFragment)?.freshCallBack
        freshCallBack?.onRefresh()
        sv.onFinishFreshAndLoad()
    }

    // Passes loading more to the current page's callback. It does nothing when no pages exist.
    override fun onLoadmore() {
        freshCallBack = (fragments.getOrNull(position) as? WPListContentFragment)?.freshCallBack
        freshCallBack?.onLoadmore()
        sv.onFinishFreshAndLoad()
    }

    // Returns the id from the launch Intent, or an empty string if it was missing.
    fun getId() = projId

    interface FreshCallBack{
        fun onRefresh()
        fun onLoadmore()
    }

    fun getPrice():String?{
        return price
    }
}
