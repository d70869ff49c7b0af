/*
 * Shows one customer's record on a screen with five tabs (follow records, details, assistance,
 * clue, operation log) that all share one list adapter and one empty-state label. initData reads
 * the launch extras and the permission flags, then getData asks the presenter for the details and
 * the follow records. The presenter answers through the view callbacks, and each callback replaces
 * the adapter's rows. The tab listener stores the selected index in currentTapIndex, and the
 * details callback, the assist result and the event handler all check it to decide what to reload
 * or show.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.CusInfoDetailsAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.AssistCustomerBean
import com.tallafen.banmacang.bean.ClueCustomerBean
import com.tallafen.banmacang.bean.CluePoolDetailsBean
import com.tallafen.banmacang.bean.ComCusPostBean
import com.tallafen.banmacang.bean.CusDetailsBean
import com.tallafen.banmacang.bean.CusPostBean
import com.tallafen.banmacang.bean.CustomerInfoBean
import com.tallafen.banmacang.bean.FllowRecordBean
import com.tallafen.banmacang.bean.OperationRecordBean
import com.tallafen.banmacang.bean.OrderCustomerBean
import com.tallafen.banmacang.contract.CustomerDetailsContract
import com.tallafen.banmacang.presenter.CustomerDetailsPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.widget.refreshload.SpringView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import org.greenrobot.eventbus.Subscribe

/**
 *    description:客户详情
 */
class CustomerDetailsActivity : BaseTitleActivity<CustomerDetailsContract.CustomerDetailsPresenter>()
    , CustomerDetailsContract.CustomerDetailsView<CustomerDetailsContract.CustomerDetailsPresenter>
    , SpringView.OnFreshListener {
    /**
     * Fills the header and tags, and rebuilds customerInfoList from the response. The rebuilt list
     * reaches the adapter only when isEditSuccess is set or tab 1 is selected, so a details
     * response never replaces another tab's rows. The whole bean is kept so the edit button can
     * pass it to AddCusActivity.
     */
    override fun sucessDetails(cusDetailsBean: CusDetailsBean) {
        this.cusDetailsBean = cusDetailsBean
        cusDetailsBean.data.customer_detail.apply {
            findViewById<TextView>(R.id.tv_status).text = customer_status
            findViewById<TextView>(R.id.tv_name).text = name
            findViewById<TextView>(R.id.tv_phone).text = phone
            findViewById<TextView>(R.id.tv_address).text = province_name + city_name + district_name + address
            findViewById<TextView>(R.id.tv_follow_people).text = record_name
            // Kept so the write-follow action in showDialog can pass the current status along with
            // the customer id.
            customerStatus = customer_status_num
            //客户来源，风格偏好，色系偏好，性别，年龄段，学历
            val tagList = arrayOf(customer_from_name, style_preference_name,
                    color_preference_name, gender_name, years_name, education_name)
            //移除为空的字段
            val tags = ArrayList<String>()
            // Only non-blank values become tags. For example, if four of the six fields are
            // filled, four chips are shown and the divider stays visible.
            for (tag in tagList) {
                if (!tag.isNullOrBlank())
                    tags.add(tag)
            }
            //如果tag没数据就隐藏
            findViewById<View>(R.id.view_line).visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
            findViewById<TagFlowLayout>(R.id.tag_list).visibility = if (tags.isNotEmpty()) View.VISIBLE else View.GONE
            findViewById<TagFlowLayout>(R.id.tag_list).adapter = MyTagAdapter(mContext, tags)
            // The colour is picked from the numeric status. "2", "3" and the pair "4"/"5" each
            // have their own colour, and any other value, null included, falls to the else branch.
            findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor(
                    when (cusDetailsBean.data.customer_detail.customer_status_num) {
                        "2" -> "#4A90FF"
                        "3" -> "#FE953C"
                        "4", "5" -> "#999999"
                        else -> "#FB4935"
                    }
            ))
            //客户详情
            customerInfoList.clear()
            // Row order here is the order the details tab shows. Missing optional text fields
            // become empty strings rather than null.
            customerInfoList.add(CustomerInfoBean("小区名称", housing_estate ?: ""))
            // Built from four counts. For example, 3, 2, 1 and 2 give "3室2厅1厨2卫".
            customerInfoList.add(CustomerInfoBean("户型", "${bedroom}室${living_room}厅${kitchen}厨${toilet}卫"))
            customerInfoList.add(CustomerInfoBean("面积", area))
            // Joins the low and high budget with a double dash. For example, 100000 and 200000
            // give "100000--200000".
            customerInfoList.add(CustomerInfoBean("装修预算", "${budget_low}--${budget_high}"))
            customerInfoList.add(CustomerInfoBean("风格偏好", style_preference_name ?: ""))
            customerInfoList.add(CustomerInfoBean("色系偏好", color_preference_name ?: ""))
            customerInfoList.add(CustomerInfoBean("年龄段", years_name ?: ""))
            customerInfoList.add(CustomerInfoBean("学历", education_name ?: ""))
            customerInfoList.add(CustomerInfoBean("QQ", customer_qq ?: ""))
            customerInfoList.add(CustomerInfoBean("微信", customer_wx ?: ""))
            customerInfoList.add(CustomerInfoBean("邮箱", customer_email ?: ""))
            // The rebuilt details are pushed to the adapter after an edit or while tab 1 is
            // showing. On other tabs the list is just cached until tab 1 is picked.
            if (isEditSuccess || currentTapIndex == 1) {
                // A copy is passed, so later clear() calls on customerInfoList do not touch the
                // rows the adapter holds.
                mAdapter.update(customerInfoList.toList(), true)
                // Reset here so only the reload started by onEvent forces the list update, not
                // every later details response.
                isEditSuccess = false
                showEmptyView()
            }
            // Read by tab 3 to decide whether a clue request can be made.
            customerClueId = clue_id
        }

    }

    override fun onLoadmore() {
        // The load-more gesture only advances the presenter's page counter, and the spinner is
        // stopped right away.
        presenter.addPageStr()
        findViewById<SpringView>(R.id.sp_customer_details).onFinishFreshAndLoad()
    }

    override fun onRefresh() {
    }

    override fun sucessFllowRecord(fllowRecordBean: FllowRecordBean?) {
        // A null bean, data or list leaves the adapter unchanged, but the empty label is still
        // refreshed from the current item count.
        fllowRecordBean?.data?.customer_list?.let { mAdapter.update(it.toList(), true) }
        showEmptyView()
    }

    override fun setContentView(): Int {
        return R.layout.activity_customer_details
    }

    //客户id
    private var customerId: String? = null
    //下标
    private var position: Int? = null
    private var customerStatus: String? = null
    /**
     * One RecyclerView serves every tab. Nested scrolling is off, so the list scrolls with its
     * parent.
     */
    override fun initView() {

        setHeadTitle(getString(R.string.customer_details_title))
        setTitleMainBackground(R.color.cl_FFFFFF)
        findViewById<RecyclerView>(R.id.rv_list).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
            it.isFocusableInTouchMode = false
            it.isNestedScrollingEnabled = false
            it.setHasFixedSize(true)
        }
    }


    private var cusDetailsBean: CusDetailsBean? = null
    /**
     * Tabs are added in the order of the array, so each tab's position matches the index checks in
     * onTabSelected.
     */
    override fun initData() {
        //客户详情tab
        tabs = arrayOf("跟进记录", "客户详情", "协助", "线索", "操作记录")
        for (str in tabs) {
            findViewById<com.android.mytablayout.TabLayout>(R.id.tab_customer_details).addTab(findViewById<com.android.mytablayout.TabLayout>(R.id.tab_customer_details).newTab().setText(str))
        }
        // The callback copies the five permission flags into fields. The checks below read those
        // fields once, at this point, and do not re-evaluate them later.
        ApplicationPermissionUtils.setMyCusBack { details, writeFlllow, optionRecord, editCus, addCus ->
            isDetails = details
            isWriteFlllow = writeFlllow
            lookOptionRecord = optionRecord
            isAddCus = addCus
            isEditCus = editCus
        }
        ApplicationPermissionUtils.check("我的客户")

        // A missing id becomes an empty string and a missing position becomes 0. Position 0 is the
        // only case that shows the edit button and the option icon and hides the follower row.
        customerId = intent.getStringExtra("CUSTOMER_ID") ?: ""
        position = intent.getIntExtra("USER_POSITION", 0)
        //下标为0且可编辑时显示编辑按钮
        if (position == 0 && isEditCus) {
            setRightImage(R.mipmap.icon_edit_dark) {
                //跳转到编辑界面
                AddCusActivity.intentActivity(this, cusDetailsBean, 1)
            }
        }
        //下标为0时隐藏跟进人
        findViewById<LinearLayout>(R.id.ll_follow_people).visibility = if (position == 0) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.iv_option).visibility =
                //下标为0且可写跟进或可查看操作记录时显示
                if (position == 0 && (isWriteFlllow || lookOptionRecord)) View.VISIBLE else View.GONE
        // The presenter must be assigned before getData, because getData calls it right away.
        presenter = CustomerDetailsPresenter(this)
        getData()
    }

    /**
     * Starts both requests together, with tab 0's follow-record arguments. The details response is
     * only cached unless tab 1 is showing.
     */
    private fun getData() {
        //获取客户
        presenter.getCusDetail(ComCusPostBean(customerId, null))
        //获取跟进记录
        presenter.getFllowRecord(CusPostBean(customerId, 1, 99, null, null, null, SharePreferencesUtil.getString(this, "USER_ROLE")))
    }


    override fun successCustomerOrder(orderCustomerBean: OrderCustomerBean) {
    }

    /**
     * Replaces the rows with the assist list and then updates the empty label.
     */
    override fun successCustomerAssist(assistCustomerBean: AssistCustomerBean) {
        mAdapter.update(assistCustomerBean.data.data_list, true)
        showEmptyView()
    }

    /**
     * Converts the clue into label/value rows. Null text fields become empty strings.
     */
    override fun successCustomerClue(cluePoolDetailsBean: CluePoolDetailsBean) {
        cluePoolDetailsBean.data.apply {
            val mlistTab1 = ArrayList<ClueCustomerBean>()
            mlistTab1.add(ClueCustomerBean("线索姓名", name ?: ""))
            mlistTab1.add(ClueCustomerBean("联系电话", phone ?: ""))
            mlistTab1.add(ClueCustomerBean("所在地区", address ?: ""))
            mlistTab1.add(ClueCustomerBean("小区名称", housing_estate ?: ""))
            mlistTab1.add(ClueCustomerBean("房屋结构", house_structure_name ?: ""))
            mlistTab1.add(ClueCustomerBean("线索来源", customer_from_name ?: ""))
            mlistTab1.add(ClueCustomerBean("线索跟进人", follower_user_name ?: ""))
            // ctime is in seconds and is multiplied by 1000 to get milliseconds. For example,
            // 1600000000 becomes 1600000000000.
            val time = TimeUtils.milliseconds2String(ctime * 1000, TimeUtils.MEASURING_ROOM_MDHM)
            mlistTab1.add(ClueCustomerBean("获取时间", time))
            clueInfoList = mlistTab1
            mAdapter.update(clueInfoList, true)
            showEmptyView()
        }
    }

    /**
     * Replaces the rows with the operation log list.
     */
    override fun successCustomerOperationRecord(operationRecordBean: OperationRecordBean) {
        mAdapter.update(operationRecordBean.data.customer_log_list, true)
        showEmptyView()
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.iv_option).setOnClickListener {
            showDialog()
        }
        findViewById<com.android.mytablayout.TabLayout>(R.id.tab_customer_details).addOnTabSelectedListener(object : com.android.mytablayout.TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: com.android.mytablayout.TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: com.android.mytablayout.TabLayout.Tab) {

            }

            // Each branch sets emptyMessage before the result arrives, so showEmptyView in the
            // matching callback shows that tab's text. Tabs 0, 2 and 4 refresh only after the
            // presenter calls back.
            override fun onTabSelected(tab: com.android.mytablayout.TabLayout.Tab) {
                currentTapIndex = tab.position
                if (currentTapIndex == 0) {
                    //获取跟进记录
                    presenter.getFllowRecord(CusPostBean(customerId, 1, 99, null, null, null, SharePreferencesUtil.getString(this@CustomerDetailsActivity, "USER_ROLE")))
                    emptyMessage = "暂无跟进记录"
                } else if (currentTapIndex == 1) {
                    // This tab sends no request. It reshows the list built in sucessDetails.
                    //客户详情
                    emptyMessage = "暂无客户详情"
                    mAdapter.update(customerInfoList.toList(), true)
                    showEmptyView()
                } else if (currentTapIndex == 2) {
                    //获取协助
                    customerId?.let {
                        presenter.getCustomerAssist(it)
                    }
                    emptyMessage = "暂无协助记录"
                } else if (currentTapIndex == 3) {
                    //获取线索
                    emptyMessage = "暂无线索详情"
                    // customerClueId is first passed through getNumNullString and then checked for
                    // blank. If it is blank, no request is sent and the list is cleared, so the
                    // empty text shows at once.
                    if (!StringUtil.isBlank(StringUtil.getNumNullString(customerClueId))) {
                        presenter.getCustomerClue(customerClueId)
                    } else {
                        mAdapter.clear()
                        showEmptyView()
                    }
                } else if (currentTapIndex == 4) {
                    //获取操作记录
                    customerId?.let {
                        presenter.getCustomerOperationRecord(it)
                    }
                    emptyMessage = "暂无操作记录"
                }
            }

        })
    }

    //当前下标
    private var currentTapIndex: Int = 0
    /**
     * Created on first use, and shared by every tab and every callback, so whichever response
     * comes last decides what is listed.
     */
    private val mAdapter: CusInfoDetailsAdapter by lazy {
        CusInfoDetailsAdapter(this)
    }

    //弹出框
    private val dialog: BottomSheetDialog by lazy { BottomSheetDialog(this) }
    //是否写跟进
    private var isWriteFlllow: Boolean = false

    //弹出框
    fun showDialog() {
        // A fresh layout is inflated on each call and set into the one lazily created dialog. The
        // listeners below are attached to this new view each time.
        val view = LayoutInflater.from(this).inflate(R.layout.cus_details_option_dialog, null)
        dialog.setContentView(view)
        // Any exception from the cast or the call is caught and ignored, so the sheet still opens
        // without the rounded background.
        try {
            (view.parent as ViewGroup)?.setBackgroundResource(R.drawable.bg_f4f4f4_top_rad_8)
        } catch (e: Exception) {

        }
        val tvWriteFllow = view.findViewById<TextView>(R.id.tv_write_fllow)
        val tvTransToSea = view.findViewById<TextView>(R.id.tv_trans_to_sea)
        val tvDevelopmentAssitance = view.findViewById<TextView>(R.id.tv_development_assistance)
        val viewCancel = view.findViewById<View>(R.id.view_cancel)


        //跟进客户
        tvWriteFllow.visibility = if (isWriteFlllow) View.VISIBLE else View.GONE
        // Hidden unless the write-follow permission was granted in initData.
        tvWriteFllow.setOnClickListener {
            WriteFollwActivity.intentActivity(this, customerId, customerStatus)
            dialog.dismiss()
        }
        // The bottom sheet is closed first, and then the confirmation dialog opens.
        tvTransToSea.setOnClickListener {
            dialog.dismiss()
            //转入公海
            DialogUtils.showMakeSureDialog(this, "", getString(R.string.is_sure_trans_to_sea), {
            })
        }
        tvDevelopmentAssitance.setOnClickListener {
            dialog.dismiss()
            // The assist screen's result is checked, and only RESULT_OK passes the filter. The
            // assist list is reloaded only if tab 2 is still selected. The subscription is passed
            // to addDisposable.
            addDisposable(avoidOnResult
                    .startForResult(AssistSendActivity.intentActivity(this, customerId))
                    .filter {
                        it.resultCode == Activity.RESULT_OK
                    }
                    .subscribe {
                        if (currentTapIndex == 2)
                            customerId?.let { it1 -> presenter.getCustomerAssist(it1) }
                    }
            )
        }
        viewCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Starts empty, so until a details response arrives the clue tab takes the blank branch.
     */
    private var customerClueId: String = ""
    private lateinit var tabs: Array<String>
    private lateinit var clueInfoList: List<ClueCustomerBean>
    //编辑成功了吗
    private var isEditSuccess = false
    /**
     * Receives EventBus string events, because setEventBusRegister returns true. Only the
     * "ADD_CUS_SUCESS" message is handled, and any other string is ignored.
     */
    @Subscribe
    fun onEvent(msg: String) {
        // After a customer is saved, the details tab reloads only the details and lets
        // sucessDetails refresh the list. The follow-record tab reloads both the details and the
        // follow records, and any other tab reloads only the details.
        if ("ADD_CUS_SUCESS" == msg) {
            // The flag makes sucessDetails push the new details to the adapter, and sucessDetails
            // clears the flag again.
            if (currentTapIndex == 1) {
                isEditSuccess = true
                presenter.getCusDetail(ComCusPostBean(customerId, null))
            } else if (currentTapIndex == 0) {
                getData()
            } else {
                presenter.getCusDetail(ComCusPostBean(customerId, null))
            }
        }
    }

    private var isDetails: Boolean = false
    private var isAddCus: Boolean = false
    private var isEditCus: Boolean = false
    private var lookOptionRecord: Boolean = false
    //详情数据
    private val customerInfoList = ArrayList<CustomerInfoBean>()
    /**
     * Starts with tab 0's text, because tab 0 is the one shown first.
     */
    private var emptyMessage: String = "暂无跟进记录"
    /**
     * The label is visible only when the adapter is empty. Its text is whatever the last selected
     * tab set.
     */
    private fun showEmptyView() {
        findViewById<TextView>(R.id.tv_empty).text = emptyMessage
        findViewById<TextView>(R.id.tv_empty).visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun setEventBusRegister(): Boolean {
        return true
    }

    /**
     * Inflates one tag layout per string. The layout's root is cast to TextView, so it must be a
     * TextView.
     */
    private class MyTagAdapter(var context: Context?, datas: List<String>) : TagAdapter<String>(datas) {
        override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
            return LayoutInflater.from(context).inflate(R.layout.tag_cus_details_layout, null).apply {
                (this as TextView).text = t
            }
        }
    }

    companion object {
        /**
         * A null context starts nothing. The position defaults to 0, which is the value initData
         * treats as the editable view.
         */
        fun intentActivity(context: Context?, customerId: String?, position: Int = 0) {
            context?.apply {
                this.startActivity(Intent(this, CustomerDetailsActivity::class.java).apply {
                    putExtra("CUSTOMER_ID", customerId)
                    putExtra("USER_POSITION", position)
                })
            }
        }
    }
}
