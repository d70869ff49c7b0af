/*
 * Binds MaterialDetailsFragment's annotated fields to views in the inflated layout and routes
 * clicks on five of them to the fragment's click method; unbind reverses this. The constructor
 * looks up every view by id, failing with the given description if a view is missing or of the
 * wrong type. For each clickable view it also keeps the untyped View in its own field, so unbind
 * can detach the listener after the fragment's fields are nulled. unbind works once; a second call
 * throws because target has already been cleared.
 */
package com.tallafen.banmacang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.tallafen.banmacang.R;

public class MaterialDetailsFragment_ViewBinding implements Unbinder {
    private MaterialDetailsFragment target;

    /**
     * These five views are kept here because unbind nulls the fragment's fields first and still
     * needs the views to remove their listeners.
     */
    private View rlCarView;
    private View tvAddShopCarView;
    private View tvBuyNowView;
    private View llSelectView;
    private View llCollectView;

    /**
     * source is the root of the inflated layout; every lookup below searches within it.
     */
    public MaterialDetailsFragment_ViewBinding(final MaterialDetailsFragment target, View source) {
        this.target = target;

        // The string argument names the field only for the error message thrown when the view is
        // absent or has another type.
        target.bga = Utils.findRequiredViewAsType(source, R.id.bga, "field 'bga'", BGABanner.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
        target.tvMoneyUnite = Utils.findRequiredViewAsType(source, R.id.tv_money_unite, "field 'tvMoneyUnite'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
        target.llPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
        target.tvDetailsText = Utils.findRequiredViewAsType(source, R.id.tv_details_text, "field 'tvDetailsText'", TextView.class);
        target.rlImgContent = Utils.findRequiredViewAsType(source, R.id.rl_img_content, "field 'rlImgContent'", RelativeLayout.class);
        target.nestscroll = Utils.findRequiredViewAsType(source, R.id.nestscroll, "field 'nestscroll'", NestedScrollView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
        // Clickable views are found untyped and cast separately so that the plain View can be kept
        // for unbind as well as assigned to the typed field.
        View field = Utils.findRequiredView(source, R.id.rl_car, "field 'rlCar' and method 'click'");
        target.rlCar = Utils.castView(field, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
        rlCarView = field;
        // ButterKnife's debouncing listener ignores repeat clicks arriving before it re-enables
        // itself, so a quick double tap reaches click once.
        field.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                        // All five listeners forward to the same method; click tells the views
                        // apart by id.
                        target.click(p0);
            }
        });
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        View field1 = Utils.findRequiredView(source, R.id.tv_add_shop_car, "field 'tvAddShopCar' and method 'click'");
        target.tvAddShopCar = Utils.castView(field1, R.id.tv_add_shop_car, "field 'tvAddShopCar'", TextView.class);
        tvAddShopCarView = field1;
        field1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                        target.click(p0);
            }
        });
        View field2 = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'click'");
        target.tvBuyNow = Utils.castView(field2, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
        tvBuyNowView = field2;
        field2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                        target.click(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
        View field3 = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'click'");
        target.llSelect = Utils.castView(field3, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        llSelectView = field3;
        field3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                        target.click(p0);
            }
        });
        View field4 = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'click'");
        target.llCollect = Utils.castView(field4, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        llCollectView = field4;
        field4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                        target.click(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    }

    @Override
    public void unbind() {
        MaterialDetailsFragment target = this.target;
        // Guards against a second unbind, after which target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields are nulled makes any later unbind call hit the guard
        // above.
        this.target = null;

        // Nulls every bound field so the fragment stops referencing views from the destroyed
        // layout.
        target.bga = null;
        target.tvComment = null;
        target.tvGoodsNumber = null;
        target.tvMoneyUnite = null;
        target.tvMoney = null;
        target.tvSelect = null;
        target.tvPayWay = null;
        target.llPayWay = null;
        target.tvDetailsText = null;
        target.rlImgContent = null;
        target.nestscroll = null;
        target.tvCar = null;
        target.tvCarNum = null;
        target.rlCar = null;
        target.tvCollect = null;
        target.tvAddShopCar = null;
        target.tvBuyNow = null;
        target.llBottom = null;
        target.llCar = null;
        target.llSelect = null;
        target.llCollect = null;
        target.rvList = null;
        target.ivCollect = null;

        // Each listener captures target, so it is detached from its view before the stored view
        // reference is dropped.
        rlCarView.setOnClickListener(null);
        rlCarView = null;
        tvAddShopCarView.setOnClickListener(null);
        tvAddShopCarView = null;
        tvBuyNowView.setOnClickListener(null);
        tvBuyNowView = null;
        llSelectView.setOnClickListener(null);
        llSelectView = null;
        llCollectView.setOnClickListener(null);
        llCollectView = null;
    }
}
