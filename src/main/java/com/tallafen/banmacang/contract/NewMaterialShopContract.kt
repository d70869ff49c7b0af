/*
 * Declares the material shop contract: a product list, adding to the cart, listing and buying
 * displays, and label, brand and specification lookups keyed by category id. The view has
 * nullable-result callbacks for the list, labels, brands, specifications and cart count.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AddGoodsBean
import com.tallafen.banmacang.bean.BrandBean
import com.tallafen.banmacang.bean.LabelListBean
import com.tallafen.banmacang.bean.MaterialBean
import com.tallafen.banmacang.bean.MaterialListPostBean
import com.tallafen.banmacang.bean.YunDisplayPostBean

interface NewMaterialShopContract {
    interface NewMaterialShopPresenter : BasePresenter {
        //获取商品列表
        fun getMaterialList(materialListPostBean: MaterialListPostBean)

        //添加购物车
        fun addShopCar(addGoodsBean: AddGoodsBean)

        /**
         * Listing and buying displays share the YunDisplayPostBean type, so one bean can be filled
         * for either call.
         */
        fun yunDisplayList(yunDisplayPostBean: YunDisplayPostBean)
        fun buyDisPlay(yunDisplayPostBean: YunDisplayPostBean)
        fun getLabelList(cate_id: String?)
        /**
         * level is nullable here but required in getSpecification, so a brand query may omit it.
         */
        fun brandList(cate_id: String?, level: Int?, display: String?)
        fun getSpecification(cate_id: String?, level: Int)
    }

    interface NewMaterialShopView<E : BasePresenter> : BaseView<E> {
        fun sucessMaterialList(materialBean: MaterialBean?)
        fun sucessLabelListData(labelListBean: LabelListBean?)
        fun sucessBrandList(brandBean: BrandBean?)
        fun sucessSpeciData(specificationList: List<String>?)
        /**
         * The cart count arrives as a nullable String, not a number.
         */
        fun sucessAddShopCar(carNum: String?)
    }
}
