/*
 * Lets the user pick either service-provider partners (type 1) or staff (type 2) for a clue, then
 * hands the choice on to be dispatched. The list type comes from the launching intent and can
 * later change through the role pop-up. Whenever it is set, the same value goes to the presenter
 * and the adapter, and getPartnerChoose picks the matching request. Both success callbacks build
 * up the loaded rows, and the confirm button reads each row's chooseDispatch flag. A
 * DisPatchConfirmModel event, posted here after a staff dispatch or by any other sender, finishes
 * the screen.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.PartnerChooseAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.EventBusModel
import com.tallafen.banmacang.bean.PartnerChoose
import com.tallafen.banmacang.bean.PartnerChooseBean
import com.tallafen.banmacang.bean.RoleSortBean
import com.tallafen.banmacang.contract.PartnerChooseContract
import com.tallafen.banmacang.presenter.PartnerChoosePresenter
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.BaseSortPopWindow
import com.tallafen.banmacang.widget.RegionChoosePopWindow
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PartnerChooseActivity :
    BaseTitleActivity<PartnerChooseContract.PartnerChoosePresenter>(), PartnerChooseContract.PartnerChooseView<PartnerChooseContract.PartnerChoosePresenter>,
    SpringView.OnFreshListener {

    companion object{
        /**
         * Starts this screen; the extra keys must match the ones read by initData and the lazy id
         * properties. Province and city default to the string "-1" and are passed unchanged to the
         * type-1 request.
         */
        fun intentActivity(context: Context,clueDetailsType:Int,clueId:String,provinceId:String="-1",cityId:String="-1"){
            val intent = Intent(context, PartnerChooseActivity::class.java)
            intent.putExtra("PARTNER_CHOOSE_TYPE",clueDetailsType)
            intent.putExtra("CLUE_DETAILS_ID",clueId)
            intent.putExtra("CLUE_PROVINCE_ID",provinceId)
            intent.putExtra("CLUE_CITY_ID",cityId)
            context.startActivity(intent)
        }
    }

    override fun setContentView() = R.layout.activity_partner_choose

    /**
     * Assigned only by the two list callbacks, so reading it before the first response throws. It
     * holds every row loaded since the last first-page load, so select-all and confirm act on all
     * displayed rows.
     */
    private lateinit var partnerChooseList:List<PartnerChoose>
    private var isAllChoose = false
    private val partnerChooseAdapter by lazy { PartnerChooseAdapter(this) }
    //1 合伙人 2 员工
    private var listType = 1

    private val regionChoosePopWindow by lazy { RegionChoosePopWindow(this) }
    private val roleSortPopWindow by lazy { BaseSortPopWindow<RoleSortBean>(this) }

    /**
     * These are lazy, so the intent is read on first use. A missing extra becomes an empty string
     * rather than null.
     */
    private val provinceId by lazy { intent.getStringExtra("CLUE_PROVINCE_ID")?:"" }
    private val cityId by lazy { intent.getStringExtra("CLUE_CITY_ID")?:"" }
    private val clueId by lazy { intent.getStringExtra("CLUE_DETAILS_ID")?:"" }

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_partner_choose).apply {
            layoutManager = LinearLayoutManager(this@PartnerChooseActivity)
            adapter = partnerChooseAdapter
        }

        findViewById<SpringView>(R.id.sp_partner_choose).apply {
            setHeader(DefaultHeader(this@PartnerChooseActivity))
            setFooter(DefaultFooter(this@PartnerChooseActivity))
            setType(SpringView.Type.FOLLOW)
            setListener(this@PartnerChooseActivity)
        }
    }

    override fun initData() {
        // Defaults to 1. A value other than 1 or 2 changes neither the title nor the filter group,
        // and getPartnerChoose then sends no request.
        listType = intent.getIntExtra("PARTNER_CHOOSE_TYPE",1)
        presenter = PartnerChoosePresenter(this)

        // Presenter and adapter must always get the same type, because the presenter picks the
        // request and the adapter picks how rows are shown.
        presenter.setListType(listType)
        partnerChooseAdapter.listType = listType
        when(listType){
            1 -> {
                findViewById<Group>(R.id.group_partner_choose).visibility = View.VISIBLE
                setHeadTitle("选择合伙人")
            }
            2 -> {
                setHeadTitle("选择员工")
                findViewById<Group>(R.id.group_partner_choose).visibility = View.GONE
            }
        }

        // false means a first-page load, so the success callback replaces the row list rather than
        // appending to it.
        getPartnerChoose(false)

        // The sort ids 1 and 2 become listType in sortClick, so they must stay equal to the type
        // values used by the when blocks. The first entry is marked selected to match the default
        // type.
        val roleSortList = mutableListOf<RoleSortBean>()
        roleSortList.add(RoleSortBean("服务商",1, true,""))
        roleSortList.add(RoleSortBean("员工",2, false,""))
        roleSortPopWindow.setSortData(roleSortList)
    }

    override fun initListener() {
        setRightText("取消", "#999999") { onBackPressed()}

        // Select-all flips the flag on every loaded row, including rows scrolled out of view, then
        // redraws the whole list.
        findViewById<View>(R.id.view_partner_choose_bottom_bg).setOnClickListener {
            isAllChoose = !isAllChoose
            findViewById<ImageView>(R.id.iv_partner_choose_all_choose).setImageResource(if(isAllChoose) R.mipmap.icon_select else R.mipmap.icon_unselect)
            partnerChooseList.forEach { partnerChoose -> partnerChoose.chooseDispatch = isAllChoose }
            partnerChooseAdapter.notifyDataSetChanged()
        }

        // When the adapter reports this event, only the header toggle and its icon are cleared;
        // the rows' own flags are left as they are.
        partnerChooseAdapter.customerDoubleClick { resetAllChoose() }

        findViewById<TextView>(R.id.tv_partner_choose_determine).setOnClickListener {
            when(listType){
                1 -> {
                    // For partners, the chosen rows are copied into an ArrayList and handed to the
                    // confirmation screen. With nothing chosen, a toast is shown and nothing
                    // opens.
                    val partnerChooseList1 = ArrayList<PartnerChoose>()
                    partnerChooseList.asSequence().filter { it.chooseDispatch }.forEach { partnerChooseList1.add(it) }
                    if(partnerChooseList1.isEmpty()){
                        ToastUtils.showCenter(this,"至少选择一条服务商")
                        return@setOnClickListener
                    }
                    DispatchConfirmActivity.intentActivity(this,partnerChooseList1,clueId)
                }
                2->{
                    val staffList = ArrayList<Long>()
                    // For staff, only the ids of the chosen rows are sent. The result comes back
                    // through dispatchSuccess.
                    partnerChooseList.asSequence().filter { it.chooseDispatch }.forEach { staffList.add(it.id.toLong()) }
                    if(staffList.size<=0){
                        ToastUtils.showCenter(this,"至少选择一名员工")
                        return@setOnClickListener
                    }
                    presenter.postDispatch(clueId,staffList)
                }
            }
        }

        //地区
        findViewById<View>(R.id.view_partner_choose_filter_region).setOnClickListener {
            regionChoosePopWindow.showPop(findViewById(R.id.view_partner_choose_filter_region))
            val popWindowView = findViewById<TextView>(R.id.tv_partner_choose_filter_region)
            // The label turns highlighted while the pop-up is open, and the dismiss listener below
            // turns it back.
            popFunctionView(popWindowView, true)
        }
        regionChoosePopWindow.setOnDismissListener {
            val popWindowView = findViewById<TextView>(R.id.tv_partner_choose_filter_region)
            popFunctionView(popWindowView, false)
        }
        regionChoosePopWindow.regionChooseClick { _, _, _ ->

        }

        //身份或角色
        findViewById<View>(R.id.view_partner_choose_filter_role).setOnClickListener {
            roleSortPopWindow.showPop(findViewById(R.id.view_partner_choose_filter_role))
            val popWindowView = findViewById<TextView>(R.id.tv_partner_choose_filter_role)
            popFunctionView(popWindowView, true)
        }
        roleSortPopWindow.setOnDismissListener {
            val popWindowView = findViewById<TextView>(R.id.tv_partner_choose_filter_role)
            popFunctionView(popWindowView, false)
        }

        // Choosing a role switches the type and reloads from the first page. For example, picking
        // "员工" (id 2) moves to the assign list, which sends no province or city.
        roleSortPopWindow.sortClick {
            listType = it.roleSortId
            presenter.setListType(listType)
            partnerChooseAdapter.listType = listType
            getPartnerChoose(false)
        }
    }

    private fun resetAllChoose(){
        isAllChoose = false
        findViewById<ImageView>(R.id.iv_partner_choose_all_choose)
            .setImageResource(R.mipmap.icon_unselect)
    }

    /**
     * true gives the blue text with the selected arrow; false gives the grey text with the default
     * arrow.
     */
    private fun popFunctionView(functionTextView: TextView, functionStatus: Boolean) {
        if (!functionStatus) {
            functionTextView.setTextColor(ContextCompat.getColor(this,R.color.cl_666666))
            functionTextView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(this, R.mipmap.store_arrows_default),
                null
            )
        } else if (functionStatus) {
            functionTextView.setTextColor(ContextCompat.getColor(this,R.color.cl_4a90ff))
            functionTextView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(this, R.mipmap.store_arrows_selected),
                null
            )
        }
    }

    /**
     * When paging, the saved list grows but the adapter gets only the new page, with its clear
     * flag set to !isPage. For example, 10 rows and then a page of 10 gives 20 saved rows, with 10
     * appended to the adapter. The select-all icon is cleared because the earlier toggle did not
     * set flags on the new rows.
     */
    override fun partnerChooseListSuccess(partnerChooseBean:PartnerChooseBean,isPage:Boolean) {
        val pageList = partnerChooseBean.data.data_list
        partnerChooseList = if(isPage && ::partnerChooseList.isInitialized) partnerChooseList + pageList else pageList
        partnerChooseAdapter.update(pageList,!isPage)
        findViewById<Group>(R.id.group_partner_bottom_choose).visibility = View.VISIBLE
        resetAllChoose()
    }

    /**
     * Same as the partner callback, but the rows are read from customer_list instead of data_list.
     */
    override fun assignChooseListSuccess(partnerChooseBean: PartnerChooseBean, isPage: Boolean) {
        val pageList = partnerChooseBean.data.customer_list
        partnerChooseList = if(isPage && ::partnerChooseList.isInitialized) partnerChooseList + pageList else pageList
        partnerChooseAdapter.update(pageList,!isPage)
        findViewById<Group>(R.id.group_partner_bottom_choose).visibility = View.VISIBLE
        resetAllChoose()
    }

    /**
     * Only the partner request is filtered by the province and city from the intent.
     */
    private fun getPartnerChoose(isPage:Boolean){
        when(listType){
            1 -> presenter.getPartnerChooseList(isPage,provinceId,cityId)
            2 -> presenter.getAssignChooseList(isPage)
        }

    }

    /**
     * The page counter is moved on before the request, so the request asks for the next page. The
     * spring view is closed as soon as the request is sent, without waiting for the response.
     */
    override fun onLoadmore() {
        presenter.addPageStr()
        getPartnerChoose(true)
        findViewById<SpringView>(R.id.sp_partner_choose).onFinishFreshAndLoad()
    }

    /**
     * A refresh asks for the first page, so the callback replaces the saved rows and the adapter's
     * contents.
     */
    override fun onRefresh() {
        getPartnerChoose(false)
        findViewById<SpringView>(R.id.sp_partner_choose).onFinishFreshAndLoad()
    }

    override fun setEventBusRegister() = true

    /**
     * The event posted here also reaches this class's own onEvent, because the screen registers
     * with EventBus.
     */
    override fun dispatchSuccess() {
        ToastUtils.showCenter(this,"派单完成")
        EventBus.getDefault().post(EventBusModel.DisPatchConfirmModel())
        finish()
    }

    /**
     * Closes the screen whenever anyone posts DisPatchConfirmModel, so a dispatch confirmed
     * elsewhere also ends this selection step. This works only because setEventBusRegister returns
     * true.
     */
    @Subscribe
    fun onEvent(msg: EventBusModel.DisPatchConfirmModel) {
        finish()
    }
}
