/*
 * Pairs the members inherited from BaseBean with a CollectOption payload.
 */
package com.tallafen.banmacang.bean

data class CollectOptionBean(
    val data:CollectOption
):BaseBean()
