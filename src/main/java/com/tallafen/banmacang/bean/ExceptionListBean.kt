/*
 * Extends BaseBean and wraps one ExceptionListData under a non-null data field.
 */
package com.tallafen.banmacang.bean

data class ExceptionListBean(
    val data: ExceptionListData
) : BaseBean()
