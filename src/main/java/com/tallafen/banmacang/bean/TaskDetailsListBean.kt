/*
 * Holds one title and content pair, with a flag marking the bottom entry.
 */
package com.tallafen.banmacang.bean

data class TaskDetailsListBean(
    var title:String?, // 标题
    var content:String?, // 与标题对应的内容
    var isBottom:Boolean // 是否最下方
    )
