/*
 * Shows a bottom sheet listing transport companies, grouped by the first letter of their pinyin,
 * with sticky letter headers and a side index bar, and returns the company picked. Setup in init
 * wires the views, asks for the full list, and lets the search title run a filtered query with the
 * typed text. Each successful response refills listData, which the header decoration and the
 * adapter then show. The index bar's letters are set only on the first load. A scroll listener
 * keeps the bar's highlighted letter in step with the first visible row.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.IndexSelectAdapter
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CompanyValue
import com.tallafen.banmacang.bean.SelectTransCompanyBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.PinyinUtils
import com.tallafen.banmacang.widget.index.IndexBar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration

class SelectTransCompanyBottomDialog(viewable: Viewable) :
    BottomSheetDialog(viewable.getTargetActivity() as Context, R.style.BottomSheetDialog) {

    private val mAdapter: IndexSelectAdapter by lazy {
        IndexSelectAdapter(context)
    }
    /**
     * MaxHeightRecyclerView is assigned in init from the inflated layout, so it can be used
     * anywhere after construction.
     */
    private lateinit var rv_list: MaxHeightRecyclerView
    private lateinit var index_bar: IndexBar
    private lateinit var tvSideBarHint: TextView
    private lateinit var tvTransSearchTitle: TextView
    private lateinit var etTransNameSearch: ClearEditText

    /**
     * Source list for the index bar's letters; it is filled only by the first load, so later
     * searches do not change it.
     */
    private var mSourceData: ArrayList<BaseIndexPinyinBean> = arrayListOf()
    /**
     * Built with mSourceData on first access; getTransList later points it at listData so the
     * headers follow the current rows.
     */
    private val mDecoration by lazy { SuspensionDecoration(context, mSourceData) }
    private val mLinearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }
    /**
     * One shared list that is cleared and refilled on each successful load.
     */
    private val listData = arrayListOf<CompanyValue>()
    /**
     * First letter of every loaded item, appended on each load and deduplicated when read by the
     * scroll listener.
     */
    private var wordList = arrayListOf<String>()
    private var itemClick: ((name: String, code: String) -> Unit)? = null
    private val mainService: MainService by lazy {
        MainService(viewable)
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.select_trans_company_bottom_dialog, null)
        setContentView(view)
        try {
            // If the content view has no ViewGroup parent, the cast throws and only the rounded
            // background step is skipped.
            val parent: ViewGroup = view.parent as ViewGroup
            parent.setBackgroundResource(R.drawable.bg_fff_rad_8_top)
        } catch (e: Exception) {

        }
        rv_list = view.findViewById(R.id.rv_list)
        index_bar = view.findViewById(R.id.index_bar)
        tvSideBarHint = view.findViewById(com.rxandroid.frame.mymap.R.id.tvSideBarHint)
        tvTransSearchTitle = view.findViewById(R.id.tv_trans_search_title)
        etTransNameSearch = view.findViewById(R.id.et_trans_name_search)
        view.findViewById<ImageView>(R.id.iv_dimiss).setOnClickListener {
            dismiss()
        }

        // Style of the sticky letter headers
        mDecoration
            .setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, viewable.getTargetActivity().resources.displayMetrics).toInt())
            .setColorTitleBg(ContextCompat.getColor(context, R.color.cl_f4f4f4))
            .setTitleFontSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, viewable.getTargetActivity().resources.displayMetrics).toInt())
            .setColorTitleFont(ContextCompat.getColor(context, R.color.cl_666666))
        rv_list.layoutManager = mLinearLayoutManager
        rv_list.adapter = mAdapter
        rv_list.addItemDecoration(mDecoration)
        // The index bar gets the same layout manager that drives rv_list.
        index_bar.setmLayoutManager(mLinearLayoutManager)
        rv_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var currentPosition = -1

            // Highlights the index letter of the first visible item
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (currentPosition != firstVisibleItemPosition) {
                    currentPosition = firstVisibleItemPosition
                }
                // An empty list gives -1, so nothing is highlighted.
                if (currentPosition < 0) {
                    return
                }

                // Gives the bar's letter order. If wordList is A, A, B, C, this becomes A, B, C; a
                // first row whose pinyin is BEIJING gives B, so pressI becomes 1.
                val submitList = wordList.distinct()

                index_bar.pressI = submitList.indexOf(
                    listData[currentPosition].baseIndexPinyin.substring(
                        0,
                        1
                    )
                )
                index_bar.invalidate()
            }
        })
        // A row click passes its name and code to the caller's callback and then closes the sheet.
        mAdapter.clickCallBack {
            itemClick?.invoke(it.company_name, it.code)
            dismiss()
        }
        // The initial empty-name query is the only call with isFirst set, so it alone seeds the
        // index bar.
        getTransList("", viewable, true)
        tvTransSearchTitle.setOnClickListener { view ->
            hideKeyboard(tvTransSearchTitle)
            getTransList(etTransNameSearch.text.toString(), viewable,false)
        }
    }

    /**
     * Stores the selection callback; passing null means picks only close the dialog.
     */
    fun transCompanyCallBack(itemClick: ((name: String, code: String) -> Unit)? = null) {
        this.itemClick = itemClick
    }

    /**
     * Asks MainService for companies matching companyName and, on success, rebuilds the rows in
     * listData.
     */
    fun getTransList(companyName: String, viewable: Viewable,isFirst:Boolean) {
        mainService.transList(companyName,
            object : ComResultListener<SelectTransCompanyBean>(viewable) {
                override fun success(result: SelectTransCompanyBean?) {
                    listData.clear()
                    result?.data?.forEach {
                        // Null groups are skipped; a null value list in a group adds nothing.
                        it ?: return@forEach
                        it.value?.forEach {
                            // The pinyin is uppercased, so for a pinyin of "shunfeng" the index is
                            // SHUNFENG. The tag is the first character of the pinyin before
                            // uppercasing, so here it is "s".
                            it.baseIndexPinyin = PinyinUtils.getPingYin(it.company_name).toUpperCase()
                            it.baseIndexTag = PinyinUtils.getPingYin(it.company_name).substring(0, 1)
                            listData.add(it)
                        }
                    }

                    // Sort by pinyin
                    index_bar.getDataHelper().sortSourceDatas(listData)
                    // Only the unfiltered first load reaches the index bar, so its letters still
                    // cover every company after a search narrows the rows.
                    if (isFirst) {
                        mSourceData.addAll(listData)
                        index_bar.setNeedRealIndex(true)
                        index_bar
                            .setmSourceDatas(mSourceData)
                            .invalidate()
                    }

                    mDecoration.setmDatas(listData)
                    listData.forEach {
                        wordList.add(it.baseIndexPinyin.substring(0, 1))
                    }

                    mAdapter.setDataList(listData)
                }
            })
    }

    /**
     * Hides the soft keyboard for the window of the given view.
     *
     * @param v
     */
    private fun hideKeyboard(v: View) {
        val inputMethodManager =
            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * Hides the keyboard that the search field may have opened, before the sheet goes away.
     */
    override fun dismiss() {
        hideKeyboard(tvTransSearchTitle)
        super.dismiss()
    }
}
