/*
 * Wraps one project's detail record in the data field of a BaseBean.
 */
package com.tallafen.banmacang.bean

data class ProjectDetailModel(
    val data: ProjectDetailData
) : BaseBean()
