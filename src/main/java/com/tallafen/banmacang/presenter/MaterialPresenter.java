/*
 * Presenter for the material screen. It sends material-list, add-goods and sort-category requests
 * through MainService, one call each, and hands each response's data to the matching view method.
 * These callbacks pass data through without a null check.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.AddGoodsBean;
import com.tallafen.banmacang.bean.CarNumBean;
import com.tallafen.banmacang.bean.MaterialBean;
import com.tallafen.banmacang.bean.MaterialListPostBean;
import com.tallafen.banmacang.bean.SortCateBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.MaterialContract;
import com.tallafen.banmacang.netService.ComResultListener;

import java.util.HashMap;
import java.util.Map;

public class MaterialPresenter implements MaterialContract.MaterialPresenter{

    private MaterialContract.MaterialView mView;

    private MainService mainService;

    public MaterialPresenter(MaterialContract.MaterialView mView) {
        //负责界面数据的填充
        this.mView = mView;
        //数据请求的
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getMaterialList(MaterialListPostBean bean) {

        mainService.getMaterialList(bean, new ComResultListener<MaterialBean>(mView) {
            @Override
            public void success(MaterialBean t) {
                // getData goes to the view as is, so the view receives null if the server returns
                // none.
                mView.sucessData(t.getData());
            }
        });

    }

    @Override
    public void addGoods(AddGoodsBean info) {
        mainService.addGoods(info, new ComResultListener<CarNumBean>(mView) {
            @Override
            public void success(CarNumBean t) {
                // Only the count from the response data reaches the view; getData must be non-null
                // on success because getCount_num is read from it.
                mView.sucessADD(t.getData().getCount_num());
            }
        });
    }

    @Override
    public void getSortCate(Map<String, String> map) {

        mainService.sortCate(map, new ComResultListener<SortCateBean>(mView) {
            @Override
            public void success(SortCateBean t) {
                mView.sucessSort(t.getData());
            }

            // Sort-category loads return false here so no loading indicator is shown; the list and
            // add-goods requests keep the listener's default.
            @Override
            public boolean isLoading() {
                return false;
            }
        });

    }

    @Override
    public void brandList(String cateId) {

        Map<String,String>params = new HashMap<>();
        params.put("cate_id",cateId);
    }
}
