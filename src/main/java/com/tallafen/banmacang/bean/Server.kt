/*
 * Service category: an id, a name and its ServiceDataX details.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * Java serialization of this object also needs the details list and each ServiceDataX element to
 * be serializable.
 */
data class Server(
    val cate_id: String,
    val cate_name: String,
    val details: List<ServiceDataX>
):Serializable
