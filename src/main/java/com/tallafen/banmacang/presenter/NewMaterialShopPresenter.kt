/*
 * Drives the material shop screen: adding goods to the cart, fetching material lists three ways,
 * and loading specification, label and brand data for a category. Every method sends one request
 * through a single MainService created lazily from the view on first use, and each success
 * callback hands the result straight to the view. yunDisplayList, buyDisPlay and getMaterialList
 * all report through sucessMaterialList, so the view cannot tell which request a list came from.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.AddGoodsBean
import com.tallafen.banmacang.bean.BrandBean
import com.tallafen.banmacang.bean.BrandPostBean
import com.tallafen.banmacang.bean.CarNumBean
import com.tallafen.banmacang.bean.LabelListBean
import com.tallafen.banmacang.bean.MaterialBean
import com.tallafen.banmacang.bean.MaterialListPostBean
import com.tallafen.banmacang.bean.SpecificationBean
import com.tallafen.banmacang.bean.YunDisplayPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.NewMaterialShopContract
import com.tallafen.banmacang.netService.ComResultListener

class NewMaterialShopPresenter(val mView: NewMaterialShopContract.NewMaterialShopView<*>) :
    NewMaterialShopContract.NewMaterialShopPresenter {
    private val mainService by lazy {
        MainService(mView)
    }

    override fun addShopCar(addGoodsBean: AddGoodsBean) {
        mainService.addGoods(addGoodsBean, object : ComResultListener<CarNumBean?>(mView) {
            override fun success(result: CarNumBean?) {
                // Passes only the cart count, unwrapped with safe calls, so a null result or null
                // data yields null rather than throwing.
                mView.sucessAddShopCar(result?.data?.count_num)
            }
        })
    }

    override fun yunDisplayList(yunDisplayPostBean: YunDisplayPostBean) {
        mainService.yunDisplay(yunDisplayPostBean, object : ComResultListener<MaterialBean?>(mView) {
            override fun success(result: MaterialBean?) {
                mView.sucessMaterialList(result)
            }
        })
    }

    override fun buyDisPlay(yunDisplayPostBean: YunDisplayPostBean) {
        mainService.buyDisPlay(yunDisplayPostBean, object : ComResultListener<MaterialBean?>(mView) {
            override fun success(result: MaterialBean?) {
                mView.sucessMaterialList(result)
            }
        })
    }

    /**
     * level is forwarded unchanged alongside cate_id; only the data part of the response reaches
     * the view, and it is null if the response is null.
     */
    override fun getSpecification(cate_id: String?, level: Int) {
        mainService.specification(cate_id, level, object : ComResultListener<SpecificationBean?>(mView) {
            override fun success(result: SpecificationBean?) {
                mView.sucessSpeciData(result?.data)
            }

            override fun isLoading(): Boolean {
                return false
            }
        })
    }

    /**
     * Like the specification and brand lookups, isLoading is forced to false here, while the cart
     * and list requests keep the listener's default.
     */
    override fun getLabelList(cate_id: String?) {
        mainService.labelList(cate_id, object : ComResultListener<LabelListBean?>(mView) {
            override fun success(result: LabelListBean?) {
                mView.sucessLabelListData(result)
            }

            override fun isLoading(): Boolean {
                return false
            }
        })
    }

    override fun getMaterialList(materialListPostBean: MaterialListPostBean) {
        mainService.getMaterialList(materialListPostBean, object : ComResultListener<MaterialBean?>(mView) {
            override fun success(result: MaterialBean?) {
                mView.sucessMaterialList(result)
            }
        })
    }

    override fun brandList(cate_id: String?, level: Int?, display: String?) {
        // The three loose arguments are packed into a BrandPostBean in the order cate_id, level,
        // display before sending.
        mainService.brandList(BrandPostBean(cate_id, level, display), object : ComResultListener<BrandBean?>(mView) {
            override fun success(result: BrandBean?) {
                mView.sucessBrandList(result)
            }

            override fun isLoading(): Boolean {
                return false
            }
        })
    }

    override fun start() {

    }
}
