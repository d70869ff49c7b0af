/*
 * String amounts plus two lists, Serializable so WorkProjListBean can serialize its data field.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class WorkProjListData(
    val count_price: String,
    val manager_cost: String,
    val other_cost: List<WorkProjListOtherCost>,
    val price: String,
    val space_name_list: List<String>,
    val tax_cost: String
) : Serializable {

}
