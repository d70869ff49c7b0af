package com.tallafen.banmacang.bean

/**
 * 创建客户项目
 */
data class CreatProjPostBean(
    val customer_id: String?,
    val customer_name: String?,
    val customer_phone: String?,
    val contact_region: Array<String?>,
    val contact_address: String?,
    val project_name: String?,
    val project_region: Array<String?>,
    val project_address: String?,
    val user_name: String?
) {
    /**
     * Only the two region arrays are compared; beans with different customers or addresses still
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreatProjPostBean

        // Arrays compare by identity by default, so contentEquals compares them element by
        // element.
        if (!contact_region.contentEquals(other.contact_region)) return false
        if (!project_region.contentEquals(other.project_region)) return false

        return true
    }

    /**
     * Hash uses the same two arrays' contents, keeping it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = contact_region.contentHashCode()
        result = 31 * result + project_region.contentHashCode()
        return result
    }
}
