/*
 * Backs the goods-detail screen. It loads material details, adds goods, asks for a price, and adds
 * or cancels a collection. Each request goes through MainService with a view-bound
 * ComResultListener and reports success to one view method, while errors are left to the listener.
 * The presenter keeps no state between calls.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.AddGoodsBean;
import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.bean.CarNumBean;
import com.tallafen.banmacang.bean.CollectPostbean;
import com.tallafen.banmacang.bean.GetPricePostBean;
import com.tallafen.banmacang.bean.GoodsPriceBean;
import com.tallafen.banmacang.bean.MaterialDetailsBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.GoodsDetailsContract;
import com.tallafen.banmacang.netService.ComResultListener;
import com.tallafen.banmacang.utils.StringUtil;

import java.util.Map;

public class GoodsDetailsPresenter implements GoodsDetailsContract.GoodsDetailsPresenter {

    private MainService mainService;
    private GoodsDetailsContract.GoodsDetailsView mView;

    public GoodsDetailsPresenter(GoodsDetailsContract.GoodsDetailsView mView) {
        this.mView = mView;
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getGoodsDetails(Map<String, String> pamas) {
        mainService.getGooDsDetails(pamas, new ComResultListener<MaterialDetailsBean>(mView) {
            @Override
            public void success(MaterialDetailsBean bean) {
                // Details are shown only when the reply has data; otherwise the view gets no
                // callback.
                if (bean.getData() != null) {
                    mView.sucessData(bean.getData());
                }
            }
        });
    }

    @Override
    public void addGoods(AddGoodsBean addGoodsBean) {

        mainService.addGoods(addGoodsBean, new ComResultListener<CarNumBean>(mView) {
            @Override
            public void success(CarNumBean bean) {
                // The CarNumBean reply is not read; the view is only told that the add succeeded.
                mView.sucessADD();
            }
        });
    }

    @Override
    public void getGoodsPrice(GetPricePostBean getPricePostBean) {
        mainService.getGoodsPrice(getPricePostBean, new ComResultListener<GoodsPriceBean>(mView) {
            @Override
            public void success(GoodsPriceBean bean) {
                if (bean.getData() != null) {
                    // The count_price field is run through StringUtil.checkStringBlankDouble
                    // before the view sees it, and only when data is present.
                    mView.sucessGoodsPrice(StringUtil.checkStringBlankDouble(bean.getData().getCount_price()));
                }
            }


        });
    }

    @Override
    public void addCollect(CollectPostbean collectPostbean) {
        // Collecting and cancelling use separate endpoints and view callbacks, and the presenter
        // keeps no collected flag, so the view must track the current state.
        mainService.addCollectGoods(collectPostbean, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                mView.sucessCollect();
            }
        });
    }

    @Override
    public void cancelCollect(CollectPostbean collectPostbean) {
        mainService.collectCancel(collectPostbean, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                mView.sucessCancelCollect();
            }
        });

    }
}
