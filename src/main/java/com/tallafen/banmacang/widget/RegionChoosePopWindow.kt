/*
 * Shows a dimmed, full-width popup with three linked lists: a province, a city within it, and an
 * area within that city, and hands back the three chosen codes. Building the popup inflates the
 * layout, wires the three adapters and requests the region tree from the service. The province
 * list fills when the response arrives. Each level's click callback unmarks the earlier choice in
 * the shared tree, loads the next level from the clicked item's children, and records its position
 * and code. Confirm reports the codes only once a city and an area are picked; reset returns every
 * selection to "-1".
 */
package com.tallafen.banmacang.widget

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.BaseRegionAdapter
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseRegionBean
import com.tallafen.banmacang.bean.ProvinceBean
import com.tallafen.banmacang.bean.RegionChooseBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.ToastUtils

class RegionChoosePopWindow(val viewable: Viewable) : PopupWindow(viewable.targetActivity) {
    /**
     * Receives the province, city and area codes; set through regionChooseClick and invoked only
     * by the confirm button.
     */
    private var regionChooseClick: ((provinceAdCode: String, cityAdCode: String, areaAdCode: String) -> Unit)? =
        null
    /**
     * Region tree from the service, assigned only on a successful response with non-null data.
     */
    private lateinit var regionChooseBean: List<ProvinceBean>
    private val provinceRegionAdapter: BaseRegionAdapter<BaseRegionBean> by lazy {
        BaseRegionAdapter(viewable.targetActivity)
    }
    private val cityRegionAdapter: BaseRegionAdapter<BaseRegionBean> by lazy {
        BaseRegionAdapter(viewable.targetActivity)
    }
    private val areaRegionAdapter: BaseRegionAdapter<BaseRegionBean> by lazy {
        BaseRegionAdapter(viewable.targetActivity)
    }
    private val mainService: MainService by lazy { MainService(viewable) }
    /**
     * Indices into regionChooseBean and its children, used to find the earlier chosen items whose
     * cityChoose flags must be cleared.
     */
    private var cityPosition = 0
    private var provincePosition = 0
    private var areaPosition = 0
    /**
     * isCityClick marks cityPosition as a real choice, isAreaClick does the same for areaPosition,
     * and confirm requires both.
     */
    private var isCityClick = false
    private var isAreaClick = false
    /**
     * "-1" marks a level with no chosen code yet.
     */
    private var provinceAdCode = "-1"
    private var cityAdCode = "-1"
    private var areaCode = "-1"

    init {
        val view =
            LayoutInflater.from(viewable.targetActivity).inflate(R.layout.pop_region_choose_layout, null, false)
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        // A translucent black background dims the screen behind the lists.
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#A6000000")))
        contentView = view
        isOutsideTouchable = true
        isClippingEnabled = true
        isFocusable = true
        initView(view)
        initData()
    }

    fun regionChooseClick(regionChooseClick: ((provinceAdCode: String, cityAdCode: String, areaAdCode: String) -> Unit)? = null) {
        this.regionChooseClick = regionChooseClick
    }

    private fun initView(view: View) {
        val rvProvinceChoose = view.findViewById<RecyclerView>(R.id.rv_province_choose)
        rvProvinceChoose.layoutManager = LinearLayoutManager(viewable.targetActivity)
        rvProvinceChoose.adapter = provinceRegionAdapter
        val rvCityChoose = view.findViewById<RecyclerView>(R.id.rv_city_choose)
        rvCityChoose.layoutManager = LinearLayoutManager(viewable.targetActivity)
        rvCityChoose.adapter = cityRegionAdapter
        val rvAreaChoose = view.findViewById<RecyclerView>(R.id.rv_area_choose)
        rvAreaChoose.layoutManager = LinearLayoutManager(viewable.targetActivity)
        rvAreaChoose.adapter = areaRegionAdapter
        val tvSure = view.findViewById<TextView>(R.id.tv_region_sure)
        tvSure.setOnClickListener {
            // A province alone is not enough; a city and then an area must both be picked.
            if (isCityClick && isAreaClick) {
                regionChooseClick?.invoke(provinceAdCode, cityAdCode, areaCode)
                this@RegionChoosePopWindow.dismiss()
            } else {
                ToastUtils.showCenter(viewable.targetActivity, "请选择完整的省市区")
            }
        }
        val tvReset = view.findViewById<TextView>(R.id.tv_region_reset)
        tvReset.setOnClickListener {
            // Nothing can be unmarked until the region data has loaded.
            if (!::regionChooseBean.isInitialized || regionChooseBean.isEmpty()) return@setOnClickListener
            regionChooseBean[provincePosition].cityChoose = false
            // City and area flags are cleared only when their click flags say a choice exists,
            // because otherwise the stored positions are just the default zeros.
            if (isCityClick) {
                regionChooseBean[provincePosition].children[cityPosition]
                    .cityChoose = false
            }
            if (isCityClick && isAreaClick) {
                regionChooseBean[provincePosition].children[cityPosition].children[areaPosition]
                    .cityChoose = false
            }
            // Only the province row is redrawn, while the city and area lists are emptied
            // outright.
            provinceRegionAdapter.notifyItemChanged(provincePosition)
            cityRegionAdapter.clear()
            areaRegionAdapter.clear()
            provinceRegionAdapter.regionPosition = 0
            cityRegionAdapter.regionPosition = 0
            areaRegionAdapter.regionPosition = 0
            cityPosition = 0
            provincePosition = 0
            areaPosition = 0
            provinceAdCode = "-1"
            cityAdCode = "-1"
            areaCode = "-1"
            isCityClick = false
            isAreaClick = false
        }
    }

    private fun initData() {
        // The request is asynchronous, so the province list stays empty until success delivers
        // non-null data.
        mainService.getRegionData(object : ComResultListener<RegionChooseBean?>(viewable) {
            override fun success(result: RegionChooseBean?) {
                if (result != null) {
                    val data = result.data
                    if (data != null) {
                        regionChooseBean = data.list
                        provinceRegionAdapter.setDataList(regionChooseBean)
                    }
                }
            }
        })
        provinceRegionAdapter
            .itemCallBack { id, position ->
                if (isCityClick) {
                    regionChooseBean[provincePosition].children[cityPosition].cityChoose = false
                    if (isAreaClick) {
                        regionChooseBean[provincePosition].children[cityPosition].children[areaPosition].cityChoose = false
                    }
                }
                // Loads the clicked province's cities; provincePosition still holds the old index
                // until the line after next.
                cityRegionAdapter.update(regionChooseBean[position].children, true)
                cityRegionAdapter.regionPosition = 0
                provincePosition = position
                provinceAdCode = id
                areaRegionAdapter.clear()
                // Clearing isCityClick is enough to block confirm, since confirm needs both flags.
                isCityClick = false
            }
        cityRegionAdapter
            .itemCallBack { id, position ->
                if (isAreaClick && isCityClick) {
                    // Unmarks the earlier area in the current city before its list is replaced.
                    regionChooseBean[provincePosition].children[cityPosition].children[areaPosition].cityChoose = false
                }
                areaRegionAdapter.setDataList(regionChooseBean[provincePosition].children[position].children)
                areaRegionAdapter.regionPosition = 0
                cityPosition = position
                cityAdCode = id
                isCityClick = true
                // A newly picked city needs a fresh area pick before confirm succeeds.
                isAreaClick = false
            }
        areaRegionAdapter
            .itemCallBack { id, position ->
                areaPosition = position
                areaCode = id
                isAreaClick = true
            }
    }

    fun showPop(view: View) {
        // Shows the popup below the given view through the overridden showAsDropDown, which limits
        // its height.
        showAsDropDown(view)
    }

    override fun showAsDropDown(anchor: View?) {
        // From Android N on, limit the popup to the space below the anchor
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val rect = Rect()
            anchor?.getGlobalVisibleRect(rect)
            // The popup fills the screen below the anchor. For example, a 2000-pixel-tall screen
            // and an anchor whose bottom is at 300 give a height of 1700.
            height = anchor?.resources?.displayMetrics?.heightPixels!! - rect.bottom
        }
        super.showAsDropDown(anchor)
    }
}
