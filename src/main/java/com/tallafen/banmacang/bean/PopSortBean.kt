/*
 * Sort option entry with key, value, selection flag and position.
 */
package com.tallafen.banmacang.bean

/**
 * 排序item bean
 */
data class PopSortBean(var key: String, var value: String?, var isSelect: Boolean, var position: Int){
    /**
     * Starts unselected, with position -1.
     */
    constructor(key: String, value: String?): this(key, value, false, -1)
}
