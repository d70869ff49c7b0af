/*
 * Response wrapper that adds the goods detail payload to BaseBean.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class GoodsDetailsBean(
    val data: GoodsDetailsData
): BaseBean(),Serializable
