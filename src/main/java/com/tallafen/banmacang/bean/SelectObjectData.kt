/*
 * Holds the SelectObjectX entries in a mutable list, so callers can change it in place.
 */
package com.tallafen.banmacang.bean

data class SelectObjectData(val _list: MutableList<SelectObjectX>)
