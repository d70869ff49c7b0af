/*
 * Sets up a list with sticky section headers drawn by SuspensionDecoration and a side IndexBar.
 * The decoration is built on mSourceData, so it draws its headers from that list. The same
 * LinearLayoutManager instance goes to both the RecyclerView and the IndexBar.
 */
package com.tallafen.banmacang.activity

import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.IndexSelectAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.widget.index.IndexBar
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration
import java.util.ArrayList

class IndexSelectActivity : BaseTitleActivity<Any>() {
    /**
     * The decoration keeps this list object from the moment it is created, so reassigning the
     * field afterwards would leave the decoration reading the old list.
     */
    private var mSourceData = ArrayList<BaseIndexPinyinBean>()

    private val mAdapter: IndexSelectAdapter by lazy {
        IndexSelectAdapter(this)
    }
    private val mDecoration: SuspensionDecoration by lazy {
        SuspensionDecoration(this, mSourceData)
    }
    private val mLinearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    override fun initView() {
        // Converts 35dp to pixels for the header height, e.g. 70px at density 2, with toInt
        // cutting off any fraction.
        mDecoration.setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, resources.displayMetrics).toInt())
        mDecoration.setColorTitleBg(ContextCompat.getColor(this, R.color.cl_F4F5F6))
                .setTitleFontSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt())
                .setColorTitleFont(ContextCompat.getColor(this, R.color.a65_a6000000))
        val mRv: RecyclerView = findViewById(R.id.rv_list)
        //设置RecyclerView 布局
        mRv.layoutManager = mLinearLayoutManager
        mRv.adapter = mAdapter
        //               addItemDecoration 十分重要
        mRv.addItemDecoration(mDecoration)
        //indexBar 初始化
        findViewById<IndexBar>(R.id.index_bar).setmPressedShowTextView(findViewById<TextView>(R.id.tvSideBarHint))//设置HintTextView
                .setmLayoutManager(mLinearLayoutManager)//设置RecyclerView的LayoutManager
    }

    override fun initData() {
    }

    override fun setContentView(): Int = R.layout.index_select_list
}
