package com.tallafen.banmacang.bean

//地区

data class RegionChooseData(val list: List<ProvinceBean>)
