/*
 * Serializable wrapper of AskListData; serializing it also requires AskListData to serialize.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class AskListBean(
    val data: AskListData
) : BaseBean(), Serializable
