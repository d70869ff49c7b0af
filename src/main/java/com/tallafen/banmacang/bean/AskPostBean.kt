/*
 * Carries an order id, which may be null, with its goods list; both can be reassigned.
 */
package com.tallafen.banmacang.bean

data class AskPostBean(
    var order_id: String?,
    var goods_list: List<AskGoodsData>
)
