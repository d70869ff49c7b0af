/*
 * Lists the services of one category for a store, with pull-to-refresh and paging, and lets each
 * row either open a reservation dialog or open the service details. The launching intent supplies
 * service type, category, store, position and title. initData copies these into fields that
 * onRefresh and onLoadmore put into each presenter request. successServiceList receives the
 * result, stores has_next and hands the list to the adapter. The service type string also decides
 * which reservation fields are filled when a row's first action is used.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.DecorateServiceListAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.ReserveDataConfig
import com.tallafen.banmacang.bean.ServiceBean
import com.tallafen.banmacang.contract.DecorateServiceContract
import com.tallafen.banmacang.presenter.DecorateServicePresenter
import com.tallafen.banmacang.widget.ReserveManagerDialog
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

import org.greenrobot.eventbus.Subscribe

//装修服务
class DecorateServiceActivity : BaseTitleActivity<DecorateServiceContract.DecorateServicePresenter>(),
    DecorateServiceContract.DecorateServiceView<DecorateServiceContract.DecorateServicePresenter>, SpringView.OnFreshListener {


    private val mAdapter: DecorateServiceListAdapter by lazy {
        DecorateServiceListAdapter(this)
    }
    /**
     * One dialog instance is reused, and each tap replaces its config before showing it.
     */
    private val reserveManagerDialog : ReserveManagerDialog by lazy {
        ReserveManagerDialog(this)
    }

    override fun initView() {
        val sv = findViewById<SpringView>(R.id.sv)
        sv.header = DefaultHeader(this)
        sv.footer = DefaultFooter(this)
        sv.type = SpringView.Type.FOLLOW
        sv.setListener(this)
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.adapter = mAdapter
        rvList.layoutManager = LinearLayoutManager(this)


    }

    override fun initData() {
        // Missing extras become empty strings, except POSITION_ID, which falls back to "-1", the
        // same as the intentActivity default.
        serverType = intent.getStringExtra("SERVICE_TYPE") ?: ""
        cateId = intent.getStringExtra("CATE_ID") ?: ""
        storeId = intent.getStringExtra("STORE_ID") ?: ""
        positionId = intent.getStringExtra("POSITION_ID") ?: "-1"
        setHeadTitle(intent.getStringExtra("CATE_NAME") ?: "")
        // The presenter must exist before onRefresh, which uses it immediately.
        presenter = DecorateServicePresenter(this)
        onRefresh()
        // toInt needs SERVICE_TYPE to be an integer string such as "2". The adapter gets the
        // number, while the click handler below keeps comparing the string.
        mAdapter.serverType = serverType.toInt()
    }

    override fun initListener() {
        super.initListener()
        // The first argument is matched as 0 or 1 rather than used as a list index: 0 builds a
        // reservation, 1 opens details, and other values do nothing.
        mAdapter.itemCallBack { position, data ->
            when(position){
                0 ->{
                    // Only types "1", "2" and "3" configure the dialog. Any other type makes the
                    // tap do nothing.
                    when (serverType) {
                        "1" -> {
                            // Type 1 names the store as the person and carries no designer or
                            // craftsman id.
                            var configBuilder = ReserveDataConfig.Builder().ServiceType(1).Person(data?.store_name).ServerId(data?.server_id).ServiceName(data?.server_name).StoreId(storeId).create()
                            reserveManagerDialog.setReserveDataConfig(configBuilder)
                            reserveManagerDialog.show()

                        }
                        "2" -> {
                            // Type 2 uses the position name and sends project_stakeholder_id as
                            // the designer id.
                            var configBuilder = ReserveDataConfig.Builder().ServiceType(2).Person(data?.position_name).ServiceName(data?.server_name).DesignerId(data?.project_stakeholder_id).ServerId(data?.server_id).StoreId(storeId).create()
                            reserveManagerDialog.setReserveDataConfig(configBuilder)
                            reserveManagerDialog.show()
                        }
                        "3" -> {
                            // Type 3 sends the same project_stakeholder_id as the craftsman id
                            // instead.
                            var configBuilder = ReserveDataConfig.Builder().ServiceType(3).Person(data?.position_name).ServiceName(data?.server_name).ServerId(data?.server_id).CraftsmanId(data?.project_stakeholder_id).StoreId(storeId).create()
                            reserveManagerDialog.setReserveDataConfig(configBuilder)
                            reserveManagerDialog.show()
                        }
                    }
                }
                1 ->{
                    // The details screen receives the numeric service type, not the string.
                    ServiceDetailsActivity.intentActivity(
                        this,
                        data?.server_id,
                        serviceType = serverType.toInt()
                    )
                }
            }
        }
    }

    override fun successServiceList(bean: ServiceBean?) {
        bean?.let { bean ->
            bean.data?.let { data ->
                hasNext = data.has_next
                // The list is passed to setDataList whatever page the response belongs to.
                mAdapter.setDataList(data.data)
            }
        }
        // INVISIBLE keeps the label's space in the layout, and the list container stays visible in
        // either case.
        findViewById<TextView>(R.id.tv_empty).visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE

    }

    override fun setEventBusRegister(): Boolean = true

    override fun setContentView(): Int {
        return R.layout.activity_decorate_service
    }

    /**
     * These fields are overwritten in initData, so the initial values matter only before it runs.
     */
    private var serverType = "1"
    private var page = 1
    private var hasNext = false
    private var cateId = ""
    private var storeId = ""
    private var positionId = ""
    override fun onLoadmore() {
        // The indicator is stopped before the request goes out, so it never waits for
        // successServiceList.
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
        if (hasNext) {
            // page advances only when the last response reported more data, e.g. from 1 to 2, with
            // 20 items per page requested.
            page++
            presenter.getServiceList(mapOf("page" to page,"pagesize" to 20,"cate_id" to cateId,"store_id" to storeId,"position_id" to positionId))
        } else {
            showToast(getString(R.string.no_more_data))
        }
    }

    override fun onRefresh() {
        // Resetting to 1 makes the next load-more ask for page 2.
        page = 1
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
        presenter.getServiceList(mapOf("page" to page,"pagesize" to 20,"cate_id" to cateId,"store_id" to storeId,"position_id" to positionId))
    }

    @Subscribe
    fun onEvent(msg: String) {
        // Other bus strings leave the screen open.
        if (msg == "ORDER_BACK_HOME_PAGE") {
            finish()
        }
    }

    companion object {

        /**
         * Every argument is put as an extra even when null. initData reads a null positionId back
         * as "-1" and a null cateName as an empty title.
         */
        fun intentActivity(context: Context, serviceType: String?,cateId: String?,storeId: String?,cateName: String?,positionId: String? = "-1") {
            val intent =
                Intent(context, DecorateServiceActivity::class.java)
            intent.putExtra("SERVICE_TYPE", serviceType)
            intent.putExtra("CATE_ID", cateId)
            intent.putExtra("STORE_ID", storeId)
            intent.putExtra("CATE_NAME", cateName)
            intent.putExtra("POSITION_ID", positionId)
            context.startActivity(intent)
        }
    }

}
