/*
 * Lets the user pick staff from a paged list, then either assigns the customers passed in the
 * launching intent to one of them or returns the picks to the caller, depending on the select
 * type. Pages of 10 are requested from the presenter through CusStaffPostBean, and sucessListData
 * feeds each response into the adapter. onRefresh and onLoadmore, called from the pull-to-refresh
 * view, move the page counter. A search term returned by SelectStaffSearchActivity restarts
 * loading from page 1. initData must create the presenter before any refresh or load callback uses
 * it.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.SelectStaffAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CusStaffPostBean
import com.tallafen.banmacang.bean.DistributePostBean
import com.tallafen.banmacang.bean.SelectStaffBean
import com.tallafen.banmacang.bean.SelectStaffX
import com.tallafen.banmacang.contract.SelectStaffContract
import com.tallafen.banmacang.presenter.SelectStaffPresenter
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import com.tallafen.banmacang.widget.refreshload.SpringView.OnFreshListener

/**
 *  选择分配员工
 */
class SelectStaffActivity : BaseTitleActivity<SelectStaffContract.SelectStaffPresenter>(), SelectStaffContract.SelectStaffView<SelectStaffContract.SelectStaffPresenter>, OnFreshListener  {

    companion object {
        /** @param customerIdList 顾客id */
        fun intentActivity(context: Context, customerIdList: ArrayList<String>, selectType: Int = 0): Intent {
            val intent = Intent(context, SelectStaffActivity::class.java)
            intent.putStringArrayListExtra("id", customerIdList)
            intent.putExtra("STAFF_SELECT_TYPE",selectType)
            return intent
        }
    }

    private val mAdapter by lazy { SelectStaffAdapter(this) }
    private var page = 1  // 当前页码
    private var seach : String? = null  // 搜索内容

    private var customerList: List<SelectStaffX>? = null
    private var hasNext : Boolean = false // 是否有下一页
    private val customerIdList by lazy {    // 客户id

        intent.getStringArrayListExtra("id")
    }

    /**
     * Read once from the intent; any value other than 0 or 1 makes the confirm button do nothing.
     */
    private val selectType : Int by lazy {
        intent.getIntExtra("STAFF_SELECT_TYPE",0)
    }

    override fun initView() {

        setHeadTitle(getString(R.string.select_satff))
        setTitleLine(true)
        setRightImage(R.mipmap. icon_search_dark) {
            // The search screen's result is used only on RESULT_OK. A missing key becomes an empty
            // string, so seach is no longer null, and onRefresh reloads from page 1 with the new
            // term.
            addDisposable(
                getAvoidOnResult()
                        .startForResult(Intent(this, SelectStaffSearchActivity::class.java))
                        .filter { it.resultCode == RESULT_OK }.subscribe {
                            seach = it.data.getStringExtra("SEARCH_KEY") ?: ""
                            onRefresh()
                        }
            )
        }

        findViewById<SpringView>(R.id.sv).apply {
            header = DefaultHeader(this@SelectStaffActivity)
            footer = DefaultFooter(this@SelectStaffActivity)
            setListener(this@SelectStaffActivity)
        }
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@SelectStaffActivity)
            adapter = mAdapter
        }
    }

    override fun initData() {

        presenter = SelectStaffPresenter(this)
        presenter.getList(CusStaffPostBean(page, 10,null,null,seach))
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // Confirm does nothing unless at least one loaded row is selected.
            var anySelected = mAdapter.dataList.any { x->x.isSelect }

            if(anySelected){
                when(selectType){
                    0->{ //分配顾客
                        // Each selected row overwrites sid, so with several selections the last
                        // one in list order is the id sent.
                        var sid =""
                        mAdapter.dataList.filter { it.isSelect }.forEach {x->
                            sid = x.id
                        }
                        // The result of distributeCus comes back in sucessDistribute, which closes
                        // the screen.
                        presenter.distributeCus(DistributePostBean(customerIdList,sid,null,null,null))

                    }
                    1->{//转单
                        var intent = Intent()
                        var ids = arrayListOf<String>()
                          // Both extras are rewritten on each pass, so the final intent carries
                          // every selected id but only the last selected name.
                          mAdapter.dataList.filter { it.isSelect }.forEach {x->
                            ids.add(x.id)
                            intent.putStringArrayListExtra("CUSTOMER_ID",ids )
                              intent.putExtra("CUSTOMER_NAME",x.name)
                        }
                        setResult(RESULT_OK, intent)

                        this.finish()
                    }
                }
            }
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_select_staff
    }

    override fun sucessListData(data: SelectStaffBean?) {

        hasNext = data?.data?.has_next?:false
        // customerList holds only the most recent response; the selection check above reads the
        // adapter, which holds every page loaded.
        customerList = data?.data?.customer_list
        // Passes page==1, so only a first-page response is flagged true; every later page goes to
        // update with false.
        mAdapter.update(customerList,page==1)
        findViewById<TextView>(R.id.tv_empty).visibility = if (mAdapter.itemCount != 0) View.INVISIBLE else View.VISIBLE //无数据时显示空提示

    }

    override fun onRefresh() {
        page = 1
        hasNext = false
        presenter.getList(CusStaffPostBean(page, 10,null,null,seach))
        // The refresh indicator is closed right after the request is sent, not when sucessListData
        // arrives.
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
    }

    override fun onLoadmore() {
        // The page advances only when hasNext is set. Only onRefresh sets it back to 1.
        if(hasNext){
            page++
            presenter.getList(CusStaffPostBean(page, 10,null,null,seach))
        }else{
            showToast(getString(R.string.no_more_data))
        }
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
    }

    override fun sucessDistribute() {
        showToast(getString(R.string.sucess_distribute))
        // An empty RESULT_OK intent tells the caller the assignment succeeded.
        setResult(RESULT_OK, Intent())
        finish()
    }
}
