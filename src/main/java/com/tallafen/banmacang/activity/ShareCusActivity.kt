/*
 * Shows a paged list of shared customers and lets the user confirm or reject each one. initData
 * creates the presenter and loads page 1. Pull-to-refresh resets to page 1, and load-more moves to
 * the next page only when the last response reported has_next. The search icon opens
 * ShareCusSearchActivity for a result and refreshes the list with the returned keyword. A row
 * action sends the new share status to the presenter, and on success a toast is shown and the list
 * reloads.
 */
package com.tallafen.banmacang.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.ShareCusAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CusSeaPostBean
import com.tallafen.banmacang.bean.ShareCusBean
import com.tallafen.banmacang.bean.TransCusPostBean
import com.tallafen.banmacang.contract.ShareCusContract
import com.tallafen.banmacang.presenter.ShareCusPresenter
import com.tallafen.banmacang.utils.ApplicationPermissionUtils
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.DefaultHeader
import com.tallafen.banmacang.widget.refreshload.SpringView

class ShareCusActivity : BaseTitleActivity<ShareCusContract.ShareCusPresenter>(), ShareCusContract.ShareCusView<ShareCusContract.ShareCusPresenter>, SpringView.OnFreshListener {

    private val mAdapter by lazy { ShareCusAdapter(this) }
    /**
     * Remembers the status value of the last row action; 0 selects the reject toast in
     * sucessShareCusOption.
     */
    private var type: Int? = null
    override fun setContentView(): Int {
        return R.layout.activity_share_cus
    }

    override fun initView() {
        setGradientTitle(true)
        setHeadTitle(getString(R.string.share_cus))
        // The callback passes the result of the "共享客户" permission check on to the adapter's reject
        // and submit flags.
        ApplicationPermissionUtils.setShareCusBack { reject, submit ->
            mAdapter.setReject(reject)
            mAdapter.setSubmit(submit)
        }
        ApplicationPermissionUtils.check("共享客户")
        setRightImage(R.mipmap.icon_search_white) {
            // Only RESULT_OK passes the filter, so backing out of search keeps the current
            // keyword. addDisposable ties the subscription to this activity.
            addDisposable(avoidOnResult.startForResult(
                    Intent(this, ShareCusSearchActivity::class.java)
            )
                    .filter { it.resultCode == RESULT_OK }
                    .subscribe {
                        // Reads the key that ShareCusSearchActivity sets; a missing extra makes
                        // searchName null, which sends no keyword.
                        searchName = it.data.getStringExtra("SEARCH_KEY")
                        onRefresh()
                    }
            )
        }
        findViewById<SpringView>(R.id.sv).apply {
            setHeader(DefaultHeader(this@ShareCusActivity))
            setFooter(DefaultFooter(this@ShareCusActivity))
            setType(SpringView.Type.FOLLOW)
            setListener(this@ShareCusActivity)
        }
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@ShareCusActivity)
            adapter = mAdapter
        }
        mAdapter.setReject(true)
        mAdapter.setSubmit(true)

    }

    override fun initListener() {
        super.initListener()
        mAdapter.clickCallBack { t, u ->
            type = t
            // t is the new customer_share_status and u is the tapped row item, whose customer_id
            // and id identify it.
            presenter.shareCusOption(
                    TransCusPostBean(u.customer_id, customer_share_status = t, id = u.id)
            )
        }
    }

    override fun initData() {
        presenter = ShareCusPresenter(this)
        // Every list request uses page size 10 and type 992, so the first load, refresh and
        // load-more all query the same list.
        presenter.getListData(
                CusSeaPostBean(
                        page,
                        10,
                        keyword = searchName,
                        type = 992
                )
        )
    }

    private var searchName: String? = null
    private var page = 1
    override fun onRefresh() {
        page = 1
        // hasNext is cleared so load-more cannot request page 2 before the page-1 response
        // arrives.
        hasNext = false
        presenter.getListData(
                CusSeaPostBean(
                        page,
                        10,
                        keyword = searchName,
                        type = 992
                )
        )
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
    }

    override fun onLoadmore() {
        // For example, if page 1 reported has_next true, page becomes 2 and is requested.
        // Otherwise a "no more data" toast appears and page stays the same.
        if (hasNext) {
            page++
            presenter.getListData(
                    CusSeaPostBean(
                            page,
                            10,
                            keyword = searchName,
                            type = 992
                    )
            )
        } else
            showToast(getString(R.string.no_more_data))
        findViewById<SpringView>(R.id.sv).onFinishFreshAndLoad()
    }

    private var hasNext = false
    override fun sucessListData(shareCusBean: ShareCusBean?) {

        // A missing body or field counts as no next page.
        hasNext = shareCusBean?.data?.has_next ?: false

        // The page == 1 flag tells the adapter whether this response is the first page.
        mAdapter.update(shareCusBean?.data?._list, page == 1)

        // When the adapter holds no items, the empty text is shown and the background turns white.
        findViewById<TextView>(R.id.tv_empty).visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.cl).setBackgroundResource(if (mAdapter.itemCount == 0) R.color.cl_FFFFFF else R.color.cl_f4f4f4)
    }

    override fun sucessShareCusOption() {
        if (type == 0) {
            showToast(getString(R.string.reject_sucess))
        } else {
            showToast(getString(R.string.sure_sucess))
        }
        // Reloads from page 1 so the handled row shows its new status.
        onRefresh()
    }
}
