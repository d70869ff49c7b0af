/*
 * Keeps one shared instance that fills a row of order-action TextViews with labels chosen from an
 * order status code and an isShow flag. Callers set refundButton and radStatus first, because
 * statuses "6" and "8" read them, and those values stay on the instance until set again.
 * setOrderBuyClickListener rebuilds the label list, then labels and shows the leading buttons with
 * one shared click listener. Finally it hides the remaining ones from index 2 downward.
 */
package com.tallafen.banmacang.utils;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class OrderBtnUtils {
    private ArrayList<String> orderBtnTitles = null;
    private static OrderBtnUtils instance;
    private String refundButton;
    private String radStatus;

    public String getRefundButton() {
        return refundButton;
    }

    public void setRefundButton(String refundButton) {
        this.refundButton = refundButton;
    }

    public String getRadStatus() {
        return radStatus;
    }

    public void setRadStatus(String radStatus) {
        this.radStatus = radStatus;
    }

    private OrderBtnUtils() {

    }

    /**
     * Created lazily on first request and then shared by every caller.
     */
    public static OrderBtnUtils getInstance() {
        if (instance == null) {
            instance = new OrderBtnUtils();
        }
        return instance;
    }

    public void setOrderBuyClickListener(ArrayList<TextView> itemOrderBtn, String orderStatus, String isShow, View.OnClickListener onClickListener) {
        // The list is reused and cleared on each call, so labels from a previous order never carry
        // over.
        if (orderBtnTitles == null) {
            orderBtnTitles = new ArrayList<>();
        }
        orderBtnTitles.clear();
        // Status codes not listed produce no labels, which leaves every button hidden. A null
        // orderStatus or isShow throws when compared.
        switch (orderStatus) {
            case "16"://待付款
                if (isShow.equals("2")) {
                    orderBtnTitles.add("付款");
                    orderBtnTitles.add("取消订单");
                } else if (isShow.equals("1")) {
                    orderBtnTitles.add("取消订单");
                }
                break;
            case "6"://待发货
                if (isShow.equals("2")) {
                    // equals is called on refundButton and radStatus, so they must be set before
                    // statuses "6" or "8" reach these checks.
                    if (refundButton.equals("1")){
                        orderBtnTitles.add("申请退款");
                    }
                } else if (isShow.equals("1")) {
                    if (radStatus.equals("4")){
                        orderBtnTitles.add("处理");
                    }
                    orderBtnTitles.add("发货");
                }
                break;
            case "8"://已发货
                if (isShow.equals("2")) {
                    orderBtnTitles.add("确认收货");
                    orderBtnTitles.add("查看物流");
                    if (refundButton.equals("1")){
                        orderBtnTitles.add("申请退款");
                    }
                } else if (isShow.equals("1")) {
                    if (radStatus.equals("4")){
                        orderBtnTitles.add("处理");
                    }
                    orderBtnTitles.add("查看物流");
                }
                break;
            case "17":
                if (isShow.equals("2")) {
                    orderBtnTitles.add("评价");
                }
                break;
            case "9":
                if (isShow.equals("2")) {
                    orderBtnTitles.add("查看评价");
                } else if (isShow.equals("1")) {
                    orderBtnTitles.add("查看评价");
                }
                break;

        }
        // At most three labels are produced (status "8" with isShow "2" and refundButton "1"), so
        // itemOrderBtn needs at least that many views. One listener serves all buttons and must
        // tell them apart itself, for example by their text.
        for (int i = 0; i < orderBtnTitles.size(); i++) {
            itemOrderBtn.get(i).setText(orderBtnTitles.get(i));
            itemOrderBtn.get(i).setVisibility(View.VISIBLE);
            itemOrderBtn.get(i).setOnClickListener(onClickListener);
        }
        // 从第三个按钮起倒序隐藏未使用的按钮
        for (int i = 0; i < itemOrderBtn.size() - orderBtnTitles.size(); i++) {
            // Index 2 - i assumes exactly three views: with two labels the loop runs once and
            // hides index 2; with no labels it hides indexes 2, 1 and 0.
            itemOrderBtn.get(2 - i).setVisibility(View.GONE);
        }
    }
}
