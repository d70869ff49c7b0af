/*
 * Handles the order screens' requests: listing orders, updating status, publishing a purchase,
 * subscribing through an import call, fetching an order's title data and sending goods. Each
 * method forwards its map, bean or id to one MainService call and, on success, calls one view
 * method. upOrderStatus and subCribeBuy both end in sucessUpStatus, so the view cannot tell them
 * apart by callback.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.bean.OrderBean;
import com.tallafen.banmacang.bean.OrderTitleBean;
import com.tallafen.banmacang.bean.SubcribeBuyPostBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.OrderContract;
import com.tallafen.banmacang.netService.ComResultListener;

import java.util.Map;

public class OrderPresenter implements OrderContract.OrderPresenter{

    private OrderContract.OrderView mView;

    private MainService mainService;
    

    public OrderPresenter(OrderContract.OrderView mView) {
        //负责界面数据的填充
        this.mView = mView;
        //数据请求的
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {
    
    }

    @Override
    public void getOrderList(Map<String, String> map) {

        mainService.orderList(map, new ComResultListener<OrderBean>(mView) {
            @Override
            public void success(OrderBean t) {
                // Null data is skipped, so sucessList never receives null.
                if(t.getData()!=null){
                    mView.sucessList(t.getData());
                }
            }
        });

    }

    @Override
    public void upOrderStatus(Map<String, String> postbody) {

        mainService.orderUpStatus(postbody, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean t) {
                mView.sucessUpStatus();
            }
        });

    }

    @Override
    public void publishBuy(Map<String, String> postbody) {

        mainService.publishBuy(postbody, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean t) {
                mView.sucessPublish();
            }
        });

    }

    @Override
    public void subCribeBuy(SubcribeBuyPostBean bean) {


        // Calls orderImport and reuses sucessUpStatus on success, the same callback as
        // upOrderStatus.
        mainService.orderImport(bean, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean t) {
                mView.sucessUpStatus();
            }
        });

    }

    @Override
    public void orderTitle(String orderId) {


        // orderId is passed as a plain string rather than in a map, and the whole OrderTitleBean
        // reaches the view.
        mainService.orderTitle(orderId, new ComResultListener<OrderTitleBean>(mView) {
            @Override
            public void success(OrderTitleBean t) {
                mView.sucessOrderTitle(t);
            }
        });

    }

    @Override
    public void sendGoods(Map<String, String> map) {

        mainService.sendGoods(map, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean t) {
                mView.sucessSend();
            }
        });
    }
}
