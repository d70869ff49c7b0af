/*
 * Data class with mutable title and comment fields, both of which may be null.
 */
package com.tallafen.banmacang.bean

data class ParamsBean(
        var title:String?,
        var comment:String?
)
