/*
 * Lists a store's craftsman team with pull-to-refresh and paging. Each refresh or load-more asks
 * FamousTeamPresenter for a page of 10 items for the store id taken from the launching intent.
 * successTeamData replaces the adapter items when page is 1 and appends them otherwise, and it
 * also records hasNext, which decides whether load-more sends another request. Tapping an item
 * opens a reservation dialog filled from that team member for callback position 0, and the
 * craftsman's home page for any other position.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.FamousTeamAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.FamousTeamBean
import com.tallafen.banmacang.bean.ReserveDataConfig
import com.tallafen.banmacang.contract.FamousTeamContract
import com.tallafen.banmacang.presenter.FamousTeamPresenter
import com.tallafen.banmacang.widget.ReserveManagerDialog
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

class FamousTeamActivity : BaseTitleActivity<FamousTeamContract.FamousTeamPresenter>(), FamousTeamContract.FamousTeamView<FamousTeamContract.FamousTeamPresenter>, SpringView.OnFreshListener {



    private val mAdapter by lazy { FamousTeamAdapter(this) }
    /**
     * The page number last requested. refresh resets it to 1, and successTeamData uses it to
     * choose between replacing and appending.
     */
    private var page: Int = 1
    /**
     * Stays false until a response reports more data. Until then, load-more only shows the
     * no-more-data toast.
     */
    private var hasNext: Boolean = false
    private var storeId: String = ""
    companion object {
        fun intentActivity(context: Context, storeId:String){
            var intent  = Intent(context, FamousTeamActivity::class.java);
            intent.putExtra("STORE_ID", storeId)
            context.startActivity(intent)
        }
    }

    /**
     * Built on first use and then reused, so each reservation tap reconfigures the same dialog
     * rather than creating a new one.
     */
    private val reserveManagerDialog by lazy {
         ReserveManagerDialog(this)
    }

    override fun initView() {
        setHeadTitle("名匠团队")
        findViewById<SpringView>(R.id.sv).apply {
            header = DefaultHeader(this@FamousTeamActivity)
            footer = DefaultFooter(this@FamousTeamActivity)
            setType(SpringView.Type.FOLLOW)
            setListener(this@FamousTeamActivity)
        }
        with(findViewById<RecyclerView>(R.id.rv_list)){
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@FamousTeamActivity)
        }
        mAdapter.isNeedSubcribe = true
    }

    override fun initData() {
        storeId = intent.getStringExtra("STORE_ID") ?: ""
        presenter = FamousTeamPresenter(this)
        // Runs after the presenter is assigned, because onRefresh calls it straight away.
        onRefresh()
    }

    override fun initListener() {
        super.initListener()
        mAdapter.itemCallBack { position, detailBean ->
            if(position ==0){
               // The dialog config is built from the tapped member's store, position name and
               // position id. Null members turn into null values.
               var reserveDataConfig =  ReserveDataConfig.Builder()
                        .ServiceType(3)
                        .StoreId(detailBean?.store_id)
                        .Person(detailBean?.position_name)
                        .CraftsmanId(detailBean?.position_id)
                         .ServiceName(detailBean?.position_name).create()
                reserveManagerDialog.setReserveDataConfig(reserveDataConfig)
                reserveManagerDialog.show()
            }else{
                CraftsmanHomeActivity.intentActivity(mContext,detailBean?.position_id)
            }
        }
    }

    override fun successTeamData(famousTeamBean: FamousTeamBean?) {
        famousTeamBean?.let{
            famousTeamBean.data?.let {
                // The second argument is true only for page 1, so a refresh replaces the list and
                // later pages extend it.
                mAdapter.update(it.artisan_list, page == 1)
                hasNext = it.has_next
            }
        }
        // The empty text and the refreshable list are shown in turn based on the adapter count.
        // For example, a page-1 response with no artisans shows only the empty text.
        findViewById<TextView>(R.id.tv_empty).visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
        findViewById<SpringView>(R.id.sv).visibility = if (mAdapter.itemCount == 0) View.GONE else View.VISIBLE
    }

    override fun onRefresh() {
        // The refresh indicator is finished at once, without waiting for the response.
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
        page = 1
        presenter.getFamousTeam(mutableMapOf<String, Any>().apply {
            put("page", page)
            put("pagesize", 10)
            put("store_id", storeId)
        })
    }

    override fun onLoadmore() {
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
        if (hasNext) {
            // The page is incremented before the request, so after the first page the next call
            // asks for page 2 with the same size and store id.
            page++
            presenter.getFamousTeam(mutableMapOf<String, Any>().apply {
                put("page", page)
                put("pagesize", 10)
                put("store_id", storeId)
            })
        } else {
            showToast(getString(R.string.no_more_data))
        }
    }

    override fun setContentView() = R.layout.activity_famous_team
}
