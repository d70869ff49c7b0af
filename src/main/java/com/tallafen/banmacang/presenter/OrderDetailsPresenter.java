/*
 * Backs the order detail screen. It loads the order detail and bill record, adds goods, closes the
 * order, and creates receivable and payable bills, each with one MainService call. Every success
 * callback calls exactly one view method. Only the detail load filters out null data. closeOrder
 * builds its own order_id map, while the other methods send the caller's map or bean as is.
 */
package com.tallafen.banmacang.presenter;

import com.tallafen.banmacang.bean.BaseBean;
import com.tallafen.banmacang.bean.BillRecordBean;
import com.tallafen.banmacang.bean.CreatBillPostBean;
import com.tallafen.banmacang.bean.OrderDetailsAddGoodsPostBean;
import com.tallafen.banmacang.bean.OrderDetailsBean;
import com.tallafen.banmacang.common.MainService;
import com.tallafen.banmacang.contract.OrderDetailsContract;
import com.tallafen.banmacang.netService.ComResultListener;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailsPresenter implements OrderDetailsContract.OrderDetailsPresenter {

    private OrderDetailsContract.OrderDetailsView mView;

    private MainService mainService;

    private Map<String ,String >map;

    public OrderDetailsPresenter(OrderDetailsContract.OrderDetailsView mView) {
        //负责界面数据的填充
        this.mView = mView;
        //数据请求的
        this.mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getDetailsData(Map<String,Object> map) {


        mainService.orderDetails(map, new ComResultListener<OrderDetailsBean>(mView) {
            @Override
            public void success(OrderDetailsBean t) {
                // A null data payload is dropped, so sucessData never receives null.
                if(t.getData()!=null){
                    mView.sucessData(t.getData());
                }
            }
        });

    }

    @Override
    public void orderDetailsAddGoods(final OrderDetailsAddGoodsPostBean orderDetailsAddGoodsPostBean) {
        mainService.orderDeailsAddGoods(orderDetailsAddGoodsPostBean, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean t) {
                // The type comes from the request bean captured in the closure, not from the
                // response, so the view learns which type the request was sent with.
                mView.sucessOption(orderDetailsAddGoodsPostBean.getType());
            }
        });

    }

    @Override
    public void getBillRecord(Map<String, Object> map) {
        mainService.billRecord(map, new ComResultListener<BillRecordBean>(mView) {
            @Override
            public void success(BillRecordBean t) {
                // The whole BillRecordBean is passed on unchecked, unlike getDetailsData, which
                // unwraps and checks getData.
                mView.sucessBillRecord(t);
            }
        });
    }

    @Override
    public void closeOrder(String orderId) {
        Map<String,String>infoMap = new HashMap<>();
        // Only the order id is sent. For example, closeOrder("15") posts order_id=15.
        infoMap.put("order_id",orderId);
        mainService.closeOrder(infoMap, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean t) {
                mView.sucessClose();
            }
        });

    }

    @Override
    public void makeShould(CreatBillPostBean bean) {

        // Receivable bills go through creatShouldReceiveBill and end in sucessMake.
        mainService.creatShouldReceiveBill(bean, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean t) {
                mView.sucessMake();
            }
        });

    }

    @Override
    public void makeShouldPay(CreatBillPostBean bean) {
        // Takes the same CreatBillPostBean type as makeShould, but uses creatShouldPayBill and
        // reports through sucesspay.
        mainService.creatShouldPayBill(bean, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean t) {
                mView.sucesspay();
            }
        });
    }


}
