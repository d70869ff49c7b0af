/*
 * Carries a name with a rank and score, both held as non-null Long.
 */
package com.tallafen.banmacang.bean

data class CurrentData(
        val belong_to_name: String,
        val rank: Long,
        val score: Long
)
