/*
 * Carries a reassignable list of type group strings as its only field.
 */
package com.tallafen.banmacang.bean

data class ProjSortPostBean(
    var type_group_list: List<String>
)
