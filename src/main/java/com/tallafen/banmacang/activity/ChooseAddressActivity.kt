/*
 * Lets the user pick a place on an AMap map and returns it to the caller through setResult. The
 * device location, a map drag (turned into a street by reverse geocoding) or typed text each start
 * a POI search. Results are appended to mAddressPOIList, which the adapter lists and load-more
 * extends page by page. Searches share state through mLatLng, adCodeStr, poiPage, poiQuery,
 * lastRoad and lastIsAround, so each new search resets the page and clears the list first. Two
 * ConstraintSets animate the search panel between a collapsed and an expanded layout, and
 * isCameraMove decides whether a finished camera move reloads the list.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeAddress
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.AddressSearchListAdapter
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.PoiItemBean
import com.tallafen.banmacang.listener.KeyboardChangeListener
import com.tallafen.banmacang.listener.OnVerticalScrollListener
import com.tallafen.banmacang.utils.PermissionUtils
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.tallafen.banmacang.widget.refreshload.DefaultFooter
import com.tallafen.banmacang.widget.refreshload.SpringView
import com.frame.mymap.bean.MyLocationModel
import com.frame.mymap.location.MyLocationCallBack
import com.frame.mymap.location.MyLocationManager
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_choose_address_layout.*

class ChooseAddressActivity : BaseActivity<GeocodeSearch>(),
        GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener,
        MyLocationCallBack, SpringView.OnFreshListener {


    // Created on first use; initListener registers this activity as its callback before
    // initLocation starts it, so results arrive in locationSuccess.
    private val myLocationManager: MyLocationManager by lazy {
        MyLocationManager(this)
    }
    // The adapter is handed mAddressPOIList itself through update and setDataList, and it reports
    // tapped rows through locationCallBack.
    private val addressSearchListAdapter: AddressSearchListAdapter by lazy { AddressSearchListAdapter(this) }

    companion object {

        /**
         * Only builds the Intent. The picked place comes back as an activity result, with string
         * extras set in the save button handler.
         */
        fun intentActivity(context: Context) = Intent(context, ChooseAddressActivity::class.java)


    }

    private lateinit var aMap: AMap
    private lateinit var geocodeSearch: GeocodeSearch
    private lateinit var mMainConstraintLayout: ConstraintLayout
    // True while constraintSet2 is applied; showUI does nothing then, so repeated focus or scroll
    // events don't restart the transition.
    private var isOpen = false
    private val autoTransition: AutoTransition by lazy {
        AutoTransition()
    }
    private var locationMarker: Marker? = null
    private var myLocationStyle: MyLocationStyle? = null
    // Read by searchPOIList whenever isAround is true. It is set by locationSuccess, the adapter
    // row callback, onCameraChangeFinish and onGeocodeSearched.
    private lateinit var mLatLng: LatLng
    // When false, the next onCameraChangeFinish skips the reload and then sets it back to true.
    // Because it starts false, the first finished camera move only arms it. Setting it to false
    // before moving to a tapped row keeps that row's list on screen.
    private var isCameraMove = false
    private val cameraZoom = 15F
    // Holds every page fetched so far for the current search; each new search clears it, while
    // load-more appends to it.
    private val mAddressPOIList: MutableList<PoiItemBean> = mutableListOf()
    private var adCodeStr = ""
    private var streetStr = ""
    // Page size of each POI query; poiPage is zero-based and is reset to 0 by every new search.
    private val poiSize = 15
    private var poiPage = 0
    // The keyword and bound mode of the latest search, kept so onLoadmore can ask for the next
    // page of the same query.
    private var lastRoad = ""
    private var lastIsAround = true
    private var searchCity: String? = null
    // constraintSet1 holds the collapsed layout cloned from the inflated view; constraintSet2
    // holds the expanded layout from the clone resource.
    private val constraintSet1 = ConstraintSet()
    private val constraintSet2 = ConstraintSet()
    private var cityString = ""
    private val rxPermission: RxPermissions by lazy {
        RxPermissions(this)
    }

    // Replaced on every search. The listener drops results whose query is not equal to this one,
    // so an older search that answers late adds no rows.
    private lateinit var poiQuery: PoiSearch.Query
    private var onPoiSearchListener = object : PoiSearch.OnPoiSearchListener {
        override fun onPoiSearched(result: PoiResult?, rCode: Int) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result?.query != null) {
                    val query = result.query
                    if (query == poiQuery) {
                        val addressPoiList = result.pois
                        // New rows start unchosen and are appended after the rows already listed,
                        // which is what lets load-more pages accumulate.
                        if (addressPoiList.isNotEmpty()) {
                            for (item in addressPoiList) {
                                mAddressPOIList.add(PoiItemBean(false, item))
                            }
                        }
                        addressSearchListAdapter.setDataList(mAddressPOIList)
                        hideProgress()
                        // The empty message is driven by the adapter's count after the update, so
                        // a first page with no hits shows it.
                        if (addressSearchListAdapter.itemCount <= 0) {
                            tv_address_empty.visibility = View.VISIBLE
                        } else {
                            tv_address_empty.visibility = View.GONE
                        }
                    }
                }

            } else {
                // A failed search only hides the progress; rows already listed stay.
                hideProgress()
            }
        }

        override fun onPoiItemSearched(poiItem: PoiItem?, i: Int) {

        }

    }


    override fun onCameraChange(cameraPosition: CameraPosition) {

    }


    private var softKeyboardStateHelper: KeyboardChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the keyboard from resizing or panning the window, so the map and panel stay put;
        // the constraint sets do the panel layout instead.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // The MapView needs its lifecycle forwarded, here and in onResume, onPause and onDestroy.
        choose_map_view.onCreate(savedInstanceState)

    }

    override fun getInitLayoutId(): Boolean {
        return false
    }

    override fun getLayoutId() = R.layout.activity_choose_address_layout

    override fun getLayoutView(): View? {
        val layoutInflater = LayoutInflater.from(mContext)
        // The root is kept because the constraint sets and transitions are applied to this exact
        // layout.
        mMainConstraintLayout = layoutInflater.inflate(R.layout.activity_choose_address_layout, null, false) as ConstraintLayout
        return mMainConstraintLayout
    }

    override fun initView() {
        initMap()
        initGeocodeSearch()

        // constraintSet1 is cloned before any set has been applied, so it captures the collapsed
        // state that hideUI restores.
        constraintSet2.clone(this, R.layout.activity_choose_address_clone_layout)
        constraintSet1.clone(mMainConstraintLayout)

        tv_choose_address_back.setOnClickListener {
            onBackPressed()
        }

        view_choose_address_down_bg.setOnClickListener { hideUI() }

        // Collapses the panel, hides the keyboard and clears the text. Clearing fires
        // onTextChanged with blank text, which starts no search.
        tv_search_cancel.setOnClickListener {
            hideUI()
            hideKeyboard(et_address_search)
            et_address_search.setText("")
        }

        iv_search_delete.setOnClickListener {
            et_address_search.setText("")
        }
        //地址列表
        rv_address_search.layoutManager = LinearLayoutManager(mContext)
        rv_address_search.adapter = addressSearchListAdapter

        sp_choose_address.setFooter(DefaultFooter(mContext))
        sp_choose_address.type = SpringView.Type.FOLLOW
        sp_choose_address.give = SpringView.Give.TOP
        sp_choose_address.setListener(this)
        // Scrolling the result list down expands the panel, the same as focusing the search box.
        rv_address_search.addOnScrollListener(object : OnVerticalScrollListener() {
            override fun onScrolledDown() {
                showUI()
            }
        })
        addressSearchListAdapter.update(mAddressPOIList)
        // A tapped row recenters the map on its point. isCameraMove is cleared first so this move
        // does not trigger reverse geocoding, which would wipe the list.
        addressSearchListAdapter.locationCallBack {
            mLatLng = LatLng(it.latLonPoint.latitude, it.latLonPoint.longitude)
            isCameraMove = false
            moveMapToLatLng(mLatLng)
        }
    }

    override fun initListener() {

        // Focus expands the panel and shows cancel; losing focus only hides cancel and leaves the
        // panel as it is.
        et_address_search.onFocusChangeListener = View.OnFocusChangeListener { p0, p1 ->
            if (p1) {
                showUI()
                tv_search_cancel.visibility = View.VISIBLE
            } else {
                tv_search_cancel.visibility = View.GONE
            }
        }

        et_address_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (TextUtils.isEmpty(p0.toString())) {
                    iv_search_delete.visibility = View.GONE
                } else {
                    iv_search_delete.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Every non-blank edit starts a fresh keyword search from page 0 in the adCodeStr
            // region, without the 1000 m bound. Typing "ab" sends two searches, and the poiQuery
            // check keeps only the newer one's rows.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (!StringUtil.isBlank(p0.toString())) {
                    addressSearchListAdapter.clickPosition = 0
                    poiPage = 0
                    mAddressPOIList.clear()
                    searchPOIList(adCodeStr, p0.toString(), false)
                }
            }
        })

        myLocationManager.setMyLocationCallBack(this)
        initLocation()

    }

    /**
     * 定位
     */
    private fun initLocation() {

        if (!PermissionUtils.checkMyPermissions(targetActivity, PermissionUtils.neededPermissions)) {
            // Requests only the first two needed permissions as one combined result. Location
            // starts only when both are granted; any denial just shows a toast.
            addDisposable(rxPermission.requestEachCombined(PermissionUtils.neededPermissions[0], PermissionUtils.neededPermissions[1]).subscribe {

                if (it.granted) {
                    myLocationManager.startMyLocation()
                } else if (it.shouldShowRequestPermissionRationale) {
                    // Oups permission denied
                    showToast("获取定位权限失败")
                } else {
                    // Oups permission denied and never ask again
                    showToast("获取定位权限失败")
                }

            })
        } else {
            myLocationManager.startMyLocation()
        }

    }


    // A touch anywhere outside the search background and the delete icon drops focus and hides the
    // keyboard. The event is still dispatched normally afterwards.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.rawX.toInt()
        val y = ev.rawY.toInt()
        if (et_address_search.hasFocus() && !isTouchPointInView(iv_search_delete, x, y) && !isTouchPointInView(view_address_search_bg, x, y)) {
            et_address_search.clearFocus()
            hideKeyboard(et_address_search)
        }
        return super.dispatchTouchEvent(ev)
    }

    // Uses on-screen coordinates and measured size with inclusive edges. A view at left 100 with
    // width 50 accepts x from 100 to 150.
    private fun isTouchPointInView(view: View?, x: Int, y: Int): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        //获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        //判断点击点是否在控件内
        return x in left..right && y >= top && y <= bottom
    }

    /**
     * 关闭键盘
     */
    private fun hideKeyboard(view: View) {
        val context = view.context
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun initData() {
        map_save_btn.setOnClickListener {
            // The chosen row is the last item with isChoose set. Without one, a centred toast asks
            // the user to choose and the activity stays open.
            if (mAddressPOIList.any {
                        it.isChoose
                    }) {

                val addressPoiItem = mAddressPOIList.filter { filterAddress ->
                    filterAddress.isChoose
                }.last().poiItemBean
                //得到相应的地址信息
                cityString = addressPoiItem.provinceName + addressPoiItem.cityName + addressPoiItem.adName
                //地址区域Code
                adCodeStr = addressPoiItem.adCode
                // Replaces the activity's own intent with a new one, which is then passed to
                // setResult. Latitude and longitude go in as strings, and the address is province,
                // city and district joined.
                intent = Intent()
                intent.putExtra("latitude", "${addressPoiItem.latLonPoint.latitude}")
                intent.putExtra("longitude", "${addressPoiItem.latLonPoint.longitude}")
                intent.putExtra("STORE_ADDRESS", cityString)
                intent.putExtra("STORE_SNIPPET", addressPoiItem.snippet)
                intent.putExtra("AD_CITY_CODE", adCodeStr)


                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                ToastUtils.showCenter(this, "请选择地址")
            }
        }

        iv_choose_address_location.setOnClickListener {
            initLocation()
        }
    }

    private fun initMap() {
        aMap = choose_map_view.map
        // Camera changes drive onCameraChangeFinish. The built-in location layer, zoom controls
        // and location button are turned off; the custom location button calls initLocation
        // instead.
        aMap.setOnCameraChangeListener(this)
        aMap.isMyLocationEnabled = false
        aMap.setOnMapClickListener {
        }
        val uiSettings = aMap.uiSettings
        //缩放按钮取消显示
        uiSettings.isZoomControlsEnabled = false
        uiSettings.isMyLocationButtonEnabled = false
    }

    /**
     * 定位样式
     */
    private fun initLocationStyle() {
        myLocationStyle = MyLocationStyle()
        //连续定位 2秒1次 获取定位结果，此方法只有在Locatio nmode.Device_Sensors低功耗模式下生效
        myLocationStyle?.interval(2000)
        myLocationStyle?.myLocationType(0)
    }

    private fun initGeocodeSearch() {
        geocodeSearch = GeocodeSearch(this)
        geocodeSearch.setOnGeocodeSearchListener(this)
    }

    override fun locationLoading() {

    }

    override fun locationError(myLocationModel: MyLocationModel) {

    }

    // Centres the map on the fix, takes its city code as the search region and starts a 1000 m
    // around search for the street name from page 0.
    override fun locationSuccess(myLocationModel: MyLocationModel) {
        mLatLng = LatLng(myLocationModel.latitude, myLocationModel.longitude)
        moveMapToLatLng(mLatLng)
        adCodeStr = myLocationModel.cityCode
        streetStr = myLocationModel.street
        poiPage = 0
        mAddressPOIList.clear()
        searchPOIList(adCodeStr, streetStr)
    }

    /**
     * 移动视图到相应的经纬度
     */
    private fun moveMapToLatLng(latLng: LatLng) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, cameraZoom))
    }


    // Records the keyword and mode for load-more, then builds a query with an empty type filter in
    // the cityCode region for page poiPage. Results arrive asynchronously in onPoiSearchListener.
    private fun searchPOIList(cityCode: String, road: String, isAround: Boolean = true) {
        lastRoad = road
        lastIsAround = isAround
        // With an empty keyword the list is emptied and redrawn at once; the search still runs
        // afterwards.
        if (TextUtils.isEmpty(road)) {
            mAddressPOIList.clear()
            addressSearchListAdapter.notifyDataSetChanged()
        }
        poiQuery = PoiSearch.Query(road, "", cityCode)// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        poiQuery.pageSize = poiSize// 设置每页最多返回多少条poiitem
        poiQuery.pageNum = poiPage//设置查询页码
        val poiSearch = PoiSearch(this, poiQuery)
        if (isAround) {
            // Around searches are limited to a 1000 m circle centred on mLatLng.
            poiSearch.bound = PoiSearch.SearchBound(LatLonPoint(mLatLng.latitude, mLatLng.longitude), 1000)//设置周边搜索的中心点以及半径
        }
        poiSearch.setOnPoiSearchListener(onPoiSearchListener)
        poiSearch.searchPOIAsyn()
    }

    private fun hideUI() {
        // Always applies the collapsed set with a 200 ms animation, even if the panel is already
        // collapsed.
        autoTransition.duration = 200
        TransitionManager.beginDelayedTransition(mMainConstraintLayout, autoTransition)
        // AutoTransition是TransitionSet的子类，通过设置动画和约束实现View的隐藏和显示
        constraintSet1.applyTo(mMainConstraintLayout)
        isOpen = false
    }

    private fun showUI() {

        if (!isOpen) {
            autoTransition.duration = 200
            TransitionManager.beginDelayedTransition(mMainConstraintLayout, autoTransition)
            // AutoTransition是TransitionSet的子类，通过设置动画和约束实现View的隐藏和显示
            constraintSet2.applyTo(mMainConstraintLayout)
            isOpen = true
        }
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        // After a user drag, the centre becomes the new point: page and chosen row reset, the list
        // is cleared and the centre is reverse geocoded. onRegeocodeSearched then searches near
        // the street.
        if (isCameraMove) {
            addressSearchListAdapter.clickPosition = 0
            mLatLng = cameraPosition.target
            poiPage = 0
            mAddressPOIList.clear()
            getGeocodeAddress(mLatLng)
        }
        isCameraMove = true

    }

    /**
     * 坐标转化成地址
     */
    private fun getGeocodeAddress(latLng: LatLng) {
        //逆向地理编码查询条件：逆GeocodeQuery：第一个参数表示一个Latlng(经纬度)，第二参数表示范围多少米，第三个参数表示是火系坐标系还是判读坐标系
        val latLonPoint = LatLonPoint(latLng.latitude, latLng.longitude)
        // Looks up the address within 200 m of the point, treating it as AMap coordinates.
        val query = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
        geocodeSearch.getFromLocationAsyn(query)//异步请求

    }

    /**
     * 地址转坐标
     */
    private fun geocodeQuery(city: String) {
        val query = GeocodeQuery(city, "")//第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、
        geocodeSearch.getFromLocationNameAsyn(query)//异步请求
    }

    /**
     * 坐标转化成地址结果回调
     */
    override fun onRegeocodeSearched(result: RegeocodeResult, rCode: Int) {

        // On success with an address, the region code and district text are updated and an around
        // search runs for street plus house number. A success without an address shows the generic
        // error; code 1002 shows the key error; any other code is appended to the generic error.
        when (rCode) {
            AMapException.CODE_AMAP_SUCCESS -> if (result.regeocodeAddress != null && result.regeocodeAddress.formatAddress != null) {
                val regeocodeAddress: RegeocodeAddress = result.regeocodeAddress
                adCodeStr = regeocodeAddress.cityCode
                cityString = regeocodeAddress.province + regeocodeAddress.city + regeocodeAddress.district
                searchPOIList(adCodeStr, regeocodeAddress.streetNumber.street + regeocodeAddress.streetNumber.number)
                Logger.d("当前城市是$cityString,当前区域Code为$adCodeStr")
            } else {
                Toast.makeText(this, getString(R.string.error_other), Toast.LENGTH_SHORT).show()
            }
            1002 -> {
                Toast.makeText(this, getString(R.string.error_key), Toast.LENGTH_SHORT).show()
            }
            else -> {
                Toast.makeText(this, getString(R.string.error_other) + rCode, Toast.LENGTH_SHORT).show()
            }
        }


    }

    /**
     * 地址转化成坐标结果回调
     */
    override fun onGeocodeSearched(geocodeResult: GeocodeResult, code: Int) {
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (geocodeResult.geocodeAddressList != null && geocodeResult.geocodeAddressList.size > 0) {
                // Only the first match is used; the map recentres there without starting a search
                // itself.
                val address = geocodeResult.geocodeAddressList[0] as GeocodeAddress
                mLatLng = LatLng(address.latLonPoint.latitude, address.latLonPoint.longitude)
                //重新移动视图
                moveMapToLatLng(mLatLng)
            } else {
                Toast.makeText(this, getString(R.string.error_other), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, getString(R.string.error_other), Toast.LENGTH_SHORT).show()
        }

    }


    override fun onPause() {
        // The map is paused before the activity's own pause and destroyed before its destroy,
        // while on resume the activity resumes first.
        choose_map_view.onPause()
        super.onPause()

    }

    override fun onDestroy() {
        choose_map_view.onDestroy()
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        choose_map_view.onResume()
    }

    override fun onRefresh() {

    }

    override fun onLoadmore() {
        // The next page repeats the last search with its keyword and bound, and it is added to
        // the rows already shown.
        poiPage++
        searchPOIList(adCodeStr, lastRoad, lastIsAround)
        // The footer is released at once. The progress shown next is hidden when a matching
        // successful result or a failed search arrives.
        sp_choose_address.onFinishFreshAndLoad()
        showProgress("搜索加载")
    }


}
