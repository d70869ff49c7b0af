/*
 * Collects tax and management-fee percentages plus any number of extra fee rows, shows a running
 * total built on a base price passed in through the Intent, and submits the full cost list.
 * intentActivity packs the process list, base price and ids into extras, and initView reads them
 * back under the same keys. initListener wires the add button, the input filter, the text watchers
 * and the adapter callback so that every change reruns countFees. The import button validates the
 * inputs and calls doPost, which hands the cost list to the presenter; sucess then posts an event
 * carrying code and closes the screen.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.FillFeesAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.EventBusModel
import com.tallafen.banmacang.bean.FillFeesBean
import com.tallafen.banmacang.bean.ProcessListPostBean
import com.tallafen.banmacang.bean.WorkProjPostBean
import com.tallafen.banmacang.bean.WorkProjPostCost
import com.tallafen.banmacang.contract.FillFeesContract
import com.tallafen.banmacang.presenter.FillFeesPresenter
import com.tallafen.banmacang.utils.MoneyValueFilter
import com.tallafen.banmacang.utils.StringUtil
import kotlinx.android.synthetic.main.activity_fill_fees.*
import java.io.Serializable
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

class FillFeesActivity : BaseTitleActivity<FillFeesContract.FillFeesPresenter>(), FillFeesContract.FillFeesView<FillFeesContract.FillFeesPresenter>{
    companion object {
        /**
         * The keys written here must match the ones initView reads; the list travels as a
         * Serializable extra.
         */
        fun intentActivity(context: Context, list: MutableList<ProcessListPostBean>?, totalPrice: String?, projId: String?, code: String?, workModeId: String?) {
            context.startActivity(Intent(context, FillFeesActivity::class.java)
                    .apply {
                        putExtra("DATA", list as Serializable?)
                        putExtra("KEY", totalPrice)
                        putExtra("id", projId)
                        putExtra("CODE", code)
                        putExtra("CONSTRUCTION_PROCESS_ID", workModeId)
                    })
        }
    }

    private val mAdapter: FillFeesAdapter by lazy { FillFeesAdapter(this) }

    /**
     * The list handed to the adapter on each add; countFees and doPost read each row's content,
     * money and fee-type flags back from it.
     */
    private val mData: ArrayList<FillFeesBean> by lazy { ArrayList<FillFeesBean>() }
    private var totalPrice = "0"
    private val inputFilter by lazy { MoneyValueFilter() }
    private var listData: MutableList<ProcessListPostBean>? = null
    private var projId: String? = null
    private var code: String? = null
    private var construction_project_id: String? = null
    /**
     * Reused across submits, so doPost clears it first; otherwise a second tap would send
     * duplicate cost entries.
     */
    private val costIdList = mutableListOf<WorkProjPostCost>()

    /**
     * Posts WorkProjUseModel with this screen's code so subscribers can react, then closes the
     * screen.
     */
    override fun sucess() {
        EventBus.getDefault().post(EventBusModel.WorkProjUseModel(code))
        finish()
    }

    override fun initView() {

        setHeadTitle(getString(R.string.fill_fees))
        setTypeFace(tv_fee)
        setTypeFace(tv_all_money)

        // Unchecked cast; listData stays null when no DATA extra was passed.
        listData = intent.getSerializableExtra("DATA") as MutableList<ProcessListPostBean>?
        totalPrice = intent.getStringExtra("KEY") ?: "0"
        projId = intent.getStringExtra("id") ?: ""
        code = intent.getStringExtra("CODE") ?: ""
        construction_project_id = intent.getStringExtra("CONSTRUCTION_PROCESS_ID") ?: ""
        tv_all_money.text = "¥".plus(totalPrice)

        rv_list.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@FillFeesActivity)
            isFocusableInTouchMode = false;
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
    }

    override fun initData() {
        presenter = FillFeesPresenter(this)
    }

    override fun setContentView(): Int = R.layout.activity_fill_fees

    override fun initListener() {
        super.initListener()

        rl_add.setOnClickListener {
            // Each tap appends a blank row and passes the whole list to the adapter again.
            mData.add(FillFeesBean(null, null, true, false))
            mAdapter.setData(mData)
        }

        // One filter instance, configured once, is shared by both percentage fields.
        inputFilter.numMaxRang(100)
        et_charge_num.filters = arrayOf(inputFilter)
        et_manager_fees.filters = arrayOf(inputFilter)

        tv_import.setOnClickListener {
            // Checks run in order (tax, management fee, then rows); the first failure shows a
            // toast and stops the submit.
            if (et_charge_num.text.toString().isBlank()) {
                showToast(getString(R.string.plz_input_charge_num))
                et_charge_num.requestFocus()
                return@setOnClickListener
            }
            if (et_manager_fees.text.toString().isBlank()) {
                showToast(getString(R.string.plz_input_charge_num))
                et_manager_fees.requestFocus()
                return@setOnClickListener
            }

            // Every row needs both content and money; with no rows this check passes.
            if (mData.size > 0) {
                for (bean in mData) {
                    if (bean.content.isNullOrBlank() || bean.money.isNullOrBlank()) {
                        showToast(getString(R.string.plz_complete_receive_money_info))
                        return@setOnClickListener
                    }
                }
            }

            doPost()
        }

        // Row edits reported by the adapter recompute the total just like typing in the two
        // fields.
        mAdapter.changCallBack {
            countFees()
        }

        et_charge_num.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                countFees()
            }
        })

        et_manager_fees.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                countFees()
            }
        })

    }

    private fun doPost() {
        costIdList.clear()
        // Tax and management fee are always the first two entries, both in "%"; rows follow in
        // list order as "%" when isFloatFees, otherwise "元".
        costIdList.add(WorkProjPostCost("税金", et_charge_num.text.toString(), "%"))
        costIdList.add(WorkProjPostCost("管理费", et_manager_fees.text.toString(), "%"))
        if (mData.size > 0) {
            for (bean in mData) {
                costIdList.add(WorkProjPostCost(bean.content, bean.money, if (bean.isFloatFees) "%" else "元"))
            }
        }
        presenter.workProjUse(WorkProjPostBean(costIdList, listData, projId, construction_project_id))
    }


    /**
     * Example: base 1000, tax 5, management 3, a fixed row of 200 and a float row of 2 give 1000 +
     * 200 + 20 + 50 + 30 = 1300.
     */
    fun countFees() {
        val totalP = totalPrice.toDouble()

        val charge_num = StringUtil.checkStringBlankDouble(et_charge_num.text.toString()) / 100.0 * totalP
        val manager_fees = StringUtil.checkStringBlankDouble(et_manager_fees.text.toString()) / 100.0 * totalP
        var fixed_fees: Double = 0.0
        // Fixed rows add their money as is, while float rows add a percentage of the base; a row
        // flagged neither way adds nothing.
        mData.filter { it.isFixedFees }.forEach {
            fixed_fees += StringUtil.checkStringBlankDouble(it.money)
        }
        var float_fees: Double = 0.0
        mData.filter { it.isFloatFees }.forEach {
            float_fees += (StringUtil.checkStringBlankDouble(it.money) / 100.0) * totalP
        }


        val allMoney = totalP + fixed_fees + float_fees + charge_num + manager_fees
        // Building the BigDecimal from the Double's string gives its short decimal form rather
        // than its exact binary expansion.
        showAllCountFees(BigDecimal(allMoney.toString()))
    }

    private fun showAllCountFees(money: BigDecimal) {
        tv_fee.text = StringUtil.formatMoneyString(money)
    }

}
