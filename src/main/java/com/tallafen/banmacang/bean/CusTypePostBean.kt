package com.tallafen.banmacang.bean

/**
 * Describe: 请求body bean
 */

data class CusTypePostBean(
    var type_group_list: Array<String>?,
    var type_group: String?,
    var role: String?,
) {
    // Identity-based equality, as the array field has no structural equals
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    /**
     * Kept paired with equals: two beans with identical contents still differ and hash apart.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
