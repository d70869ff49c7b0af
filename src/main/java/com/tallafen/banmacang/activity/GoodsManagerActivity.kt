/*
 * Shows goods in three switchable tab fragments, with a right-side drawer that filters by a
 * three-level category path and by brands. initData asks the presenter for categories, and
 * sucessDataList fills the category grid with the top level. Each category click goes down one
 * level, tracked by kindPage, and asks the presenter for that category's brands, which arrive in
 * sucessList. Confirming collects the ids of the selected brands into brandList and refreshes the
 * visible fragment. cateId, search and brandList are exposed for reading, and only this class
 * assigns cateId and search.
 */
package com.tallafen.banmacang.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.GoodsMangerBrandAdapter
import com.tallafen.banmacang.adapter.LabelAdapter
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.BrandBean
import com.tallafen.banmacang.bean.GoodsManangerTitleBean
import com.tallafen.banmacang.bean.LabelListData
import com.tallafen.banmacang.bean.SortCateBean
import com.tallafen.banmacang.contract.GoodsManagerContract
import com.tallafen.banmacang.fragment.FactoryGiveFragment
import com.tallafen.banmacang.fragment.LocalSelectFragment
import com.tallafen.banmacang.fragment.SelfOperatedFragment
import com.tallafen.banmacang.presenter.GoodsManagerPresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.avoidonresult.ActivityResultInfo
import kotlinx.android.synthetic.main.activity_goods_manager.*

/**
 * 商品管理
 */
class GoodsManagerActivity : BaseActivity<GoodsManagerContract.GoodsManagerPresenter>(),
    GoodsManagerContract.GoodsManagerView<GoodsManagerContract.GoodsManagerPresenter> {
    // Labels currently shown in the category grid; cleared and refilled at each level change,
    // reset and click.
    private val kindList = ArrayList<LabelListData>()
    private val mKindAdapter by lazy { LabelAdapter(this) }
    // Index of the top-level category picked on the first click; the second click uses it to find
    // that category's children.
    private var firstPosition = 0
    private var secondPosition = 0
    // Empty until the first category click; a click sets it to the clicked id (or "0" when the
    // bean is null), and reset sets "0".
    var cateId = ""
        private set

    //0: FactoryGiveFragment； 1、LocalSelectFragment； 2、SelfOperatedFragment
    private var type = 0;
    private var position = 0;
    // Filled from the "SEARCH_KEY" extra returned by the search screen, or empty when that extra
    // is absent.
    var search = ""
        private set
    private var origin: String? = null

    // Each tab fragment is created once by switchFragment and reused on every later switch.
    private var factoryGiveFragment: FactoryGiveFragment? = null
    private var localSelectFragment: LocalSelectFragment? = null
    private var selfOperatedFragment: SelfOperatedFragment? = null

    // Assigned only by switchFragment; setChange hides it, so initView's switchFragment(0) must
    // run before any tab click.
    private lateinit var currentFragment: Fragment
    // Latest brand response; the brand callback and the confirm button read the select flags on
    // its values.
    private var brandBean: BrandBean? = null
    private var sortBean: SortCateBean? = null
    var data: GoodsManangerTitleBean? = null
    // Count of category clicks since the last reset: 1 means a top-level item was picked, 2 a
    // second-level item, and 3 or more a third-level item, since repeated third-level clicks keep
    // incrementing it.
    private var kindPage = 0

    private var status: Int = 0
    val brandList = ArrayList<String>()
    private val mBrandAdapter by lazy { GoodsMangerBrandAdapter(this) }
    // Selected brand names, each followed by "、"; two selected brands A and B give "A、B、".
    private var brandHadSelect = ""
    // Displayed category path; cacheKindName keeps the path through level two, and cacheChooseName
    // keeps the last third-level name.
    private var kindHadSelect = ""
    private var cacheKindName = ""
    private var cacheChooseName = ""
    override fun initView() {
        tv_left.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        // A missing preference counts as non-supplier.
        val userType = SharePreferencesUtil.getString(this, "USER_GROUP_TYPE") ?: ""
        if ("supplier" == userType) {
            //供应商
            cl.setBackgroundResource(R.color.cl_F4F5F6)
            tv_title.visibility = View.VISIBLE
        } else {
            //   非供应商
            group.visibility = View.VISIBLE
        }
        tv_left.isSelected = true
        tv_right.isSelected = false
        tv_right_operated.isSelected = false
        // The first tab fragment is added here; switchFragment also records it as currentFragment.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, switchFragment(0)).commit()
        rv_kind_list.adapter = mKindAdapter
        rv_kind_list.layoutManager = GridLayoutManager(this, 2)
        rv_kind_list.isNestedScrollingEnabled = false
        rv_kind_list.setHasFixedSize(true)
        rv_kind_list.isFocusableInTouchMode = false
        rv_brand_list.adapter = mBrandAdapter
        rv_brand_list.layoutManager = LinearLayoutManager(this)
        rv_brand_list.isNestedScrollingEnabled = false
        rv_brand_list.setHasFixedSize(true)
        rv_brand_list.isFocusableInTouchMode = false
    }

    override fun initData() {
        presenter = GoodsManagerPresenter(this)
        // The response arrives in sucessDataList, which fills the top-level grid.
        presenter.getSortCate(mapOf("status" to "0", "from_to" to "1"))
    }


    @SuppressLint("SetTextI18n")
    override fun initListener() {
        super.initListener()
        // Highlighting and bold text are always reapplied, but the fragment is switched only when
        // the tab actually changes.
        tv_left.setOnClickListener {
            tv_left.isSelected = true
            tv_right.isSelected = false
            tv_right_operated.isSelected = false
            tv_left.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            tv_right.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            tv_right_operated.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            if (type == 0) {
                return@setOnClickListener
            }
            type = 0
            setChange()
        }

        tv_right.setOnClickListener {
            tv_left.isSelected = false
            tv_right.isSelected = true
            tv_right_operated.isSelected = false
            tv_left.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            tv_right.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            tv_right_operated.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            if (type == 1) {
                return@setOnClickListener
            }
            type = 1
            setChange()
        }
        tv_right_operated.setOnClickListener {
            tv_left.isSelected = false
            tv_right.isSelected = false
            tv_right_operated.isSelected = true
            tv_right.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            tv_left.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            tv_right_operated.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            if (type == 2) {
                return@setOnClickListener
            }
            type = 2
            setChange()
        }
        iv_left.setOnClickListener {
            finish()
        }
        iv_right_sort.setOnClickListener {
            //点击筛选
            drawerlayout.openDrawer(Gravity.RIGHT)
        }

        iv_right_search.setOnClickListener {
            // Only an OK result updates search, and the fragment of the current tab then reloads
            // with it.
            addDisposable(
                avoidOnResult.startForResult(
                    Intent(
                        this,
                        GoodsManagerSearchActivity::class.java
                    )
                )
                    .filter { it.resultCode == RESULT_OK }
                    .subscribe { result: ActivityResultInfo ->
                        search = result.data.getStringExtra("SEARCH_KEY") ?: ""
                        fragmentRefresh()
                    })
        }

        //分类点击事件
        mKindAdapter.itemCallBack { position, bean ->
            kindList.clear()
            // Incremented before the level checks, so the first click after a reset or at start
            // takes the kindPage == 1 branch.
            kindPage++
            cateId = bean?.id ?: "0"
            if (kindPage == 1) {
                firstPosition = position
                // The children are looked up by the clicked position in the top-level data, which
                // matches the grid order built in sucessDataList and reset.
                sortBean?.data?.get(position)?.let {
                    it.cate_list?.let { cateListItem ->
                        for (item in cateListItem) {
                            kindList.add(
                                LabelListData(
                                    item.cate_id_value,
                                    false,
                                    item.cate_name_value
                                )
                            )
                        }
                    }
                }
                mKindAdapter.update(kindList, true)
                // Brands are fetched again at every level, so the brand list always follows the
                // deepest category picked.
                presenter.brandList(bean?.id, null)
                kindHadSelect += bean?.name
            } else if (kindPage == 2) {
                secondPosition = position
                // The second level is found through firstPosition from the previous click and the
                // position clicked now.
                sortBean?.data?.get(firstPosition)?.cate_list?.get(secondPosition)?.let {
                    it.cate_list_value?.let { cateListValue ->
                        for (item in cateListValue) {
                            kindList.add(
                                LabelListData(
                                    item.cate_id,
                                    false,
                                    item.cate_name
                                )
                            )
                        }
                    }
                }
                mKindAdapter.update(kindList, true)
                presenter.brandList(bean?.id, null)
                kindHadSelect += ">" + bean?.name
                cacheKindName = kindHadSelect
            } else if (kindPage >= 3) {
                if (cacheChooseName != bean?.name) {
                    kindHadSelect = ""
                    cacheChooseName = bean?.name ?: ""
                    kindHadSelect = cacheKindName + ">" + bean?.name
                    presenter.brandList(bean?.id, null)
                }
            }

            tv_kind_select.text = kindHadSelect
        }

        //品牌点击事件
        mBrandAdapter.brandItemCallBack {
            // The text is rebuilt from the select flags stored in brandBean, not from the callback
            // argument, so it lists every selected brand across all groups.
            brandHadSelect = ""
            brandBean?.data?.forEach {
                it?.let { datas ->
                    datas.value?.let { value ->
                        //选中的品牌
                        val chooseValue = ArrayList<BrandBean.DataBean.ValueBean>()
                        value.forEach {
                            if (it.select) {
                                chooseValue.add(it)
                            }
                        }
                        chooseValue.forEach {
                            brandHadSelect += it.name + "、"
                        }
                    }
                }
            }
            tv_brand_select.text = brandHadSelect
        }

        //重置按钮逻辑
        tv_reset.setOnClickListener {
            // Reset returns to the top-level grid rebuilt from sortBean, clears the brand adapter,
            // both path texts and brandList, and sets cateId to "0".
            kindPage = 0
            brandHadSelect = ""
            cateId = "0"
            tv_brand_select.text = ""
            kindHadSelect = ""
            cacheKindName = ""
            cacheChooseName = ""
            tv_kind_select.text = ""
            tv_brand_select.text = ""
            brandBean = null
            kindList.clear()
            brandList.clear()
            sortBean?.data?.forEach {
                kindList.add(
                    LabelListData(
                        it.cate_id,
                        false,
                        it.cate_name
                    )
                )
            }
            mBrandAdapter.update(null, true)
            mKindAdapter.update(kindList, true)

        }
        tv_sure.setOnClickListener {
            // A third-level category is required; below that, the drawer stays open and nothing is
            // refreshed.
            if (kindPage < 3) {
                showToast(getString(R.string.plz_select_third_sort))
            } else {
                // brandList is rebuilt from the brand_id of every selected value in every brand
                // group.
                brandList.clear()
                drawerlayout.closeDrawer(Gravity.RIGHT)
                brandBean?.data?.forEach {
                    it?.let { datas ->
                        datas.value?.let { value ->
                            //选中的品牌
                            val chooseValue = ArrayList<BrandBean.DataBean.ValueBean>()
                            value.forEach {
                                if (it.select) {
                                    chooseValue.add(it)
                                }
                            }
                            chooseValue.forEach {
                                brandList.add(it.brand_id)
                            }
                        }
                    }
                }
                fragmentRefresh()
            }
        }
    }

    // Only the fragment of the current tab reloads; a fragment not yet created is skipped through
    // the safe call.
    private fun fragmentRefresh() {
        when (type) {
            1 -> {
                localSelectFragment?.onRefresh()
            }
            2 -> {
                selfOperatedFragment?.onRefresh()
            }
            0 -> {
                factoryGiveFragment?.onRefresh()
            }
            else -> {
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_manager
    }


    // Fragment 0 is not added here because initView adds it; fragments 1 and 2 are added to the
    // container in their own transaction when first created. Any other position leaves fragment
    // null, and the non-null assertion then throws.
    private fun switchFragment(position: Int): Fragment {
        this.position = this.position
        val fragment: Fragment?
        when (position) {
            0 -> {
                if (factoryGiveFragment == null) {
                    factoryGiveFragment = FactoryGiveFragment()
                }
                fragment = factoryGiveFragment
            }
            1 -> {
                if (localSelectFragment == null) {
                    localSelectFragment = LocalSelectFragment()
                    //把fragment添加到container当中去
                    supportFragmentManager.beginTransaction()
                        .add(R.id.container, (localSelectFragment)!!).commit()
                }
                fragment = localSelectFragment
            }
            2 -> {
                if (selfOperatedFragment == null) {
                    selfOperatedFragment = SelfOperatedFragment()
                    //把fragment添加到container当中去
                    supportFragmentManager.beginTransaction()
                        .add(R.id.container, (selfOperatedFragment)!!).commit()
                }
                fragment = selfOperatedFragment
            }
            else -> {
                fragment = null
            }
        }
        currentFragment = fragment!!
        return fragment
    }

    private fun setChange() {
        // The argument of hide(currentFragment) is evaluated before switchFragment runs inside
        // show(), so the old fragment is hidden and only then is currentFragment replaced by the
        // new one.
        supportFragmentManager.beginTransaction()
            .hide(currentFragment)
            .show(switchFragment(type))
            .commit()
    }

    override fun sucessList(brandBean: BrandBean?) {
        // New brands clear the brand text and brandList, so ids from an earlier category are not
        // sent on confirm.
        this.brandBean = brandBean
        mBrandAdapter.update(brandBean?.data, true)
        tv_brand_select.text = ""
        brandList.clear()
    }

    override fun sucessDataList(sortCateBean: SortCateBean) {
        sortBean = sortCateBean
        // Top-level categories are appended to kindList without clearing it first, and the grid is
        // then redrawn.
        sortCateBean.data?.forEach {
            kindList.add(
                LabelListData(
                    it.cate_id,
                    false,
                    it.cate_name
                )
            )
        }
        mKindAdapter.update(kindList, true)
    }
}
