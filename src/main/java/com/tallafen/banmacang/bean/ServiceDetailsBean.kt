/*
 * Wraps a ServiceDetailsData payload in a serializable BaseBean subclass.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class ServiceDetailsBean(
    val data: ServiceDetailsData
) : BaseBean(), Serializable
