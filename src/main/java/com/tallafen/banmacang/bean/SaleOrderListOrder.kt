package com.tallafen.banmacang.bean

/**
 * 订单
 *
 * amount 待支付/支付总价
 * check_status 检测状态
 * cus_image 头像
 * ctime 下单时间
 * customer_address 客户地址
 * customer_name 客户名称
 *
 * customer_phone 客户电话
 * good_details 货物信息
 * init_order_id 主订单id
 *
 * mtime 修改时间
 * offer_amount 报价
 *
 * order_id 订单id
 * order_status 订单状态
 * order_type 订单类型
 *
 * pay_status 支付状态
 *
 * paid_amount 已付款价格
 * pay_type 支付方式
 *
 * origin 产地
 * pre_status 原订单状态
 * receive_address 接货地址
 * receive_name 接货人
 * receive_phone 接货电话
 *
 * receive_time 接货时间
 * relate_order_id 相关订单id
 *
 * remarks 备注
 * sale_merchant_id 卖方商户id
 *
 * sale_merchant_name 卖方商户名称
 *
 * send_time 发货时间
 *
 * auto_receive_diff 自动收货时间差
 *
 */
data class SaleOrderListOrder(
    val amount: String,
    val ctime: Long,
    val cus_image: String,
    val customer_address: String,
    val customer_name: String,

    val customer_phone: String,
    val check_status: Int,
    val display_order_id: String,
    val good_details: String,
    val init_order_id: String,

    val mtime: Long,
    val offer_amount: String,

    val order_id: String,
    val order_status: Int,
    val order_type: String,

    val paid_amount: String,
    val pay_status: Int,

    val pay_type: Int,
    val origin: String,
    val pre_status: String,
    val receive_address: String,
    val receive_name: String,


    val receive_phone: String,
    val receive_time: Long,
    val relate_order_id: String,
    val remarks: String,
    val sale_merchant_id: String,

    val sale_merchant_name: String,
    val send_time: Long,
    val service_order: String,
    val button_list: List<ButtonList>,
    var auto_receive_diff: Long,

    var show_payment: Boolean
)
