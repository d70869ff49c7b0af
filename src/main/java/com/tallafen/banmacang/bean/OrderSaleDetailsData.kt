package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * Java serialization needs every nested type to be Serializable too, including GoodsDetail in
 * goods_details.
 */
data class OrderSaleDetailsData(
    val store_id: String?,//门店id
    val store_name: String?,//门店名
    val channel: String,//渠道
    val close_time: Long,//订单关闭时间
    val ctime: Long,//订单生成时间
    val entry_price: String?,//进货价
    val erection_amount: String,//搭赠金额
    val goods_details: List<GoodsDetail>?,//商品信息
    val offer_amount: String?,//最高报价
    val offer_no_erection_amount: String?,//不搭赠加价
    val order_discount: String?,//订单优惠
    val order_id: String?,//订单编号 收款编号
    val activity_id: String?,//活动id
    val order_status: String?,//订单状态
    val pay_time: Long,//支付时间
    val receive_address: String?,//收货地址
    val receive_name: String?,//收货人名称
    val receive_phone: String?,//收货人手机号
    val pay_method: String?,//支付方式
    val sale_offer_amount: String?,//销售报价金额
    val red_status: String?,
    val real_price: String?,//实际采购价格
    val refund_button: String,
    var discount_limit: String?,//优惠额
    val order_species: String,//订单种类
    val commission_amount: String?,//佣金
    val remarks: String//备注信息
) : BaseOrderPayBean(), Serializable {

    /**
     * A null goods_details becomes an empty list, so callers can iterate without null checks.
     */
    override fun getGoodsList(): List<BaseOrderGoodsPayBean> {
        return goods_details ?: arrayListOf()
    }

    /**
     * A null store_name becomes "" to meet the non-null return type.
     */
    override fun getStoreName(): String {
        return store_name?:""
    }

}
