/*
 * Holds the inner and outer counts, both kept as strings.
 */
package com.tallafen.banmacang.bean

data class ProjDetailProjectTeam(
    val inner_num: String,
    val out_num: String
)
