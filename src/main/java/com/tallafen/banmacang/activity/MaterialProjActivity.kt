/*
 * Shows a material-project summary: the launch extras fill the header count and total price, and
 * the project id goes to MaterialProjPresenter, whose sucessData callback builds a pager with one
 * page per space. Titles and fragments are built from data.space_list in the same order, so tab
 * text and page content line up by index. Two tab strips, tab_bottom and tab_top, are bound to the
 * same pager. The scroll view's fixed-position callbacks show or hide tab_top.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.android.mytablayout.TabLayout
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.FragmentListAdapter
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.MaterialProjBean
import com.tallafen.banmacang.bean.MaterialProjX
import com.tallafen.banmacang.contract.MaterialProjContract
import com.tallafen.banmacang.fragment.MPContentFragment
import com.tallafen.banmacang.presenter.MaterialProjPresenter
import com.tallafen.banmacang.utils.FontUtil
import com.tallafen.banmacang.widget.MyViewPager
import com.tallafen.banmacang.widget.scroll.MyScrollView
import com.tallafen.banmacang.widget.scroll.OnScrollFixedListener
import kotlinx.android.synthetic.main.activity_material_proj.*

class MaterialProjActivity : BaseTitleActivity<MaterialProjContract.MaterialProjPresenter>(),MaterialProjContract.MaterialProjView<MaterialProjContract.MaterialProjPresenter> {

    // Holds the last non-null response passed to sucessData.
    private  var materialProBean : MaterialProjBean? = null
    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()
    private var position=0
    val data = mutableListOf<MaterialProjX>()

    companion object {
        // These extra keys must match the ones read back: KEY and MONEY in initView, id in
        // initData. Any of them may be null, because the reader replaces a missing value with an
        // empty string.
        fun intentActivity(context: Context, projid : String?,materialNum : String?, totalPrice : String?) {
            val intent = Intent(context, MaterialProjActivity::class.java)
            intent.putExtra("id", projid)
            intent.putExtra("KEY", materialNum)
            intent.putExtra("MONEY", totalPrice)
            context.startActivity(intent)
        }
    }


    override fun setContentView(): Int {
        return R.layout.activity_material_proj
    }

    override fun initView() {
        setHeadTitle(getString(R.string.materia_proj))
        setTypeFace(tv_money)

        // Both extras default to empty strings, and every 个 is removed before 种 is appended. For
        // example, "12个" shows as "12种", and a missing count shows just "种".
        var materialNum =intent.getStringExtra("KEY")
        var totalPrice = intent.getStringExtra("MONEY")

        if (materialNum == null ) {
            materialNum=""
        }

        if (totalPrice == null ) {
            totalPrice=""
        }

        if (materialNum?.contains("个") == true) {
            materialNum   =  materialNum!!.replace("个","")
        }

        tv_material_num.text = "$materialNum" + "种"
        tv_money.text = "$totalPrice"
        tv_money.typeface = FontUtil.getFontMontserratregular(this)

    }

    override fun initListener() {
        super.initListener()
        // Show the pinned top tabs only while the scroll view has passed the bottom tabs
        scroll.setOnScrollFixedListener(object : OnScrollFixedListener {
            override fun scrollFixedHide() {
                tab_top.visibility = View.GONE
            }

            override fun scrollFixedShow() {
                tab_top.visibility = View.VISIBLE
            }
        })
    }

    override fun initData() {
        // A missing id is sent as an empty string. The response comes back through sucessData.
        val id = intent.getStringExtra("id") ?: ""
        presenter = MaterialProjPresenter(this).apply {
            materiaProj(id)
        }

    }


    // A null response changes nothing. Pages and titles come only from data.space_list, so a null
    // or empty space list gives the adapter no fragments or titles.
    override fun sucessData(materialProBean: MaterialProjBean?) {
        if (materialProBean!=null) {
            this.materialProBean = materialProBean
            val spaceList = materialProBean.data?.space_list
            var list0 = materialProBean.data.list
            // tv_zone_num counts the groups in data.list, not the spaces; for example, three
            // groups show "3个". When the list is null or empty, the field keeps its layout text.
            if (!list0.isNullOrEmpty()) {
                tv_zone_num.text = "${materialProBean.data?.list?.size}个"

            }
            // One entry per space in space_list order, holding the items of its groups (none when
            // the space has no group), so data, titles and pages share indexes.
            spaceList?.forEach { space ->
                data.add(MaterialProjX(list0.orEmpty().filter { it.space == space }.flatMap { it.data.orEmpty() }, space))
            }



            spaceList?.forEach {
                titles.add(it)
            }

            // Adds one fragment per space, so each page has a tab title.
            spaceList?.forEach {
                fragments.add(MPContentFragment(viewpager))
            }

            // The adapter receives fragments and titles built in the same space order.
            viewpager.adapter = FragmentListAdapter(supportFragmentManager,fragments,titles)
            viewpager.setOffscreenPageLimit(1)
            viewpager.setScrollble(true)

            viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                        viewpager.resetHeight(position);
                }

            })
            // Both strips share one pager, so choosing a tab in either strip changes the page
            // shown in both.
            tab_bottom.setupWithViewPager(viewpager)
            tab_top.setupWithViewPager(viewpager)

            tab_bottom.addOnTabSelectedListener( object : TabLayout.OnTabSelectedListener{
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabSelected(tab: TabLayout.Tab?) {

                    // Records the bottom strip's selected index; the !! throws if the listener is
                    // handed a null tab.
                    position = tab?.position!!
                }

            })

        }
    }
}
