/*
 * Shows a bottom sheet that lets the user pick one of two navigation apps, and can open the picked
 * app with a route to a given destination. mapType decides which options appear. A tap reports 0
 * or 1 to both the lambda and the listener, then closes the sheet. Tapping does not launch
 * anything: the caller answers the report by calling openGaoDeMap or openBaiduMap, which first
 * check that the target package is installed and otherwise show a toast.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.utils.CoodinateCovertor
import com.tallafen.banmacang.utils.LngLat
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

class AddressGuideBottomDialog(context: Context, val mapType: Int): BottomSheetDialog(context){
    private var onMapClickListener: OnMapClickListener? = null
    private var mapClick: ((Int) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_address_guide_bottom_layout, null, false)
        setContentView(view)
        view.apply {
            // setContentView puts the view inside the sheet's container, so parent is that
            // container and gets the rounded-top background; any failure here is swallowed and the
            // default background stays.
            try{
                (parent as ViewGroup).setBackgroundResource(R.drawable.bg_fff_rad_8_top)
            }catch (ex: Exception){}

            findViewById<TextView>(R.id.tv_dialog_name_left).setOnClickListener {
                dismiss()
            }
            findViewById<TextView>(R.id.tv_gaode).apply {
                // mapType 0 shows only this option, 1 only the other, and 2 both; any other value
                // hides both.
                visibility = if (mapType == 0 || mapType == 2) View.VISIBLE else View.GONE
                setOnClickListener {
                    mapClick?.invoke(0)
                    onMapClickListener?.onMapClick(0)
                    dismiss()
                }
            }
            findViewById<TextView>(R.id.tv_baidu).apply {
                visibility = if (mapType == 1 || mapType == 2) View.VISIBLE else View.GONE
                setOnClickListener {
                    mapClick?.invoke(1)
                    onMapClickListener?.onMapClick(1)
                    dismiss()
                }
            }
            // The divider follows the first option's visibility, so it is hidden whenever that
            // option is.
            findViewById<View>(R.id.view_gaode_line).apply {
                visibility = if (mapType == 0 || mapType == 2) View.VISIBLE else View.GONE
            }
        }
    }

    fun mapGuideCallBack(mapClick: ((Int) -> Unit)? = null){
        this.mapClick = mapClick
    }

    fun setOnMapClickListener(onMapClickListener: OnMapClickListener){
        this.onMapClickListener = onMapClickListener
    }

    fun openGaoDeMap(dlat: String, dlon: String, dname: String) {
        val context = context
        if (checkMapAppsIsExist(context, "com.autonavi.minimap")) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage("com.autonavi.minimap")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // The destination strings go into the URI as given, and setPackage limits the intent
            // to the com.autonavi.minimap app.
            val uri = Uri.parse("androidamap://route?sourceApplication=${context.getString(R.string.app_name)}&sname=我的位置&dlat=$dlat&dlon=$dlon&dname=$dname&dev=0&m=0&t=0")
            intent.data = uri
            context.startActivity(intent)
        } else { //显示是否安装高德地图
            ToastUtils.showCenter(context, "高德地图未安装")
        }
    }

    fun openBaiduMap(dlat: String, dlon: String, dname: String) {
        // The parsed strings go through CoodinateCovertor.bd_encrypt, and the URI uses its result
        // rather than the raw values; LngLat takes longitude first, while the URI writes latitude
        // first.
        val mLngLat = CoodinateCovertor.bd_encrypt(LngLat(StringUtil.checkStringBlankDouble(dlon), StringUtil.checkStringBlankDouble(dlat)))
        val context = context
        if (checkMapAppsIsExist(context, "com.baidu.BaiduMap")) {
            // No setPackage here, so the intent is resolved only by the baidumap scheme.
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:$dname|latlng:${mLngLat.lantitude},${mLngLat.longitude}&mode=driving&sy=3&index=0&target=1")
            intent.data = uri
            context.startActivity(intent)
        } else { //显示是否安装百度地图
            ToastUtils.showCenter(context, "百度地图未安装")
        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     * @param context
     * @param packageName：应用包名
     * @return
     */
    private fun checkMapAppsIsExist(context: Context, packageName: String): Boolean {
        var packageInfo: PackageInfo?
        try {
            // getPackageInfo throws when the package is not installed; that exception, or any
            // other, leaves packageInfo null, so the method returns false.
            packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            packageInfo = null
        }
        return packageInfo != null
    }

    interface OnMapClickListener{
        fun onMapClick(mapType: Int)
    }
}
