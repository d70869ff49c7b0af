/*
 * Each invoke builds a new MoneyValueFilter, so no two callers share one instance.
 */
package com.tallafen.banmacang.activity

import com.tallafen.banmacang.utils.MoneyValueFilter

// 懒加载时创建金额输入过滤器
internal object NewMaterialShopInputFilter : () -> MoneyValueFilter {
    override fun invoke(): MoneyValueFilter = MoneyValueFilter()
}
