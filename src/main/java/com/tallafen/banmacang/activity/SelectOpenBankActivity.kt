/*
 * Lists the bank branches for a bank id and a city id from the launch intent, and returns the
 * tapped branch to the caller as an OK result. The list and the presenter are set up in initData,
 * not initView. The presenter's reply arrives in sucessListData, which hands the items to the
 * adapter. The item callback then sends back two of the tapped item's fields.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.SelectOpenBankAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.SelectOpenBankBean
import com.tallafen.banmacang.contract.SelectOpenBankContract
import com.tallafen.banmacang.presenter.SelectOpenBankPresenter

class SelectOpenBankActivity : BaseTitleActivity<SelectOpenBankContract.SelectOpenBankPresenter>(),
    SelectOpenBankContract.SelectOpenBankView<SelectOpenBankContract.SelectOpenBankPresenter> {

    private val mAdapter: SelectOpenBankAdapter by lazy {
        SelectOpenBankAdapter(this)
    }

    companion object {
        /**
         * Both extras are read back in initData under these exact keys.
         */
        fun intentActivity(context: Context, bankId: String, cityId: String): Intent {
            val intent = Intent(context, SelectOpenBankActivity::class.java)
            intent.putExtra("BANK_ID", bankId)
            intent.putExtra("CITY_ID", cityId)
            return intent
        }
    }

    override fun initView() {
        setHeadTitle(getString(R.string.select_card_of_bank))
    }

    override fun initData() {
        findViewById<RecyclerView>(R.id.rv_list).run {
            layoutManager = LinearLayoutManager(this@SelectOpenBankActivity)
            adapter = mAdapter
        }
        presenter = SelectOpenBankPresenter(this)
        // A missing id is sent to openBankList as an empty string.
        val bankId = intent.getStringExtra("BANK_ID") ?: ""
        val cityId = intent.getStringExtra("CITY_ID") ?: ""
        presenter.openBankList(bankId, cityId)
    }

    override fun initListener() {
        super.initListener()
        mAdapter.itemCallBack {
            val intent = Intent()
            // The caller reads the branch under "BANK_NAME_ORIGIN" and "BANK_ID_ORIGIN", taken
            // from the item's FKHMC1 and FQHHO2 fields.
            intent.putExtra("BANK_NAME_ORIGIN", it.FKHMC1)
            intent.putExtra("BANK_ID_ORIGIN", it.FQHHO2)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun sucessListData(selectOpenBankBean: SelectOpenBankBean?) {
        // Replaces the adapter's list with the response data, which may be null.
        mAdapter.setDataList(selectOpenBankBean?.data)
    }

    override fun setContentView(): Int {
        return R.layout.activity_select_open_bank
    }
}
