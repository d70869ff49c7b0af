/*
 * Serializable BaseBean subclass that carries one WorkProjListData under data.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class WorkProjListBean(
    val data: WorkProjListData
) : BaseBean() , Serializable {
}
