/*
 * Shows the cities available for a bank whose name arrives in the launch intent, and returns the
 * tapped city's code and name to the caller as an OK result. The presenter loads the list and
 * calls back into sucessListData, which caches the whole response and fills the adapter. The
 * search icon opens a search screen for a key. Any OK result from it filters the cached list by
 * city name and shows the matches.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.SelectBankAddressAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.BankAddressBean
import com.tallafen.banmacang.contract.SelectBankAddressContract
import com.tallafen.banmacang.presenter.SelectBankAddressPresenter

class SelectBankAddressActivity : BaseTitleActivity<SelectBankAddressContract.SelectBankAddressPresenter>(),
    SelectBankAddressContract.SelectBankAddressView<SelectBankAddressContract.SelectBankAddressPresenter> {

    override fun setContentView(): Int {
        return R.layout.activity_select_bank_address
    }

    private val mAdapter: SelectBankAddressAdapter by lazy {
        SelectBankAddressAdapter(this)
    }

    /**
     * Holds the full response from the presenter. Every search filters this copy rather than what
     * the adapter shows, so each new key starts from the whole list. It is null until
     * sucessListData runs, and then every search passes null to the adapter.
     */
    private var bankAddressBean: BankAddressBean? = null

    private var searchKey: String = ""

    companion object {
        /**
         * The extra key "BANK_NAME" must match the one read in initView. The caller should start
         * this intent for a result to receive the chosen city.
         */
        fun intentActivity(context: Context, bankName: String): Intent {
            val intent = Intent(context, SelectBankAddressActivity::class.java)
            intent.putExtra("BANK_NAME", bankName)
            return intent
        }
    }

    override fun initView() {
        setHeadTitle(getString(R.string.select_card_address_title))
        setTitleLine(true)
        findViewById<RecyclerView>(R.id.rv_list).run {
            layoutManager = LinearLayoutManager(this@SelectBankAddressActivity)
            adapter = mAdapter
        }
        // The presenter is created before getList is called on it. A missing bank name is sent as
        // an empty string.
        presenter = SelectBankAddressPresenter(this)
        val bankName = intent.getStringExtra("BANK_NAME") ?: ""
        presenter.getList(bankName)
    }

    override fun initListener() {
        super.initListener()
        // The caller reads the chosen city back under the keys "CITY_ID" and "CITY".
        mAdapter.itemCallBack {
            val intent = Intent()
            intent.putExtra("CITY_ID", it.CITYCODE)
            intent.putExtra("CITY", it.CITYNAME)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        setRightImage(R.mipmap.icon_search_dark) {
            addDisposable(avoidOnResult.startForResult(Intent(this, SearchBankAddressActivity::class.java))
                .filter { it.resultCode == Activity.RESULT_OK }
                .subscribe { result ->
                    searchKey = result?.data?.getStringExtra("SEARCH_KEY") ?: ""
                    // A key that is empty or only whitespace, such as "  ", restores the full
                    // cached list.
                    if (searchKey.isBlank()) {
                        mAdapter.update(bankAddressBean?.data, true)
                    } else {
                        // Keep only the cities whose name contains the search key
                        val list = bankAddressBean?.data?.filter { t ->
                            t.CITYNAME.contains(searchKey)
                        }
                        // The match uses contains without ignoring case, so the key "York" keeps
                        // "New York" but "york" does not.
                        mAdapter.update(list, true)
                    }

                })
        }
    }

    override fun initData() {

    }

    /**
     * Caches the response for later filtering before showing its list.
     */
    override fun sucessListData(bankAddressBean: BankAddressBean?) {
        this.bankAddressBean = bankAddressBean
        mAdapter.setDataList(bankAddressBean?.data)
    }
}
