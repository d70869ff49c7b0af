/*
 * Pairs one non-null WithDrawCardData with the members inherited from BaseBean; data is read-only.
 */
package com.tallafen.banmacang.bean

data class WithDrawCardBean(
    val data: WithDrawCardData
) : BaseBean()
