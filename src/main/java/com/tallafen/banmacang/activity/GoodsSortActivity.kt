/*
 * Shows goods categories in two linked lists: a left index and a right list of categories. The
 * same fetched data list feeds both adapters, so a position means the same category in each. A tap
 * on the left scrolls the right list to that position. Scrolling the right list highlights the
 * matching left item. The screen listens on EventBus and closes on certain events.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.GoodsSortAdapter
import com.tallafen.banmacang.adapter.GoodsSortLeftAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.SortCateBean
import com.tallafen.banmacang.contract.GoodsSortContract
import com.tallafen.banmacang.presenter.GoodsSortPresenter
import kotlinx.android.synthetic.main.activity_goods_sort.*
import org.greenrobot.eventbus.Subscribe

class GoodsSortActivity : BaseTitleActivity<GoodsSortContract.GoodsSortPresenter>(), GoodsSortContract.GoodsSortView<GoodsSortContract.GoodsSortPresenter> {
    private var intentFrom: String = ""
    private val mAdapter: GoodsSortAdapter by lazy {
        GoodsSortAdapter(this)
    }
    private val mLeftAdapter: GoodsSortLeftAdapter by lazy {
        GoodsSortLeftAdapter(this)
    }
    private var data: MutableList<SortCateBean.DataBean>? = null
    private var fromType = 0
    private var fromTo = 0

    override fun initView() {
        setHeadTitle(getString(R.string.goods_sort))
        setGradientTitle(true)
        intentFrom = intent.getStringExtra("INTENT_FROM") ?: ""
        fromType = intent.getIntExtra("FROM_TYPE", 0)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        rv_left_list.layoutManager = LinearLayoutManager(this)
        rv_left_list.adapter = mLeftAdapter

        // A FROM_TYPE of 1 sends from_to "2"; any other value sends "0".
        fromTo = if (fromType == 1) 2 else 0
        presenter = GoodsSortPresenter(this)
        presenter?.getSortCate(mapOf("status" to "0", "from_to" to "$fromTo", "type" to "all"))
    }

    override fun initData() {
    }

    override fun initListener() {
        super.initListener()
        // A tapped category opens NewMaterialShopActivity, passing on the caller's intentFrom and
        // fromType.
        mAdapter.itemCallBack { it ->
            NewMaterialShopActivity.intentActivity(mContext, it, intentFrom, fromType)
        }
        mLeftAdapter.leftClickBack {
            // Marks that the coming scroll was caused by the left list, so the scroll listener
            // does not re-highlight it.
            isLeftClick = true
            // The left position works as a right position because both adapters hold the same
            // list.
            rv_list.scrollToPosition(it)
        }
        rv_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The result of this call is discarded.
                layoutManager.findFirstCompletelyVisibleItemPosition()
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Work happens only when the top row changes, not on every pixel scrolled.
                if (firstPosition != firstVisibleItemPosition) {  //实现左侧联动必须要的代码
                    if (!isLeftClick) {      //只有用滑动右边条目时才需要左侧联动
                        val count = mLeftAdapter.dataList.size
                        // Exactly one left item ends up selected. For example, if the first
                        // visible row is 3, only item 3 gets select = true.
                        for (i in 0 until count) {
                            (mLeftAdapter.dataList[i] as SortCateBean.DataBean).select = firstVisibleItemPosition == i
                        }
                        mLeftAdapter.notifyDataSetChanged()
                        rv_left_list.scrollToPosition(firstVisibleItemPosition)
                        firstPosition = firstVisibleItemPosition
                    }
                    // The flag is cleared after the first position change, so only that change is
                    // skipped.
                    isLeftClick = false
                }
            }
        })
    }

    /**
     * Starts at -1 so the first scroll always counts as a change of top row.
     */
    private var firstPosition = -1
    private var isLeftClick = false

    override fun setContentView(): Int {
        return R.layout.activity_goods_sort
    }

    /**
     * Turns on EventBus registration so onEvent receives posted strings.
     */
    override fun setEventBusRegister(): Boolean {
        return true
    }

    override fun sucessDataList(sortCateBean: SortCateBean?) {
        data = sortCateBean?.data
        mAdapter.setDataList(data)
        mLeftAdapter.setDataList(data)

        // An empty result shows tv_empty on a white background; otherwise tv_empty is hidden and
        // the grey background is used.
        cl.setBackgroundResource(if (mAdapter.itemCount == 0) R.color.cl_FFFFFF else R.color.cl_f4f4f4)
        tv_empty.visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE
    }

    @Subscribe
    fun onEvent(event: String) {
        // Any other event string is ignored.
        when (event) {
            "FROM_SHOP_CAR", "SUBCRIBE_BUY_SUCESS" -> finish()
        }
    }

    companion object {
        /**
         * Starts the screen directly instead of returning an Intent.
         */
        fun intentActivity(mContext: Context, intentFrom: String?, fromType: Int? = 0) {
            mContext.startActivity(Intent(mContext, GoodsSortActivity::class.java).apply {
                putExtra("INTENT_FROM", intentFrom)
                putExtra("FROM_TYPE", fromType)
            })
        }
    }
}
