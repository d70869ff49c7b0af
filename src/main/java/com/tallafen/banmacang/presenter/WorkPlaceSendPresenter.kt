/*
 * Posts a live update for one work site, with its section, description and uploaded image URLs,
 * through MainService, and tells the view only when a non-null response arrives.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.WorkPlaceSendContract
import com.tallafen.banmacang.netService.ComResultListener

class WorkPlaceSendPresenter(val mView: WorkPlaceSendContract.WorkPlaceSendView<*>): WorkPlaceSendContract.WorkPlaceSendPresenter {

    private val mainService by lazy { MainService(mView as Viewable) }

    override fun postWorkPlaceLive(siteId: String, section: String, imageUrl: ArrayList<String>, describe: String) {

        // imageUrl goes into the map as the list itself, not a joined string; the map's value type
        // is Any, so how it is encoded is up to MainService.
        val map = mapOf("site_id" to siteId,
                "section" to section,
                "image_url" to imageUrl,
                "describe" to describe)

        mainService.postWorkPlaceLive(map, object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean?) {
               result?.run {
                   mView.workPlaceLiveSuccess()
               }
            }})
    }

    override fun start() {
    }
}
