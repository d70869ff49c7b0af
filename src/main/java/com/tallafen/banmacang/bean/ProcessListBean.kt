/*
 * Wraps one non-null, reassignable ProcessListData payload as a BaseBean subclass.
 */
package com.tallafen.banmacang.bean

data class ProcessListBean(
    var data: ProcessListData
):BaseBean()
