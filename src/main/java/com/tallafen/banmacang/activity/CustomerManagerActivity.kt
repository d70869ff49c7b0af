/*
 * Shows a paged, pull-to-refresh customer list in two tabs, filtered by a day range and, for the
 * "coc" role, by a store picked from a searchable popup. Every filter change goes through
 * onRefresh, which resets to page 1 and asks the presenter for the list using storeId, page,
 * customerType and timestamps. Results return in successCustomerListData, which hands them to the
 * adapter along with whether this was the first page. Suppliers loaded at startup are kept in
 * storeList. Keyboard visibility opens or closes the popup, and typing narrows it. initData must
 * create the presenter before the first onRefresh.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.CustomerManageAdapter
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.CommonWheelBean
import com.tallafen.banmacang.bean.CustomerManagerBean
import com.tallafen.banmacang.bean.DataX
import com.tallafen.banmacang.bean.SupplierListBean
import com.tallafen.banmacang.contract.CustomerManagerContract
import com.tallafen.banmacang.presenter.CustomerManagerPresenter
import com.tallafen.banmacang.utils.KeyboardStatusDetector
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.CommonWheelDialog
import com.tallafen.banmacang.widget.StoreChoosePopWindow
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import kotlinx.android.synthetic.main.app_activity_customer_manager.*
import java.util.ArrayList
import kotlin.text.isBlank

/**
 * @desc 客户管理
 */
class CustomerManagerActivity : BaseActivity<CustomerManagerContract.CustomerManagerPresenter>(),
    CustomerManagerContract.CustomerManagerView<CustomerManagerContract.CustomerManagerPresenter>,
    SpringView.OnFreshListener {

    /**
     * Item clicks are wired in initListener to open the trace screen for that customer.
     */
    private val mAdapter by lazy { CustomerManageAdapter(this) }
    /**
     * Set from each response; onLoadmore checks it before advancing page.
     */
    private var hasNext: Boolean = false
    //成交客户：2, 潜在客户：1
    private var customerType:Int=2
    /**
     * 1-based; onRefresh puts it back to 1 and onLoadmore increments it.
     */
    private var page:Int=1
    /**
     * Assigned in initData before any request; set to empty for the "coc" role, and again when the
     * search text is cleared.
     */
    private lateinit var storeId: String
    //bj用户id
    private val bjUserId by lazy {
        SharePreferencesUtil.getString(
            this@CustomerManagerActivity,
            "USER_BJ_USER_ID"
        )
    }
    //角色
    private val roleType by lazy {
        SharePreferencesUtil.getString(
            this@CustomerManagerActivity,
            "USER_GROUP_TYPE"
        )
    }
    /**
     * Stays null until a non-empty supplier list arrives; while null, the popup is neither shown
     * nor filtered.
     */
    private var storeList: MutableList<DataX>? = null
    /**
     * Order matters: the wheel's selection index is used directly as an index into this list.
     */
    private var dayData: MutableList<CommonWheelBean> = ArrayList()
    private val commonWheelDialog by lazy { CommonWheelDialog(this) }
    private val storeChoosePopWindow by lazy { StoreChoosePopWindow(this) }
    /**
     * Starts at -1, the same id as the first day option, so the first load and the "不限" choice
     * send the same value.
     */
    private var timestamps = -1
    /**
     * Last typed search text, reused when the popup is reopened.
     */
    private var filterStr = ""
    companion object {
        fun intentActivity(context: Context){
            val intent= Intent(context,CustomerManagerActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.app_activity_customer_manager

    override fun initView() {
        // Index 0 maps to customerType 2 and index 1 to 1 in the tab listener, so this order must
        // match.
        val tabs = arrayOf("成交客户", "潜在客户")
        // 数据源
        for (title in tabs) {
            tab.addTab(tab.newTab().setText(title))
        }

        sv.header = DefaultHeader(this)            //添加头
        sv.footer = DefaultFooter(this)
        sv.type = SpringView.Type.FOLLOW            //设置刷新样式
        sv.listener = this
        rv_list.layoutManager = LinearLayoutManager(this@CustomerManagerActivity)
        rv_list.adapter = mAdapter
        rv_list.isNestedScrollingEnabled=false
        rv_list.setHasFixedSize(true)
        rv_list.isFocusableInTouchMode=false
    }

    override fun initData() {
        //得到缓存中的storeId
        storeId= SharePreferencesUtil.getString(this@CustomerManagerActivity, "USER_STORE_ID")
        //时间过滤信息
        dayData.add(CommonWheelBean("-1", "不限"))
        dayData.add(CommonWheelBean("1", "近一天"))
        dayData.add(CommonWheelBean("5", "近五天"))
        dayData.add(CommonWheelBean("7", "近七天"))
        dayData.add(CommonWheelBean("15", "近十五天"))
        dayData.add(CommonWheelBean("30", "近一个月"))
        dayData.add(CommonWheelBean("90", "近三个月"))
        dayData.add(CommonWheelBean("180", "近六个月"))
        // Created after storeId is read and before getSupplierList and onRefresh, which both call
        // it.
        presenter=CustomerManagerPresenter(this)
        //coc 默认展示所有
        if("coc"==roleType){
            group_customer_search.visibility=View.VISIBLE
            // The reply arrives in successSupplierListData and fills storeList.
            presenter.getSupplierList(bjUserId)
            storeId=""
        }
        onRefresh()
    }

    override fun initListener() {
        super.initListener()
        iv_back.setOnClickListener {
            finish()
        }

        mAdapter.itemCallBack {
            // Passes the tapped customer's user_id and store_id along with the current tab's
            // customerType.
            AllTraceActivity.intentActivity(this@CustomerManagerActivity,it.user_id,customerType,it.store_id)
        }

        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                //第一个标签为成交客户
                customerType=if((tab?.position ?: 0)==0){
                    2
                } else{
                    1
                }
                // A null tab counts as position 0; each switch reloads from page 1.
                onRefresh()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })
        //时间筛选
        iv_customer_fillter.setOnClickListener {
            commonWheelDialog.setTitile("时间")
            commonWheelDialog.show(dayData,null,null)
        }

        // The selected option's id string becomes the day filter, e.g. "近七天" gives 7, then the
        // list reloads.
        commonWheelDialog.setWheelListener { selection, _, _, _ ->
            timestamps=dayData[selection].id!!.toInt()
            onRefresh()
        }
        //供应商筛选
        storeChoosePopWindow.storeChooseClick{id,name->
            storeId=id
            // The name may carry HTML; fromHtml(...).toString() keeps only its text, and the
            // following reload uses the new storeId.
            et_customer_store_name.setText(Html.fromHtml(name).toString())
            onRefresh()
        }

        storeChoosePopWindow.setOnDismissListener{
            // Focus is dropped when the popup closes, so the next tap must go through the click
            // listener to re-enable it.
            et_customer_store_name.isFocusable=false
            et_customer_store_name.isFocusableInTouchMode=false
            hideKeyboard(et_customer_store_name.windowToken)
        }

        et_customer_store_name.setOnClickListener {
            // The field only becomes focusable on tap, which then raises the keyboard and thereby
            // the popup.
            et_customer_store_name.isFocusable=true
            et_customer_store_name.isFocusableInTouchMode=true
            et_customer_store_name.requestFocus()
            showKeyBoard(et_customer_store_name)
        }

        et_customer_store_name.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, also for programmatic setText, refiltering the popup
                // and toggling the clear icon.
                filterStr=s.toString()
                storeList?.let { storeChoosePopWindow.updateSearchStore(it,filterStr) }
                iv_customer_search_delete.visibility=if(filterStr.isBlank()) View. GONE else View.VISIBLE
            }

        })

        iv_customer_search_delete.setOnClickListener {
            // Clearing also fires onTextChanged, hiding the icon; storeId is emptied so the reload
            // is not limited to a store.
            et_customer_store_name.setText("")
            storeId = ""
            onRefresh()
        }

        val mKeyboardStatusDetector = KeyboardStatusDetector()
        mKeyboardStatusDetector.registerActivity(this@CustomerManagerActivity)
        mKeyboardStatusDetector.setmVisibilityListener {
            // The popup follows the keyboard: shown when it appears, dismissed when it hides.
            if (it) {
                if (storeList != null) {
                    storeChoosePopWindow.showPop(view_customer_search_bg, storeList!!,filterStr)
                }
            } else {
                storeChoosePopWindow.dismiss()
            }
        }
    }

    override fun onLoadmore() {
        // When hasNext is false no request is sent; either way the spring view's loading state is
        // ended.
        if(hasNext){
            page++
            presenter.getCustomerList(storeId,page,customerType,timestamps)
        }else{
            showToast(getString(R.string.no_more_data))
        }
        sv.onFinishFreshAndLoad()
    }

    override fun onRefresh() {
        page=1
        presenter.getCustomerList(storeId,page,customerType,timestamps)
        // Ended right after sending, not when the response arrives.
        sv.onFinishFreshAndLoad()
    }

    override fun successCustomerListData(customerManagerBean: CustomerManagerBean?) {
        customerManagerBean?.data?.let {
            hasNext=it.has_next
            // page==1 tells the adapter whether this result starts a fresh list or follows earlier
            // pages.
            mAdapter.update(it.data_list,page==1)
        }
        // Checked even when the response or its data is null, so the empty label reflects the
        // adapter's current contents.
        tv_empty.visibility=if (mAdapter.itemCount==0) View.VISIBLE else View.INVISIBLE
    }

    override fun successSupplierListData(supplierListBean: SupplierListBean) {
        // An empty supplier list leaves any earlier storeList in place.
        if(supplierListBean.data.data_list.isNotEmpty()){
            storeList=supplierListBean.data.data_list
        }
    }
}
