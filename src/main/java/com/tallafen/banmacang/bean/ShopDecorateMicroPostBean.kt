package com.tallafen.banmacang.bean

/**
 * Describe:提交店铺装修Bean
 */
data class ShopDecorateMicroPostBean(
    var store_id: String?,//（编辑时必填）店铺id
    var action: String?,//(非必填)提交审核后用来控制显示
    var store_name: String?,//（必填）店铺名称
    var store_logo: String?,//（必填）店铺logo 图片路径
    var longitude: String?,//（必填）店铺坐标
    var latitude: String?,
    var store_main_business: String?,//（必填）主营项目描述
    var cate_id: String?,//（必填）所属小类别id
    var store_template: String?,//（必填）模板id
    var img_home_promotion_max: String?,//（必填）模板图片1
    var img_home_promotion_min: List<String>?,//（必填）模板图片2
    var img_big_promotion: String?,//店铺轮播图
    var service:Int?,//客服 1在线 0关闭
    var brand_impress:String?,//品牌印象
    var brand_impress_name:String?,
    var store_address: String?,//（必填）地址名
    var company_phone:String?,
    var region: String?,//（必填）省市区
    var company_business_license: String?,//（必填）营业执照路径
    var company_business_license_name: String?,
    var server_region: String//（必填）营业区域
)
