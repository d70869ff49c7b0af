/*
 * Wraps a ServiceData payload in a serializable BaseBean subclass.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class ServiceBean(
    val data: ServiceData
) : BaseBean(), Serializable
