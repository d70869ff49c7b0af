/*
 * Extends BaseBean with one O2oReceiveData data field and is marked Serializable.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class O2oReceiveBean(
    val data: O2oReceiveData
):BaseBean(), Serializable
