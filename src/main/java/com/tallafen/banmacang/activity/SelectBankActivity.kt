/*
 * Shows a list of banks grouped by the first letter of their pinyin, with a side index bar, and
 * returns the tapped bank to the caller. initData asks the presenter for the list. sucessListData
 * flattens and sorts it, then feeds the adapter, the floating section headers and the index bar. A
 * tap sends the bank's name, ids and logo back with RESULT_OK.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.SelectBankAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.SelectBankBean
import com.tallafen.banmacang.bean.SelectBankValue
import com.tallafen.banmacang.contract.SelectBankContract
import com.tallafen.banmacang.presenter.SelectBankPresenter
import com.tallafen.banmacang.utils.PinyinUtils
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration
import kotlinx.android.synthetic.main.activity_select_bank.*

class SelectBankActivity : BaseTitleActivity<SelectBankContract.SelectBankPresenter>(),

    SelectBankContract.SelectBankView<SelectBankContract.SelectBankPresenter> {


    companion object {
        /**
         * Returns the intent instead of starting it, so the caller can launch it for a result.
         */
        fun intentActivity(context: Context): Intent {
            return Intent(context, SelectBankActivity::class.java)
        }
    }

    //数据源
    private var mSourceData: ArrayList<BaseIndexPinyinBean> = arrayListOf()
    private val mAdapter: SelectBankAdapter by lazy { SelectBankAdapter(this) }
    // Holds the same list object as mSourceData, so the headers see later additions to that list.
    private val mDecoration: SuspensionDecoration by lazy { SuspensionDecoration(this, mSourceData) }
    private val mLinearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }

    private val listData :ArrayList<SelectBankValue> = arrayListOf()

    override fun setContentView(): Int = R.layout.activity_select_bank

    override fun initView() {
        setTitleMainBackground(R.color.cl_FFFFFF)
        setHeadTitle(getString(R.string.select_card_of_bank))

        // Header height and font size are given in dp and converted to pixels; for example, 35dp
        // at a density of 3 gives 105 pixels.
        mDecoration
            .setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, resources.displayMetrics).toInt())
            .setColorTitleBg(ContextCompat.getColor(this, R.color.cl_F4F5F6))
            .setTitleFontSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt())
            .setColorTitleFont(ContextCompat.getColor(this, R.color.a65_a6000000))
        rv_list.layoutManager = mLinearLayoutManager
        rv_list.adapter = mAdapter
        rv_list.addItemDecoration(mDecoration)
        // Giving the index bar the layout manager lets a tap on a letter scroll the list to that
        // section.
        index_bar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
            .setmLayoutManager(mLinearLayoutManager)//设置RecyclerView的LayoutManager
    }

    override fun initData() {
        presenter = SelectBankPresenter(this)
        presenter.getList()
    }

    override fun initListener() {
        super.initListener()
        mAdapter.clickCallBack { selectBankValue: SelectBankValue ->
            val intent = Intent()
            intent.putExtra("BANK_NAME", selectBankValue.bank_name)
            intent.putExtra("ZJ_BANK_ID", selectBankValue.zj_bank_id)
            intent.putExtra("ZJ_UBANK_ID", selectBankValue.zj_ubank_id)
            intent.putExtra("BANK_LOGO", selectBankValue.bank_logo)
            setResult(RESULT_OK, intent)
            finish()
        }
    }


    override fun sucessListData(selectBankBean: SelectBankBean?) {
        // Each bank gets its upper-cased pinyin for sorting and the first character of its pinyin
        // as its section tag. The pinyin must not be empty, or substring throws.
        selectBankBean?.data?.forEach { t ->
            t?.value?.forEach {
                it.baseIndexPinyin = PinyinUtils.getPingYin(it.bank_name).toUpperCase()
                it.baseIndexTag = PinyinUtils.getPingYin(it.bank_name).substring(0, 1)
                listData.add(it)
            }
        }

        //根据A-Z排序源数据
        index_bar.dataHelper.sortSourceDatas(listData)
        // Sorting happens before the copy, so the adapter list, the headers and the index bar
        // share one order. A second call appends again instead of replacing.
        mSourceData.addAll(listData)
        mAdapter.setDataList(listData)
        mDecoration.setmDatas(mSourceData)
        index_bar
            .setmSourceDatas(mSourceData)//设置数据
            .invalidate()
    }
}
