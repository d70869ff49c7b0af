package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * 返回的费用
 * */
data class WorkProjListOtherCost(
    val charge_item: String,  //费用名字
    val charge_item_num: String, //费用数字
    val unit_type: String     //费用单位
) : Serializable {

}
