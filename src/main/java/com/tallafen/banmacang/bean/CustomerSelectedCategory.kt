package com.tallafen.banmacang.bean

/**
 * 客户选择的种类
 *
 * @constructor Create  [type_one_position]为一级目录的position
 */
data class CustomerSelectedCategory(
    var type_id: String = "",
    var type_name: String = "",


    var type_one_position: Int = 0,
    var type_two_position: Int = 0,
    var type_label_target:String = ""
)
