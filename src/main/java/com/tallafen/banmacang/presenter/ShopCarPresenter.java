/*
 * Manages a shopping cart: pages through cart items, updates an item count, deletes items and adds
 * goods to the collection, each via MainService with results relayed to the view. The presenter
 * keeps no cart state of its own. Each call stands alone, and the view learns of success only
 * through the matching sucess callback. Deletion takes a map of string lists, which is passed to
 * the service unchanged.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.bean.CarNumPostBean;
import com.tallafen.banmacang.bean.CollectPostbean;
import com.tallafen.banmacang.bean.ShopCarBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.ShopCarContract;
import com.tallafen.banmacang.netService.ComResultListener;

import java.util.List;
import java.util.Map;

public class ShopCarPresenter implements ShopCarContract.ShopCarPresenter {
    private ShopCarContract.ShopCarView mView;
    private MainService mainService;

    public ShopCarPresenter(ShopCarContract.ShopCarView view) {
        mView=view;
        mainService=new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void carNumUpData(CarNumPostBean carNumPostBean) {
        mainService.carNumUpData(carNumPostBean, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                mView.sucessCarNum();
            }

            // Count updates override isLoading to return false, while every other call here keeps
            // the listener's own setting.
            @Override
            public boolean isLoading() {
                return false;
            }
        });
    }

    @Override
    public void deleteCarGoods(Map<String, List<String>> list) {
        mainService.deleteCarGoods(list, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                mView.sucessDelete();
            }
        });
    }

    @Override
    public void addCollect(CollectPostbean collectPostbean) {
        mainService.addCollectGoods(collectPostbean, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                mView.sucessCollect();
            }
        });
    }

    /**
     * 请求购物车列表数据/
     * **/
    @Override
    public void getList(int currentPage) {
        // currentPage goes straight to the service, and no page is tracked here, so the caller
        // must keep count of pages.
        mainService.carList(currentPage, new ComResultListener<ShopCarBean>(mView) {
            @Override
            public void success(ShopCarBean shopCarBean) {
                // The whole bean is passed, but only when its data is non-null.
                if (shopCarBean.getData()!=null){
                    mView.sucess(shopCarBean);
                }
            }
        });
    }
}
