/*
 * Builds a static promotional screen that lists eight franchise benefits in a two-column grid,
 * with no data loaded from a presenter. initView pairs three index-aligned arrays (icons, titles
 * and descriptions) into list items and hands them to the adapter. When the app type is 4, some
 * icons are swapped for an alternate set. The background image is set through a settings helper,
 * and a button opens the join form screen.
 */
package com.tallafen.banmacang.activity

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.JoinAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.JoinLIstBean
import com.tallafen.banmacang.contract.JoinUsContract
import com.tallafen.banmacang.help.APPSettingsHelper
import com.tallafen.banmacang.utils.ResourceUtil

/**
 *    desc   : 加盟我们页面
 */
class JoinUsActivity : BaseTitleActivity<JoinUsContract.JoinUsPresenter>(), JoinUsContract.JoinUsView<JoinUsContract.JoinUsPresenter> {

    override fun setContentView(): Int {
        return R.layout.activity_join_us
    }

    /**
     * Created lazily on first access, which happens in initView when the adapter is attached or
     * filled.
     */
    private val mAdapter: JoinAdapter by lazy {
        JoinAdapter(this)
    }

    override fun initView() {
        setHeadTitle(getString(R.string.join))
        // The safe call skips the grid setup if rv_list is absent, but the adapter is still filled
        // below.
        findViewById<RecyclerView>(R.id.rv_list)?.let {
            it.layoutManager = GridLayoutManager(this, 2)
            it.adapter = mAdapter
            // The grid does not run its own nested scrolling.
            it.isNestedScrollingEnabled = false
            it.isFocusableInTouchMode = false
            // Declares that adapter content changes never change the RecyclerView's own size.
            it.setHasFixedSize(true)
        }
        val titlesArray = arrayOf(
            "品牌背书",
            "科技支持",
            "展厅设计",
            "全网营销",
            "开业策划",
            "厂家直销",
            "示例培训中心",
            "现金补贴"
        )
        // Each entry belongs to the title at the same index. Entry 4 has trailing spaces, which
        // are shown as they are.
        val contentArray = arrayOf(
            "千万级品牌价值强大号召力",
            "五项黑科技打造科技生态链",
            "科技展厅设计 规划方案",
            "全网推广 不愁客源",
            "协助各地科技展厅顺利开业    ",
            "与近百家一二线品牌厂家合作",
            "一对一专业辅导 总部定期专业培训",
            "总部为每位城市合伙人提供现金补贴"
        )

        // 列表图标资源，应用类型为 4 时使用另一套图标
        var bannerIcon = intArrayOf(
            R.mipmap.join1,
            R.mipmap.join2,
            R.mipmap.join3,
            R.mipmap.join4,
            R.mipmap.join5,
            R.mipmap.join6,
            R.mipmap.join7,
            R.mipmap.join8
        )
        // For app type 4, only indices 0, 2 and 4 get the _sj icons, so for example item 0 shows
        // join1_sj while item 1 keeps join2.
        if (ResourceUtil.getAppType() == 4) {
            bannerIcon = intArrayOf(
                R.mipmap.join1_sj,
                R.mipmap.join2,
                R.mipmap.join3_sj,
                R.mipmap.join4,
                R.mipmap.join5_sj,
                R.mipmap.join6,
                R.mipmap.join7,
                R.mipmap.join8
            )
        }
        val list = ArrayList<JoinLIstBean>()
        // The range 0..7 is inclusive, giving 8 items, so each of the three arrays needs at least
        // 8 entries or indexing throws.
        for (index in 0..7) {
            list.add(JoinLIstBean(bannerIcon[index], titlesArray[index], contentArray[index]))
        }
        mAdapter.update(list)
        APPSettingsHelper.setJoinUSBG(findViewById<ImageView>(R.id.iv_bg))
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_join_now).setOnClickListener {
            startActivity(JoinNowActivity::class.java)
        }
    }

    /**
     * Nothing to load, because every item is built in initView.
     */
    override fun initData() {
    }

}
