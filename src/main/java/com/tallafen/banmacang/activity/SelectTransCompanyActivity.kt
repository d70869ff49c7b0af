/*
 * Shows transfer companies in an A–Z indexed list and returns the tapped company's name and code
 * to the caller. The presenter loads the groups. sucessListData then flattens them, tags each
 * company with its pinyin, sorts them, and hands the result to the adapter, the floating section
 * headers and the side index bar. The RecyclerView and the IndexBar share one LinearLayoutManager,
 * so a touch on the bar can move the list.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.IndexSelectAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.CompanyValue
import com.tallafen.banmacang.bean.SelectTransCompanyBean
import com.tallafen.banmacang.contract.SelectTransCompanyContract
import com.tallafen.banmacang.presenter.SelectTransCompanyPresenter
import com.tallafen.banmacang.utils.PinyinUtils
import com.tallafen.banmacang.widget.index.IndexBar
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration

/**
 *  选择转单公司
 */
class SelectTransCompanyActivity : BaseTitleActivity<SelectTransCompanyContract.SelectTransCompanyPresenter>(), SelectTransCompanyContract.SelectTransCompanyView<SelectTransCompanyContract.SelectTransCompanyPresenter> {

    companion object {
        fun intentActivity(context: Context) {
            val intent = Intent(context, SelectTransCompanyActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var mSourceData:ArrayList<BaseIndexPinyinBean> = arrayListOf()   // 分组数据
    private val mAdapter by lazy { IndexSelectAdapter(this) }   // 列表适配器

    /**
     * Built with mSourceData, the same list instance that sucessListData fills later.
     */
    private val mDecoration : SuspensionDecoration by lazy { SuspensionDecoration(this, mSourceData) } //头部
    private val mLinearLayoutManager : LinearLayoutManager by lazy { LinearLayoutManager(this) } // 列表管理

    private val listData = arrayListOf<CompanyValue>()  // 列表数据

    override fun initView() {
          setHeadTitle(getString(R.string.select_trans_company))
        // 初始化头部数据
        mDecoration.setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, resources.displayMetrics).toInt())//设置悬浮头部高度
                .setColorTitleBg(ContextCompat.getColor(this, R.color. cl_F4F5F6))
                .setTitleFontSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,14f, resources.displayMetrics).toInt())                                 //设置悬浮头部字体大小
                .setColorTitleFont(ContextCompat.getColor(this, R. color.a65_a6000000))


        // 初始化列表数据
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = mLinearLayoutManager
            adapter = mAdapter
            addItemDecoration(mDecoration)
        }

        // 初始化索引
        findViewById<IndexBar>(R.id.index_bar).apply {
            setmPressedShowTextView(this@SelectTransCompanyActivity.findViewById<TextView>(R.id.tvSideBarHint))//设置HintTextView
                    .setmLayoutManager(mLinearLayoutManager)//设置RecyclerView的LayoutManager

        }
    }

    override fun initData() {
        presenter = SelectTransCompanyPresenter(this)
        presenter.start()
    }

    override fun initListener() {
        super.initListener()
        // Returns the tapped company as COMPANNY_NAME and CODE with RESULT_OK, then closes the
        // screen.
        mAdapter.clickCallBack(){
            var intent = Intent()
            intent.putExtra("COMPANNY_NAME",it.company_name)
            intent.putExtra("CODE",it.code)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun sucessListData(selectTransCompanyBean: SelectTransCompanyBean?) {

        // 加载数据到列表
        selectTransCompanyBean?.let {
            // Null groups are skipped; each company in each group's value list is tagged and
            // appended to listData.
            it.data?.forEach {
                it?.value?.forEach {

                    // The index pinyin is the uppercased pinyin of the company name. The tag is
                    // the first character of the pinyin as returned, so an empty pinyin string
                    // makes substring(0, 1) throw.
                    it.setBaseIndexPinyin(PinyinUtils.getPingYin(it.company_name).toUpperCase())
                    //  Pinyin获取首字母
                    it.setBaseIndexTag(PinyinUtils.getPingYin(it.company_name).substring(0, 1))//此处是以A,B,C,D...Z分类，如果你想以其他的分，比如以省份，就在这设置，依次类推
                    listData.add(it)
                }
            }
        }

        //根据A-Z排序
        findViewById<IndexBar>(R.id.index_bar).getDataHelper().sortSourceDatas(listData)
        // Neither listData nor mSourceData is cleared here, so a second response is appended to
        // what is already loaded. mSourceData receives listData after sorting, so both lists hold
        // the same order.
        mSourceData.addAll(listData)
        mAdapter.setDataList(listData)

        // 初始化索引
        mDecoration.setmDatas(mSourceData)
        // The index bar is given the sorted data and redrawn so its letters match the list.
        findViewById<IndexBar>(R.id.index_bar)
                .setmSourceDatas(mSourceData)//设置数据
                .invalidate()
    }

    override fun setContentView(): Int {
        return R.layout.activity_select_trans_company
    }


}
