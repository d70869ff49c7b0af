package com.tallafen.banmacang.bean

//开户行
data class SelectOpenBankBean(val data: MutableList<SelectOpenBankData>) : BaseBean()
