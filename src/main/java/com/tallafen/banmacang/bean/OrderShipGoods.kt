/*
 * Carries one goods line for shipping, with fixed product details and var fields for tracking,
 * code, method choice and edit state that are changed in place.
 */
package com.tallafen.banmacang.bean

/**
 * Mutating a var alters equals and hashCode; methodPosition defaults to -1 and isEdit to false.
 */
data class OrderShipGoods( val goods_id : String,
                      val goods_model: String,
                      val goods_name : String,
                      val goods_num : String?,
                      val attr_name : List<String>?,
                      val goods_specification : String,
                      val goods_unit_num : String,
                      val img_list : List<String>?,
                      var tracking_num : String,
                      var code : String,
                      var codeName : String,
                      var methodName : String = "",
                      var methodType : Int = 0,
                      var methodPosition : Int = -1,
                      var isEdit : Boolean = false,
                      var order_goods_id : String,
                      val real_num : String?)
