package com.tallafen.banmacang.bean

/**
 * Extends BaseBean with a read-only data list of ProjToEngineData entries.
 */
data class ProjToEngineBean(
    val data: List<ProjToEngineData>
) : BaseBean()
