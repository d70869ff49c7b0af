/*
 * Holds one selectable entry: a mutable selected flag, an optional id and text.
 */
package com.tallafen.banmacang.bean

data class SortPopBean(var isSelect: Boolean,var id: String?,var text: String)
