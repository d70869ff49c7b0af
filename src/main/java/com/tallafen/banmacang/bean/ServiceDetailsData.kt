package com.tallafen.banmacang.bean

import java.io.Serializable

//门店装修之服务详情里面的data
data class ServiceDetailsData(
    val delivery_data: List<DeliveryData>,
    val designer_worker_data: DesignerWorkerData,
    val server_data: ServerData,
    val store_data_dict: StoreDataDict
) : Serializable
