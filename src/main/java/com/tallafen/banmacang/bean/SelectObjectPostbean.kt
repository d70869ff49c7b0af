package com.tallafen.banmacang.bean

//上传对象
data class SelectObjectPostbean(var endpoint_type:String)
