/*
 * Pairs a presenter that loads a material list, adds goods, loads sort categories and lists brands
 * for a category, with a view given one callback per result. Adding goods reports count_cart back
 * as a String.
 */
package com.tallafen.banmacang.contract;

import com.tallafen.banmacang.base.BasePresenter;
import com.tallafen.banmacang.base.BaseView;
import com.tallafen.banmacang.bean.AddGoodsBean;
import com.tallafen.banmacang.bean.BrandBean;
import com.tallafen.banmacang.bean.MaterialBean;
import com.tallafen.banmacang.bean.MaterialListPostBean;
import com.tallafen.banmacang.bean.SortCateBean;

import java.util.List;
import java.util.Map;

public interface MaterialContract {

    interface MaterialView<E extends BasePresenter> extends BaseView<E> {
        void sucessData(MaterialBean.DataBean bean);

        void sucessADD(String count_cart);

        void sucessSort(List<SortCateBean.DataBean> sortBean);

        void sucessBrand(List<BrandBean.DataBean> brandData);
    }

    interface MaterialPresenter extends BasePresenter {
        void getMaterialList(MaterialListPostBean bean);

        void addGoods(AddGoodsBean info);

        void getSortCate(Map<String, String> map);

        /**
         * cateId selects the category as a String.
         */
        void brandList(String cateId);
    }
}
