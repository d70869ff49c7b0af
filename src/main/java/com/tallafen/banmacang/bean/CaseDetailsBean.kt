/*
 * Wraps one CaseDetailsData under data, extends BaseBean, and is Java-serializable.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class CaseDetailsBean (
        val data: CaseDetailsData
) : BaseBean(), Serializable
