/*
 * Request body for creating a customer project, with customer and project details and both regions
 * as arrays of nullable strings. A data class compares arrays by reference, so equals and hashCode
 * are overridden. With these overrides, two beans built from separate arrays with equal contents
 * are equal and hash alike.
 */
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
     * All fields are compared, with the two region arrays compared by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a subclass instance is never equal. A null other
        // makes the comparison true, so the method returns false.
        if (javaClass != other?.javaClass) return false

        other as CreatProjPostBean

        // Elements are compared one by one, so ["a", null] matches ["a", null]. Arrays of
        // different lengths never match.
        if (!contact_region.contentEquals(other.contact_region)) return false
        if (!project_region.contentEquals(other.project_region)) return false
        if (customer_id != other.customer_id) return false
        if (customer_name != other.customer_name) return false
        if (customer_phone != other.customer_phone) return false
        if (contact_address != other.contact_address) return false
        if (project_name != other.project_name) return false
        if (project_address != other.project_address) return false
        if (user_name != other.user_name) return false

        return true
    }

    /**
     * Hash uses all fields, the two arrays by content, keeping it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = contact_region.contentHashCode()
        result = 31 * result + project_region.contentHashCode()
        // A null string adds 0, which agrees with equals treating two nulls as equal.
        result = 31 * result + (customer_id?.hashCode() ?: 0)
        result = 31 * result + (customer_name?.hashCode() ?: 0)
        result = 31 * result + (customer_phone?.hashCode() ?: 0)
        result = 31 * result + (contact_address?.hashCode() ?: 0)
        result = 31 * result + (project_name?.hashCode() ?: 0)
        result = 31 * result + (project_address?.hashCode() ?: 0)
        result = 31 * result + (user_name?.hashCode() ?: 0)
        return result
    }
}
