/*
 * Pairs a nullable title with nullable content of any type.
 */
package com.tallafen.banmacang.bean

data class TitleValueBean(
    var title:String?,// 标题
    var content: Any? // 内容
)
