/*
 * Shows a bottom sheet where the user picks a province, then one of its cities, then one of that
 * city's areas, and passes the picked codes and joined names to a callback. Region data is fetched
 * once while the dialog is built and drives three lists, each with its own adapter. Each click
 * handler loads the next level's list and records position, code and name in shared fields. Two
 * flags track how far the pick has gone: confirm fires only when a city and an area are both set,
 * and reset clears the marks on the beans and the fields.
 */
package com.tallafen.banmacang.widget

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.RegionAreaAdapter
import com.tallafen.banmacang.adapter.RegionCityAdapter
import com.tallafen.banmacang.adapter.RegionProvinceAdapter
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CityBean
import com.tallafen.banmacang.bean.ProvinceBean
import com.tallafen.banmacang.bean.RegionBean
import com.tallafen.banmacang.bean.RegionChooseBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.widget.ImageView
import android.widget.TextView

/**
 * 省市区选择底部弹窗
 */
class RegionChooseBottomSheetDialog(val viewable: Viewable) : BottomSheetDialog(viewable.targetActivity) {
    /**
     * Set only when the region request succeeds with a non-null result; the reset button checks
     * isInitialized, while the item callbacks index it directly.
     */
    private lateinit var regionChooseBean: List<ProvinceBean>
    /**
     * A province click clears both flags and a city click clears isAreaClick, so each flag always
     * refers to the current parent selection.
     */
    private var isCityClick = false
    private var isAreaClick = false
    private var cityPosition = 0
    private var areaPosition = 0
    private var provincePosition = 0
    /**
     * "-1" marks a level with no code picked, and reset puts each code back to it.
     */
    private var provinceAdCode = "-1"
    private var cityAdCode = "-1"
    private var areaCode = "-1"
    private var cityString = ""
    private var provinceString = ""
    private var areaString = ""
    /**
     * Receives the province code, city code, area code and the three names joined in that order.
     */
    private var regionChooseClick:((String, String, String, String) ->Unit)?=null
    /**
     * 省
     */
    private val provinceRegionAdapter: RegionProvinceAdapter<ProvinceBean> by lazy { RegionProvinceAdapter(viewable.targetActivity) }

    /**
     * 市
     */
    private val cityRegionAdapter: RegionCityAdapter<CityBean> by lazy { RegionCityAdapter(viewable.targetActivity) }

    /**
     * 区
     */
    private val areaRegionAdapter: RegionAreaAdapter<RegionBean> by lazy { RegionAreaAdapter(viewable.targetActivity) }
    private val mainService:MainService by lazy { MainService(viewable) }

    /**
     * The content view must be set before the window lookup, because design_bottom_sheet is the
     * container that setContentView creates; making it transparent lets the layout's own
     * background show.
     */
    init {
        val inflateView = LayoutInflater.from(viewable.targetActivity)
            .inflate(R.layout.bottom_region_choose_layout, null, false)
        setContentView(inflateView)
        window!!.findViewById<View>(R.id.design_bottom_sheet)
            .setBackgroundResource(android.R.color.transparent)
        initView(inflateView)
        initData()
    }

    /**
     * Calling it with no argument clears the callback; confirm then only dismisses.
     */
    fun regionChooseClick(regionChooseClick: ((String, String, String, String) -> Unit)? = null) {
        this.regionChooseClick = regionChooseClick
    }

    private fun initView(view: View) {
        view.findViewById<Group>(R.id.group_region_head).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.iv_region_close)
            .setOnClickListener { dismiss() }
         view.findViewById<RecyclerView>(R.id.rv_province_choose).run {
             layoutManager = LinearLayoutManager(viewable.targetActivity)
             adapter = provinceRegionAdapter
             isNestedScrollingEnabled=false
             setHasFixedSize(true)
         }

         view.findViewById<RecyclerView>(R.id.rv_city_choose).run {
             layoutManager = LinearLayoutManager(viewable.targetActivity)
             adapter = cityRegionAdapter
             isNestedScrollingEnabled=false
             setHasFixedSize(true)
         }

        view.findViewById<RecyclerView>(R.id.rv_area_choose).run {
            layoutManager = LinearLayoutManager(viewable.targetActivity)
            adapter = areaRegionAdapter
            isNestedScrollingEnabled=false
            setHasFixedSize(true)
        }

        // Areas are single-select, so only one area row is marked at a time.
        areaRegionAdapter.selectModel = areaRegionAdapter.SINGLE_SELECT

        view.findViewById<TextView>(R.id.tv_region_sure)
            .setOnClickListener {
                // Example: a province and a city are picked but no area, so isAreaClick is false;
                // the toast shows and the dialog stays open.
                if (isCityClick && isAreaClick){
                    regionChooseClick?.invoke(provinceAdCode,cityAdCode,areaCode,"$provinceString$cityString$areaString")
                    dismiss()
                }else{
                    ToastUtils.showCenter(viewable.targetActivity, "请选择完整的省市区")
                }
            }

        view.findViewById<TextView>(R.id.tv_region_reset)
            .setOnClickListener {
                // Nothing to reset until the region data has arrived.
                if (!::regionChooseBean.isInitialized) return@setOnClickListener
                // Marks are cleared using the current positions before those positions are set
                // back to 0 below.
                regionChooseBean[provincePosition].cityChoose = false
                if (isCityClick) {
                    regionChooseBean[provincePosition].children[cityPosition].cityChoose = false
                }
                if (isAreaClick) {
                    resetChooseArea()
                }
                provinceRegionAdapter.notifyItemChanged(provincePosition)
                // After reset only the province list keeps its rows until another province is
                // tapped.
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
        // The request is asynchronous, so the province list stays empty until success runs.
        mainService.getRegionData(object :ComResultListener<RegionChooseBean>(viewable){
            override fun success(result: RegionChooseBean?) {
                result?.let {
                    regionChooseBean = it.data.list
                    provinceRegionAdapter.setDataList(regionChooseBean)
                }
            }
        })

        // The old provincePosition and cityPosition are read here before being overwritten, so the
        // marks cleared belong to the previous pick.
        provinceRegionAdapter.itemCallBack { adCode, position, name ->
            if (isCityClick) {
                regionChooseBean[provincePosition].children[cityPosition].cityChoose = false
                if (isAreaClick) resetChooseArea()
            }
            cityRegionAdapter.update(regionChooseBean[position].children,true)
            cityRegionAdapter.regionPosition = 0
            provincePosition = position
            provinceAdCode = adCode
            provinceString = name
            areaRegionAdapter.clear()
            isCityClick = false
            isAreaClick = false
        }
        cityRegionAdapter.itemCallBack { adCode, position, name ->
            if (isAreaClick && isCityClick) resetChooseArea()
            // Looks up the city under provincePosition, which the province click stored earlier.
            areaRegionAdapter.setDataList(regionChooseBean[provincePosition].children[position].children)
            areaRegionAdapter.regionPosition = 0
            // Updated only after resetChooseArea above, so that reset still clears the previous
            // city's areas.
            cityPosition = position
            cityAdCode = adCode
            cityString = name
            isCityClick = true
            isAreaClick = false
        }
        areaRegionAdapter.itemCallBack { adCode, position, name ->
            areaPosition = position
            areaCode = adCode
            areaString = name
            isAreaClick = true
        }
    }

    /**
     * Clears the selection flag on every area of the city at the stored province and city
     * positions.
     */
    private fun resetChooseArea() {
        regionChooseBean[provincePosition].children[cityPosition].children.forEach {
            it.cityChoose = false
        }
    }
}
