/*
 * Pairs a nullable order id with a list of string-to-string ArrayMaps.
 */
package com.tallafen.banmacang.bean

import android.util.ArrayMap

data class CheckReceivePostbean (
    var order_id:String?,
    var unique_list:List<ArrayMap<String,String>>
)
