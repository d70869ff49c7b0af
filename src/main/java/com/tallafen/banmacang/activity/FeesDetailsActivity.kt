/*
 * Lists a work project's cost breakdown: three fixed rows built from string extras, followed by
 * any extra cost rows passed in as a serialized list. intentActivity packs the values into the
 * launching intent. initData unpacks them into mData and hands that list to the adapter once. No
 * presenter is created or used here.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.FeesDetailAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.WorkProjListOtherCost
import com.tallafen.banmacang.contract.FeesDetailsContract

import java.io.Serializable

class FeesDetailsActivity : BaseTitleActivity<FeesDetailsContract.FeesDetailsPresenter>(),
    FeesDetailsContract.FeesDetailsView<FeesDetailsContract.FeesDetailsPresenter> {

    private val mAdapter by lazy {
        FeesDetailAdapter(this)
    }
    /**
     * Row order is fixed: work fees, tax and management fee come first, then any passed rows in
     * their given order.
     */
    private var mData: MutableList<WorkProjListOtherCost> = mutableListOf()

    override fun initView() {
        setHeadTitle(getString(R.string.fees_details))
        setTitleLine(true)

        findViewById<RecyclerView>(R.id.rv_list).run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@FeesDetailsActivity)
        }
    }

    override fun initData() {
        // Missing extras become empty strings, so the three fixed rows are always added even
        // without values.
        val taxMoney = intent.getStringExtra("TAXMONEY") ?: ""
        val fixMoney = intent.getStringExtra("FIXMONEY") ?: ""
        val workFees = intent.getStringExtra("WORKFEES") ?: ""

        mData.add(WorkProjListOtherCost("施工费用", workFees, "固定"))
        // The tax and management rows carry "%" as their third field, while the work-fees row
        // carries a different marker.
        mData.add(WorkProjListOtherCost("税金", taxMoney, "%"))
        mData.add(WorkProjListOtherCost("管理费用", fixMoney, "%"))

        // This is null when intentActivity received a null other_cost, and a null or empty list
        // adds no rows.
        val data = intent.getSerializableExtra("DATA") as MutableList<WorkProjListOtherCost>?
        if(!data.isNullOrEmpty()) mData.addAll(data)

        // The adapter gets the list only here; mData is not changed afterwards.
        mAdapter.setDataList(mData)
    }

    override fun setContentView(): Int {
        return R.layout.activity_fees_details
    }

    companion object {
        /**
         * Each argument is stored under the extra key that initData reads back, and other_cost is
         * passed as a Serializable.
         */
        fun intentActivity(
            context: Context,
            taxFees: String?,
            fixedFees: String?,
            workFees: String?,
            countPrice: String?,
            other_cost: List<WorkProjListOtherCost>?
        ) {
            val intent = Intent(context, FeesDetailsActivity::class.java).apply {
                putExtra("TAXMONEY", taxFees)
                putExtra("FIXMONEY", fixedFees)
                putExtra("WORKFEES", workFees)
                putExtra("COUNTFEES", countPrice)
                // A non-null list's runtime type must implement Serializable for this cast and the
                // extra to work.
                putExtra("DATA", other_cost as Serializable?)
            }
            context.startActivity(intent)
        }
    }
}
