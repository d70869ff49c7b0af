/*
 * One page of MyTaskX results, with page, max_page, total_num and a has_next flag.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class MyTaskData(
        val has_next: Boolean,
        val list: List<MyTaskX>,
        val max_page: Int,
        val page: Int,
        val total_num: Int
):Serializable
