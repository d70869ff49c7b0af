/*
 * Lists customers in a pull-to-refresh, paged list and hands the tapped customer's id, name, phone
 * and first address back to the caller as an activity result. initView wires the SpringView, the
 * search button and the adapter, then creates the presenter and asks for page 1. The presenter
 * answers through sucessList, which calls update with a true flag on page 1 and without it on
 * later pages. page, hasNext and searchKey are shared by refresh, load-more and search, and
 * EventBus messages either refresh the list or close the screen.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.ImportCusAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CusWithSortPostBean
import com.tallafen.banmacang.bean.Customer
import com.tallafen.banmacang.bean.EventBusModel
import com.tallafen.banmacang.bean.NewCusManagerBean
import com.tallafen.banmacang.contract.ImportCusContract
import com.tallafen.banmacang.presenter.ImportCusPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import kotlinx.android.synthetic.main.activity_import_cus.*
import org.greenrobot.eventbus.Subscribe

class ImportCusActivity : BaseTitleActivity<ImportCusContract.ImportCusPresenter>(), ImportCusContract.ImportCusView<ImportCusContract.ImportCusPresenter>, SpringView.OnFreshListener {
    /**
     * Holds only the page from the most recent response, not everything shown so far.
     */
    private var customerList: List<Customer>? = null
    /**
     * Comes from the last response and decides whether onLoadmore sends another request.
     */
    private var hasNext = false
    /**
     * Stays set after a search, so refresh and load-more keep sending it until a new search
     * replaces it.
     */
    private var searchKey: String? = null
    private var type: Int? = null
    /**
     * Starts at 1; onRefresh resets it and onLoadmore raises it only while hasNext is true.
     */
    private var page = 1

    private val mAdapter: ImportCusAdapter by lazy {
        ImportCusAdapter(this)
    }

    /**
     * Stops the refresh and load spinners first; a response without data gives a null list and
     * hasNext false, so a later load-more only shows a toast.
     */
    override fun sucessList(newCusManagerBean: NewCusManagerBean?) {
        sv.onFinishFreshAndLoad()
        customerList = newCusManagerBean?.data?.customer_list
        hasNext = newCusManagerBean?.data?.has_next ?: false
        if (page == 1) {
            mAdapter.update(customerList, true)
        } else {
            mAdapter.update(customerList)
        }
        // Checks the adapter's count after the update, not the size of this page alone.
        tv_empty.visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun initView() {
        setHeadTitle(getString(R.string.import_cus))
        // The callback passes only isCheck on, into mAdapter.isEdit; its other arguments are
        // ignored.
        ApplicationPermissionUtils.setShopCarBack { productId, count, unitCount, isCheck, skuId, skuPrice, componentId, componentPrice -> mAdapter.isEdit = isCheck }
        // Reads the type given by intentActivity, or 0 when the extra is absent.
        type = intent.getIntExtra("KEY",0)
        sv.setFooter(DefaultFooter(this))
        sv.setHeader(DefaultHeader(this))
        sv.type = SpringView.Type.FOLLOW //跟随模式
        sv.setListener(this)
        setRightImage(R.mipmap.icon_search_dark) {
            // Only a RESULT_OK reply gets through the filter; it stores the returned key and
            // restarts from page 1.
            addDisposable(avoidOnResult.startForResult(Intent(this, SearchImportCusActivity::class.java)).filter { (resultCode) ->
                resultCode == Activity.RESULT_OK
            }.subscribe { (_, data) ->
                searchKey = data.getStringExtra("SEARCH_KEY")
                onRefresh()
            })
        }
        rv_list.adapter = mAdapter
        rv_list.layoutManager = LinearLayoutManager(this)
        // Any nonzero type checks the first label; the default 0 checks the second.
        if (type!=0) {
            ApplicationPermissionUtils.check("采购清单")
        } else {
            ApplicationPermissionUtils.check("购物车")
        }
        // Must be set before getData, because getData calls presenter through a safe call and
        // would silently send nothing while it is null.
        presenter = ImportCusPresenter(this)
        getData()
    }

    override fun initData() {

    }

    override fun initListener() {
        super.initListener()
        // Uses only the first address entry; getOrNull(0) yields null for an empty list, and
        // orEmpty turns missing parts into "", so province "A", city null, district "C" gives
        // "AC".
        mAdapter?.dataBackClick { position, customer ->
            val intent = Intent()
            intent.putExtra("id", customer?.customer_id)
            val province = customer?.address_list?.getOrNull(0)?.province
            val city = customer?.address_list?.getOrNull(0)?.city
            val district = customer?.address_list?.getOrNull(0)?.district
            intent.putExtra("CUSTOMRE_ADDRESS",province.orEmpty() + city.orEmpty() + district.orEmpty())
            val _address = customer?.address_list?.getOrNull(0)?.address
            intent.putExtra("",_address)
            intent.putExtra("MOBILE",customer?.phone)
            intent.putExtra("CUSTOMER_NAME",customer?.name)
            intent.putExtra("PROVICE",province)
            intent.putExtra("CITY",city)
            intent.putExtra("DISTRICT",district)
            setResult(RESULT_OK, intent)
            finish()
        }
       }

    override fun setContentView(): Int {
        return R.layout.activity_import_cus
    }

    /**
     * Requests 10 rows for the current page with the current searchKey and the stored user role.
     */
    fun getData(){
        val userRole = SharePreferencesUtil.getString(this, "USER_ROLE")
        presenter?.getCusList(CusWithSortPostBean(null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
               null,
                page,
                10,
                null,
                "all",
                searchKey,
               userRole,
                "",
                "",
               "",
                "0"))
    }

    /**
     * When there is no next page no request goes out, so sucessList will not run and the spinner
     * has to be stopped here.
     */
    override fun onLoadmore() {
        if (hasNext) {
            page++
            getData()
        } else {
            showToast(getString(R.string.no_more_data))
            sv.onFinishFreshAndLoad()
        }
    }

    /**
     * Goes back to page 1 but keeps searchKey.
     */
    override fun onRefresh() {
        page = 1
        getData()
    }

    @Subscribe
    fun onEvent(msg : String){
        // Refreshes only on this exact string; every other string is ignored.
        if ("SET_DEFAULT_SUCESS"==msg){
            onRefresh()
        }
    }

    @Subscribe
    fun onSubEvent(cusInfo : EventBusModel.CusInfoModel){
        // Any CusInfoModel event closes the screen, whatever it contains.
        finish()
    }

    override fun setEventBusRegister(): Boolean {
        return true
    }

    companion object {
        /**
         * type defaults to 0 and is stored under "KEY", the extra that initView reads.
         */
        fun intentActivity(context: Context,type : Int = 0): Intent {
            val intent = Intent(context, ImportCusActivity::class.java)
            intent.putExtra("KEY",type)
            return intent
        }
    }

}
