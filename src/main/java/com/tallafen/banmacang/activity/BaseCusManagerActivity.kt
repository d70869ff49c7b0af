/*
 * Base activity for a customer list screen with a filter drawer. Subclasses supply a content
 * layout, which is inflated into a frame, and load or search data through abstract hooks. The
 * drawer has three lists: filter groups on the left, a three-column grid of the current group's
 * options on the right, and a grid of chosen options below it. Choices are kept in a map keyed by
 * group name, so each group holds at most one, and are copied into a list that feeds the bottom
 * grid. The confirm button turns the choices into the protected search strings, closes the drawer
 * and calls getCustomerData.
 */
package com.tallafen.banmacang.activity

import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.CusLeftAdapter
import com.tallafen.banmacang.adapter.CusRightAdapter
import com.tallafen.banmacang.adapter.CusRightBottomAdapter
import com.tallafen.banmacang.adapter.rv.MultiItemTypeAdapter
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.CustomerFilterBean
import com.tallafen.banmacang.bean.CustomerSelectedCategory
import com.tallafen.banmacang.bean.UnitDataChild
import com.tallafen.banmacang.utils.DisplayUtils

abstract class BaseCusManagerActivity<T> : BaseActivity<T>() {

    private var isOpen = false
    /**
     * Assigned in initView, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var drawLayout: DrawerLayout

    protected val mLeftAdapter by lazy { CusLeftAdapter(this) }

    private val mRightAdapter by lazy { CusRightAdapter(this) }

    private val mRightBottomAdapter by lazy { CusRightBottomAdapter(this) }

    /**
     * Set by initCustomListType. The click handlers read it and also write selection state into
     * its entries (type_two_position, type_check, type_two_check), so it holds both the filter
     * data and what is ticked.
     */
    private var customerCacheFilterBean: CustomerFilterBean? = null
    /**
     * Keyed by the group's type_unit_name, so a group can hold at most one chosen option. A second
     * pick in the same group replaces the entry under that key.
     */
    private var customerSelectedCategory: MutableMap<String, CustomerSelectedCategory>? =
        mutableMapOf()
    /**
     * Rebuilt from the map's values after every check. mutableMapOf keeps insertion order and
     * keeps a key's place when its value is replaced, so bottom-grid entries stay in the order
     * their groups were first picked.
     */
    private var customerSelectedList: MutableList<CustomerSelectedCategory>? = mutableListOf()

    /**
     * Each search field is null until the confirm button is first pressed. After that it holds
     * either an empty string or the type_id of the option chosen for its group.
     */
    protected var status_search: String? = null

    protected var customer_from_search: String? = null

    protected var follow_methods_search: String? = null

    protected var style_search: String? = null

    protected var color_search: String? = null

    protected var gender_search: String? = null

    protected var years_search: String? = null

    protected var follow_user_search: String? = null

    abstract fun setCustomerContentView(): Int
    override fun baseTitleView() {
        setCustomerContentView().also {
            inflateContent(it)
        }
    }

    /**
     * View.inflate with a null root drops the root layout params from the XML. addView then gives
     * the child FrameLayout's default params, which are match_parent in both directions.
     */
    private fun inflateContent(i: Int) {
        //添加布局文件
        val inflateView: View = View.inflate(this, i, null)
        findViewById<FrameLayout>(R.id.fl_cus_manager).addView(inflateView)
    }

    override fun initView() {
        drawLayout = findViewById(R.id.dl_customer_layout)

        findViewById<RecyclerView>(R.id.rv_left_list).run {
            adapter = mLeftAdapter
            layoutManager = LinearLayoutManager(this@BaseCusManagerActivity)
        }

        findViewById<RecyclerView>(R.id.rv_right_list).run {
            adapter = mRightAdapter
            // Both option grids show three items per row.
            layoutManager = GridLayoutManager(this@BaseCusManagerActivity, 3)
        }

        findViewById<RecyclerView>(R.id.rv_right_bottom_list).run {
            adapter = mRightBottomAdapter
            layoutManager = GridLayoutManager(this@BaseCusManagerActivity, 3)
        }


        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels

        val layoutParams = findViewById<ConstraintLayout>(R.id.cl_left_drawer).layoutParams
        // The drawer panel is the screen width minus 35, converted by DisplayUtils.dp2px, so a
        // strip of the content beside the open drawer stays visible.
        layoutParams.width = screenWidth - DisplayUtils.dp2px(this@BaseCusManagerActivity, 35f)
        findViewById<ConstraintLayout>(R.id.cl_left_drawer).layoutParams = layoutParams

        // Runs after drawLayout and the three adapters are set up, so subclass setup can use them.
        initCustomerView()

    }

    abstract fun initCustomerView()

    override fun initData() {
        initCustomerData()
    }

    abstract fun initCustomerData()

    override fun getLayoutId(): Int {
        return R.layout.activity_new_cus_manager
    }

    override fun initListener() {
        // Subclass listeners are registered before the drawer's own listeners.
        initCustomerListener()
        mLeftAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The left adapter records the clicked group as oldClickPosition. The other
                // handlers use that value as the index of the group now shown on the right.
                mLeftAdapter.setOneLabel(position)
                mRightAdapter.setDataList(customerCacheFilterBean?.data?.get(position)?.type_unit_data)
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                return true
            }

        })

        mRightAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The group's stored option position is passed to setTwoLabel along with the
                // clicked position, and its return value is written back. Nothing is stored while
                // the group has no type_two_position.
                val sign =
                    customerCacheFilterBean?.data?.get(mLeftAdapter.oldClickPosition)?.type_two_position
                if (sign != null) {
                    customerCacheFilterBean?.data?.get(mLeftAdapter.oldClickPosition)?.type_two_position =
                        mRightAdapter.setTwoLabel(position, sign)
                }
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                return true
            }

        })

        mRightAdapter.setCustomerLabelClick(object : CusRightAdapter.OnCustomerLabelClick {
            override fun onLabelCheck(position: Int) {

                customerCacheFilterBean?.data?.get(mLeftAdapter.oldClickPosition)?.let { data ->
                    // 1.确保不会添加一样的类型进去
                    val cacheType = data.type_unit_name
                    // Both indices are recorded so that deleting the entry from the bottom grid
                    // can later find and untick the matching option.
                    val cusOption = CustomerSelectedCategory().apply {
                        this.type_two_position = position
                        this.type_one_position = mLeftAdapter.oldClickPosition
                        this.type_label_target = cacheType
                        this.type_id = data.type_unit_data[position].type_id
                        this.type_name = data.type_unit_data[position].type_name
                    }
                    // Both branches store under the same key, so the choice is replaced either
                    // way. Example: picking a second status after a first leaves a single status
                    // entry.
                    if (customerSelectedCategory?.containsKey(cacheType) == true) {
                        customerSelectedCategory!![cacheType] = cusOption
                    } else {
                        customerSelectedCategory?.put(data.type_unit_name, cusOption)
                    }

                    customerSelectedList?.clear()
                    customerSelectedCategory?.forEach {
                        customerSelectedList?.add(it.value)
                    }
                    mRightBottomAdapter.setDataList(customerSelectedList)
                }
            }

            override fun onLabelUnCheck(position: Int) {
                val type_unit_name =
                    customerCacheFilterBean?.data?.get(mLeftAdapter.oldClickPosition)?.type_unit_name
                // A group without a name falls back to an empty key. Unless something was stored
                // under "", this removes nothing.
                deleteCategory(type_unit_name ?: "")
            }
        })

        mRightBottomAdapter.setOnDeleteCategory(object :
            CusRightBottomAdapter.OnCheckCategoryListener {
            override fun onDeleteCategory(checkCategory: CustomerSelectedCategory) {
                // type_label_target and both positions are set for every entry built in
                // onLabelCheck, which is where the map's entries come from.
                deleteCategory(checkCategory.type_label_target!!)

                customerCacheFilterBean?.data?.get(checkCategory.type_one_position!!)
                    ?.type_unit_data?.get(checkCategory.type_two_position!!)?.type_two_check =
                    false

                val currentCategory = customerCacheFilterBean?.data?.get(mLeftAdapter.oldClickPosition)?.type_unit_name
                // The right grid is refreshed only when the removed entry belongs to the group now
                // on screen. That way the unticked option shows at once. equals on a nullable
                // String does not throw when the current name is null.
                if(currentCategory.equals(checkCategory.type_label_target)) {
                    mRightAdapter.setDataList(customerCacheFilterBean?.data?.get(checkCategory.type_one_position!!)?.type_unit_data)
                }
            }

        })

        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            resetFilterData()
        }

        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // With no selections every search field becomes an empty string. Otherwise every field
            // is cleared first and then only the selected categories are assigned, so fields for
            // unselected categories stay empty.
            if (customerSelectedList.isNullOrEmpty()) {
                clearSelectData()
            } else {
                clearSelectData()
                customerSelectedList?.forEach { customerSelected ->
                    when (customerSelected.type_label_target) {
                        "status" -> {
                            status_search = customerSelected.type_id.toString()
                        }
                        "customer_from" -> {
                            customer_from_search = customerSelected.type_id.toString()
                        }
                        "follow_methods" -> {
                            follow_methods_search = customerSelected.type_id.toString()
                        }
                        "style" -> {
                            style_search = customerSelected.type_id.toString()
                        }
                        "color" -> {
                            color_search = customerSelected.type_id.toString()
                        }
                        "gender" -> {
                            gender_search = customerSelected.type_id.toString()
                        }
                        "years" -> {
                            years_search = customerSelected.type_id.toString()
                        }
                        "role" -> {
                            follow_user_search = customerSelected.type_id.toString()
                        }
                    }
                }
            }

            // The drawer closes before the subclass reloads data with the new search fields.
            drawLayout.closeDrawers()
            getCustomerData()
        }
    }

    /**
     * Unticks every group and option and empties both selection collections. The search strings
     * are left as they are until confirm is pressed, and no data is reloaded here.
     */
    private fun resetFilterData() {
        customerCacheFilterBean?.data?.forEach { unitData ->
            unitData.type_two_position = 0
            unitData.type_check = false
            unitData.type_unit_data?.forEach { child ->
                child.type_two_check = false
            }
        }
        customerSelectedCategory?.clear()
        customerSelectedList?.clear()
        mRightBottomAdapter.setDataList(customerSelectedList)

        // Set back to group 0 to match initFilterView, which marks the first group as checked and
        // shows its options.
        mLeftAdapter.oldClickPosition = 0

        initFilterView()
    }

    private fun clearSelectData() {
        status_search = ""
        customer_from_search = ""
        follow_methods_search = ""
        style_search = ""
        color_search = ""
        gender_search = ""
        years_search = ""
        follow_user_search = ""
    }

    abstract fun initCustomerListener()

    abstract fun getCustomerData()

    /**
     * The list entry is removed first because it is found through the map; removing the map key
     * first would make the lookup return null.
     */
    fun deleteCategory(targetKey: String) {
            customerSelectedList?.remove(customerSelectedCategory?.get(targetKey))
            customerSelectedCategory?.remove(targetKey)
            mRightBottomAdapter.setDataList(customerSelectedList)
    }

    /**
     * Whatever options the first group had are replaced with a fixed three-item list whose ids are
     * 1, 2 and 3. A confirm with a status choice therefore sends one of those ids.
     */
    protected fun initCustomListType(customerFilterBean: CustomerFilterBean?) {
        customerCacheFilterBean = customerFilterBean

        val list = mutableListOf<UnitDataChild>().apply {
            add(UnitDataChild("1", "待跟进"))
            add(UnitDataChild("2", "已成交"))
            add(UnitDataChild("3", "已放弃"))
        }

        customerCacheFilterBean?.data?.get(0)?.type_unit_data = list

        initFilterView()
    }

    private fun initFilterView() {
        // Marks the first group as checked and shows its options on the right. This matches
        // oldClickPosition 0 after a reset.
        customerCacheFilterBean?.data?.get(0)?.run {
            this.type_check = true
        }
        mLeftAdapter.setDataList(customerCacheFilterBean?.data)
        mRightAdapter.setDataList(customerCacheFilterBean?.data?.get(0)?.type_unit_data)
    }

}
