/*
 * Adapts screens and data to the app variant, keyed two ways. A string appType that equals "BMC"
 * hides views, relabels text, filters home lists and replaces banners. Otherwise those helpers
 * leave views alone and return their input lists unchanged. The integer from
 * ResourceUtil.getAppType() (codes 0 to 4) picks logos, backgrounds and variant strings. The
 * object holds no state of its own.
 */
package com.tallafen.banmacang.help

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.bean.HomeAppBean
import com.tallafen.banmacang.bean.HomeDataBean
import com.tallafen.banmacang.bean.HomeDataListBean
import com.tallafen.banmacang.utils.ResourceUtil
import com.bumptech.glide.Glide

object APPSettingsHelper {

    /**
     * Exact, case-sensitive comparison; every helper that takes an appType string branches on this
     * result.
     */
    fun getAppType(appType: String): Boolean {
        return ("BMC" == appType)
    }

    fun viewInVisibility(view: View, appType: String) {
        if (getAppType(appType)) view.visibility = View.GONE
    }

    fun viewInVisibility(views: List<View>, appType: String) {
        for (view in views) {
            viewInVisibility(view, appType)
        }
    }

    /**
     * The cast runs only when appType matches, so a non-TextView view throws ClassCastException
     * only in that case.
     */
    fun setClientName(view: View, appType: String) {
        if (getAppType(appType)) (view as TextView).text = "小店"
    }

    /**
     * Mutates data in place. For example, position [1, 3] on a three-item list sorts to [3, 1]:
     * index 3 is skipped as out of range, and index 1 is removed.
     */
    fun <T> factoryData(position: IntArray, data: MutableList<T>, appType: String) {
        if (getAppType(appType)) {
            // remove from the highest index down so earlier removals don't shift later ones
            for (i in position.sortedDescending()) {
                if (i >= data.size) continue
                data.removeAt(i)
            }
        }
    }

    /**
     * Builds a new list of the entries whose key equals any name in appName, keeping data's order.
     * The break adds each entry at most once, and an empty appName yields an empty list.
     */
    fun factoryHomeAppData(appName: Array<String>, data: List<HomeAppBean.DataBean>, appType: String): List<HomeAppBean.DataBean> {
        if (getAppType(appType)) {
            val list = ArrayList<HomeAppBean.DataBean>()
            for (s in data) {
                for (s2 in appName) {
                    if (s.key == s2) {
                        list.add(s)
                        break
                    }
                }
            }
            return list
        } else {
            return data
        }
    }

    /**
     * An entry is kept if any item in its value has a name found in appName. continue@l1 jumps to
     * the next entry after the first hit, so an entry with several matching items is added only
     * once.
     */
    fun factoryHomeData(appName: Array<String>, data: List<HomeDataBean.DataBean>, appType: String): List<HomeDataBean.DataBean> {
        if (getAppType(appType)) {
            val list = ArrayList<HomeDataBean.DataBean>()
            l1@ for (s in data) {
                for (s2 in s.value) {
                    for (s3 in appName) {
                        if (s2.name == s3) {
                            list.add(s)
                            continue@l1
                        }
                    }
                }
            }
            return list
        } else {
            return data
        }
    }

    /**
     * Same filter as factoryHomeData, applied to HomeDataListBean entries.
     */
    fun factoryHomeManagerData(appName: Array<String>, data: List<HomeDataListBean.DataBean>, appType: String): List<HomeDataListBean.DataBean> {
        if (getAppType(appType)) {
            val list = ArrayList<HomeDataListBean.DataBean>()
            l1@ for (s in data) {

                for (s2 in s.value) {
                    for (s3 in appName) {
                        if (s2.name == s3) {
                            list.add(s)
                            continue@l1
                        }
                    }
                }
            }
            return list
        } else {
            return data
        }
    }

    /**
     * When appType matches, the incoming bannerList is ignored and a fixed list of three image
     * URLs is returned instead.
     */
    fun factoryHomeBannerData(bannerList: List<String>, appType: String): List<String> {
        if (getAppType(appType)) {
            val list = ArrayList<String>()
            list.add("https://images.example/system_setting/img_1630392642_782682.jpg")
            list.add("https://images.example/system_setting/img_1630392662_103880.jpg")
            list.add("https://images.example/system_setting/img_1630392675_341890.jpg")
            return list
        } else {
            return bannerList
        }
    }

    /**
     * Codes outside 0 to 4 start no Glide load, so the ImageView keeps whatever it already shows.
     * The cast runs before any check.
     */
    fun setHomeLogoSrc(view: View) {
        val imageView = view as ImageView
        if (ResourceUtil.getAppType() == 0) {
            Glide.with(imageView.context).load(R.mipmap.icon_home_head_img).into(imageView)
        } else if (ResourceUtil.getAppType() == 1) {
            Glide.with(imageView.context).load(R.mipmap.icon_home_exg_head_img).into(imageView)
        } else if (ResourceUtil.getAppType() == 2) {
            Glide.with(imageView.context).load(R.mipmap.icon_klwd_launcher).into(imageView)
        } else if (ResourceUtil.getAppType() == 3) {
            Glide.with(imageView.context).load(R.mipmap.icon_home_dfh_head_img).into(imageView)
        } else if (ResourceUtil.getAppType() == 4) {
            Glide.with(imageView.context).load(R.mipmap.icon_home_sj_head_img).into(imageView)
        }
    }

    /**
     * Any other code yields 0, which Android never assigns as a resource id.
     */
    fun getAboutLogeSrc():Int = if (ResourceUtil.getAppType() == 0) {
        R.mipmap.logo_bmc
    } else if (ResourceUtil.getAppType() == 1) {
        R.mipmap.logo_exiuge
    } else if (ResourceUtil.getAppType() == 2) {
        R.mipmap.icon_klwd_launcher
    } else if (ResourceUtil.getAppType() == 3) {
        R.mipmap.icon_dfh_launcher
    } else if (ResourceUtil.getAppType() == 4) {
        R.mipmap.icon_sj_launcher
    } else {
        0
    }

    /**
     * Uses the same 0 to 4 mapping as setHomeLogoSrc; other codes leave the image untouched.
     */
    fun setLoginSrc(view: View) {
        val imageView = view as ImageView
        if (ResourceUtil.getAppType() == 0) {
            Glide.with(imageView.context).load(R.mipmap.login_logo).into(imageView)
        } else if (ResourceUtil.getAppType() == 1) {
            Glide.with(imageView.context).load(R.mipmap.logo_exiuge).into(imageView)
        } else if (ResourceUtil.getAppType() == 2) {
            Glide.with(imageView.context).load(R.mipmap.icon_klwd_launcher).into(imageView)
        } else if (ResourceUtil.getAppType() == 3) {
            Glide.with(imageView.context).load(R.mipmap.logo_dfh).into(imageView)
        } else if (ResourceUtil.getAppType() == 4) {
            Glide.with(imageView.context).load(R.mipmap.login_logo_sj).into(imageView)
        }
    }

    /**
     * Only code 4 gets its own background; every other code, including unknown ones, loads
     * league_bg.
     */
    fun setJoinUSBG(view: View) {
        val imageView = view as ImageView
        if (ResourceUtil.getAppType() == 4) {
            Glide.with(imageView.context).load(R.mipmap.league_sj_bg).into(imageView)
        } else {
            Glide.with(imageView.context).load(R.mipmap.league_bg).into(imageView)
        }
    }

    /**
     * Code 4 selects the first name; every other code selects the second.
     */
    fun getUserClient():String = if (ResourceUtil.getAppType() == 4) {
        "饰家小店"
    } else {
        "斑集"
    }


    @Synchronized
    fun getPackageName(context: Context): String? {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.packageName
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Code 4 selects the first state string; every other code selects the second.
     */
    fun getWXState(): String {
        return if (ResourceUtil.getAppType() == 4) {
            "shijiaxiaozhan"
        }else{
            "banmacang"
        }
    }

    fun getSplashName(): String {
        return "家装新时代   ·   优质供应链"
    }

}
