/*
 * Lists customers in a two-column grid and returns the tapped customer's details to the screen
 * that opened this one. The list pages through the presenter with pull-to-refresh and load-more. A
 * keyword from the search screen restarts the list at page 1. State is shared across calls:
 * getData sends the current page and searchKey, and sucessList reads page to decide whether to
 * replace or extend the adapter. initView creates the presenter before calling getData, so the
 * first page is requested only once the presenter exists.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.CusListAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CusWithSortPostBean
import com.tallafen.banmacang.bean.Customer
import com.tallafen.banmacang.bean.NewCusManagerBean
import com.tallafen.banmacang.contract.ImportCusContract
import com.tallafen.banmacang.presenter.ImportCusPresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView
import kotlinx.android.synthetic.main.activity_cus_list.*

/**
 * 客户列表
 */
class CusListActivity : BaseTitleActivity<ImportCusContract.ImportCusPresenter>(), ImportCusContract.ImportCusView<ImportCusContract.ImportCusPresenter>,
    SpringView.OnFreshListener {

    companion object {
        /**
         * Builds the intent but does not start it, so the caller chooses how to launch it and can
         * receive the result; type is stored under "KEY" and defaults to 0.
         */
        fun intentActivity(context: Context, type: Int = 0): Intent {
            val intent = Intent(context, CusListActivity::class.java)
            intent.putExtra("KEY", type)
            return intent
        }
    }

    private var customerList: List<Customer>? = null
    // Set from each response and read by onLoadmore to decide whether another page may be
    // requested.
    private var hasNext: Boolean = false
    private var page = 1
    private var type: Int? = null
    private var searchKey: String? = null

    private val mAdapter: CusListAdapter by lazy { CusListAdapter(this) }

    // Stops both spinners first, then passes the rows to the adapter with a flag that is true only
    // for page 1. For example, a refresh returning has_next true lets the next load-more ask for
    // page 2.
    override fun sucessList(newCusManagerBean: NewCusManagerBean?) {
        sv.onFinishFreshAndLoad()
        customerList = newCusManagerBean?.data?.customer_list
        hasNext = newCusManagerBean?.data?.has_next ?: false
        mAdapter.update(newCusManagerBean?.data?.customer_list, page == 1)
        // The empty view shows only when the adapter holds no rows after the update, so an empty
        // later page keeps earlier rows visible.
        tv_empty.visibility = if (mAdapter.itemCount != 0) View.GONE else View.VISIBLE
    }

    override fun initData() {

    }

    override fun setContentView(): Int {
        return R.layout.activity_cus_list

    }

    override fun initView() {
        setHeadTitle(getString(R.string.customer_list))
        setTitleMainBackground(R.color.cl_FFFFFF)

        sv.setFooter(DefaultFooter(this))
        sv.setHeader(DefaultHeader(this))
        sv.setType(SpringView.Type.FOLLOW)
        sv.setListener(this)
        setRightImage(R.mipmap.icon_search_dark) {
            // The subscription goes through addDisposable, and the filter drops cancelled
            // searches, so only a confirmed keyword changes the list.
            addDisposable(avoidOnResult.startForResult(Intent(this, SearchImportCusActivity::class.java))
                .filter { it.resultCode == Activity.RESULT_OK }
                .subscribe {
                    searchKey = it.data.getStringExtra("SEARCH_KEY")
                    // Resets to page 1, so results for the new keyword replace the old list
                    // instead of being appended.
                    onRefresh()
                })
        }
        rv_list.adapter = mAdapter
        rv_list.layoutManager = GridLayoutManager(this, 2)
        presenter = ImportCusPresenter(this)
        getData()
    }

    override fun initListener() {
        super.initListener()
        // Tapping a customer returns its id, name, phone and first address to the caller and
        // closes this screen; missing address parts are left out of the combined address.
        mAdapter.dataBackClick { pos, item ->
            run {
                val intent = Intent()
                intent.putExtra("id", item?.customer_id)
                intent.putExtra(
                    "CUSTOMRE_ADDRESS",
                    item?.address_list?.getOrNull(0)?.province.orEmpty() + item?.address_list?.getOrNull(0)?.city.orEmpty() + item?.address_list?.getOrNull(0)?.district.orEmpty()
                )
                intent.putExtra("", item?.address_list?.getOrNull(0)?.address)
                intent.putExtra("MOBILE", item?.phone)
                intent.putExtra("CUSTOMER_NAME", item?.name)
                intent.putExtra("PROVICE", item?.address_list?.getOrNull(0)?.province)
                intent.putExtra("CITY", item?.address_list?.getOrNull(0)?.city)
                intent.putExtra("DISTRICT", item?.address_list?.getOrNull(0)?.district)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

    }

    override fun onRefresh() {
        page = 1
        getData()
    }

    override fun onLoadmore() {
        // With hasNext true after page 1, page becomes 2 before getData reads it.
        if (hasNext) {
            page += 1
            getData()
        } else {
            showToast(getString(R.string.no_more_data))
            // No request is sent on this path, so sucessList will not run; the footer must be
            // stopped here or it keeps spinning.
            sv.onFinishFreshAndLoad()
        }
    }

    // Sends the current page and searchKey, plus the role stored under "USER_ROLE"; searchKey is
    // null until a search returns.
    fun getData() {
        presenter.getCusList(
            CusWithSortPostBean(
                null, null, null, null, null, null, null, null, null, page, 10, null, "all",
                searchKey, SharePreferencesUtil.getString(this, "USER_ROLE"), "-1", "-1","-1","0"
            )
        )
    }
}
