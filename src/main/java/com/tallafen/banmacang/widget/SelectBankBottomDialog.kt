/*
 * Shows a bottom sheet that loads every bank from MainService.allBankList and gives each one a
 * pinyin sort key and a first-letter tag. The list is sorted and shown in a RecyclerView with
 * sticky letter headers from SuspensionDecoration, next to an IndexBar. The adapter, the
 * decoration and the index bar all read the same sorted entries: listData is copied into
 * mSourceData. wordList keeps each entry's first letter, so scrolling can highlight the matching
 * index letter. Tapping a bank passes it to itemClick, with bank_id or zj_bank_id chosen by
 * isIdCard, and then closes the sheet.
 */
package com.tallafen.banmacang.widget

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.SelectBankAdapter
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.SelectBankBean
import com.tallafen.banmacang.bean.SelectBankValue
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.PinyinUtils
import com.tallafen.banmacang.widget.index.IndexBar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration

/**
 * 选择银行
 */
class SelectBankBottomDialog(viewable: Viewable) : BottomSheetDialog(viewable.targetActivity, R.style.BottomSheetDialog) {

    private val mAdapter by lazy { SelectBankAdapter(context) }
    /**
     * The lazy holds on to the mSourceData list object, which starts empty. The success callback
     * fills that same list later and also hands it over again through setmDatas.
     */
    private val mDecoration by lazy { SuspensionDecoration(context, mSourceData) }
    private val mLinearLayoutManager by lazy { LinearLayoutManager(context) }
    private val listData = ArrayList<SelectBankValue>()
    private var mSourceData = ArrayList<BaseIndexPinyinBean>()
    private var itemClick :((bankName: String, bankId: String, zjBankId: String,bankLogo: String) -> Unit)? = null
    private lateinit var rvList: MaxHeightRecyclerView
    private lateinit var indexBar: IndexBar
    private lateinit var tvTitle: TextView
    private lateinit var tvSideBarHint: TextView
    private lateinit var groupTransView: Group
    private var isIdCard = false
    /**
     * Holds one first letter per entry in sorted order, duplicates included. The scroll listener
     * removes the duplicates to find letter positions.
     */
    private var wordList = ArrayList<String>()
    private val mainService: MainService by lazy { MainService(viewable) }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    /**
     * When true, the callback's bankId is bank_id; otherwise it is zj_bank_id. It only takes
     * effect if it is set before the user taps a row.
     */
    fun setIsIdCard(boolean: Boolean) {
        isIdCard = boolean
    }


    fun selectBankCallBack(itemClick :((bankName: String, bankId: String, zjBankId: String,bankLogo: String) -> Unit)? = null) {
        this.itemClick = itemClick
    }

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.select_trans_company_bottom_dialog, null)
        setContentView(inflate)
        // If the parent is null or is not a ViewGroup, the cast throws. The exception is swallowed
        // and the default background stays.
        try {
            (inflate.parent as ViewGroup).setBackgroundResource(R.drawable.bg_fff_rad_8_top)
        } catch (e: Exception) {

        }
        rvList = inflate.findViewById(R.id.rv_list)
        indexBar = inflate.findViewById(R.id.index_bar)
        tvTitle = inflate.findViewById(R.id.tv_title)
        tvSideBarHint = inflate.findViewById(R.id.tvSideBarHint)
        groupTransView = inflate.findViewById(R.id.group_trans_view)
        inflate.findViewById<ImageView>(R.id.iv_dimiss).setOnClickListener { dismiss() }
        // Converts 35dp to pixels for the header height, for example 70px at density 2.0.
        mDecoration.setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, viewable.targetActivity.resources.displayMetrics).toInt())
        mDecoration.setColorTitleBg(ContextCompat.getColor(context, R.color.cl_F4F5F6)).setTitleFontSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, viewable.targetActivity.resources.displayMetrics).toInt()).setColorTitleFont(ContextCompat.getColor(context, R.color.cl_666666))
        rvList.setLayoutManager(mLinearLayoutManager)
        rvList.setAdapter(mAdapter)
        rvList.addItemDecoration(mDecoration)
        indexBar.setmPressedShowTextView(tvSideBarHint).setmLayoutManager(mLinearLayoutManager)

        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var currentPosition = -1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
                if (currentPosition != firstVisibleItemPos) {
                    currentPosition = firstVisibleItemPos
                }
                // findFirstVisibleItemPosition returns -1 when nothing is visible, so no update
                // happens then. Indexing mSourceData with an adapter position relies on both
                // holding the same sorted entries.
                if (currentPosition >= 0) {
                    val wordList = wordList.distinct()
                    //  更新Indexbar
                    val baseIndexPinyin = mSourceData[currentPosition].baseIndexPinyin
                    // Finds the letter's place among the distinct letters. For example, wordList
                    // [A,A,B,C] becomes [A,B,C], so a first visible entry starting with B sets
                    // pressI to 1. A letter that is not found gives -1.
                    val pos = wordList.indexOf(baseIndexPinyin.substring(0, 1))
                    indexBar.pressI =pos
                    indexBar.invalidate()
                }
            }
        })



        // The row's bank is reported to itemClick (if one was set) and the sheet is closed.
        mAdapter.clickCallBack { item ->
            if (isIdCard) {
                itemClick?.invoke(item.bank_name,item.bank_id,item.zj_ubank_id,item.bank_logo)
            }else {
                itemClick?.invoke(item.bank_name,item.zj_bank_id,item.zj_ubank_id,item.bank_logo)
            }
            dismiss()
        }

        // The request runs once per dialog instance, and each success appends to listData.
        mainService.allBankList(object : ComResultListener<SelectBankBean>(viewable) {
            override fun success(result: SelectBankBean?) {
                result?.data?.forEach {

                    it?.value?.forEach { value ->
                        value.baseIndexPinyin = PinyinUtils.getPingYin(value.bank_name).uppercase()
                        value.baseIndexTag = PinyinUtils.getPingYin(value.bank_name).substring(0, 1)
                        listData.add(value)
                    }

                }
                // Sorting comes before the copies below, so the adapter, the decoration and the
                // index bar all see one order.
                indexBar.dataHelper.sortSourceDatas(listData)
                mSourceData.addAll(listData)
                mAdapter.setDataList(listData)
                mDecoration.setmDatas(mSourceData)


                indexBar.setNeedRealIndex(true)
                indexBar.setmSourceDatas(mSourceData).invalidate()
                // This is built after sorting, so wordList follows list order and the scroll
                // listener can match positions to letters.
                mSourceData.forEach { wordList.add(it.baseIndexPinyin.substring(0, 1)) }

            }
        })

        // The group starts hidden.
        groupTransView.visibility = View.GONE

    }


}
