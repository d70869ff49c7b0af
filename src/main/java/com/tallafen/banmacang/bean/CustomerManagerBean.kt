/*
 * Response that extends BaseBean and carries one CustomerManagerData payload.
 */
package com.tallafen.banmacang.bean

data class CustomerManagerBean(
    val data: CustomerManagerData
):BaseBean()
