/*
 * Seven mutable nullable strings; counts, ids and times stay unparsed text.
 */
package com.tallafen.banmacang.bean

data class AskGoodsData(
    var id: String?,
    var goods_num: String?,
    var demand_time: String?,
    var goods_id: String?,
    var supplier_id: String?,
    var type: String?,
    var status: String?
)
