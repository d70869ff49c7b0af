/*
 * Submits a subscribe-buy order, fetches a goods price and requests the default address, each
 * through MainService with a ComResultListener bound to the view. Order import and price lookup
 * report back via subBuySucess and sucessGoodsPrice, and the price is forwarded only when its data
 * is non-null.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.bean.GetPricePostBean;
import com.tallafen.banmacang.bean.GoodsPriceBean;
import com.tallafen.banmacang.bean.SubcribeBuyPostBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.SubcribeBuyContract;
import com.tallafen.banmacang.netService.ComResultListener;

public class SubcribeBuyPresenter implements SubcribeBuyContract.SubcribeBuyPresenter {
    private SubcribeBuyContract.SubcribeBuyView mView;
    private MainService mainService;

    public SubcribeBuyPresenter(SubcribeBuyContract.SubcribeBuyView view) {
        mView=view;
        mainService=new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void importOrder(SubcribeBuyPostBean postBean) {
        // Any success triggers subBuySucess, whatever the BaseBean holds.
        mainService.orderImport(postBean, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                mView.subBuySucess();
            }
        });
    }

    @Override
    public void getGoodsPrice(GetPricePostBean postBean) {
        mainService.getGoodsPrice(postBean, new ComResultListener<GoodsPriceBean>(mView) {
            @Override
            public void success(GoodsPriceBean goodsPriceBean) {
                // A null price payload is dropped without telling the view.
                if (goodsPriceBean.getData()!=null){
                    mView.sucessGoodsPrice(goodsPriceBean.getData());
                }
            }
        });
    }

    @Override
    public void defaultAddress() {

        mainService.defaultAddress(new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {

            }
        });
    }
}
