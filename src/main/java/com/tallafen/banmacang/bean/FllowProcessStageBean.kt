/*
 * Wraps a FllowProcessStageData payload in a BaseBean subclass, with a non-null data field.
 */
package com.tallafen.banmacang.bean

data class FllowProcessStageBean(
    val data: FllowProcessStageData
):BaseBean()
