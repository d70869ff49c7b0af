package com.tallafen.banmacang.bean

import com.amap.api.services.core.PoiItem

/**
 * 地址bean
 */
data class PoiItemBean(
    var isChoose: Boolean,//true 选中
    var poiItemBean: PoiItem
)
