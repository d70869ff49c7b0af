/*
 * Binds an OrderDetailsActivity's views from a root view into the activity's fields: its status,
 * code, contact, address, amount and remark text views, three lists and several layouts. Taps on
 * the add-goods text, the record row and the goods-expand layout all go to its one click method,
 * which must tell them apart by view id. Each lookup throws if the id is absent or the view has
 * the wrong type. unbind clears every field and all three listeners, and may run only once.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    /**
     * These three hold the clickable views so unbind can detach their listeners.
     */
    private View view2131363601;

    private View view2131363242;

    private View view2131362935;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Uses the window's decor view as the search root, so it must run after the layout is in
        // the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
        target.tvContractOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_contract_order_code, "field 'tvContractOrderCode'", TextView.class);
        target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
        target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvImporterName = Utils.findRequiredViewAsType(source, R.id.tv_importer_name, "field 'tvImporterName'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.rvButtonList = Utils.findRequiredViewAsType(source, R.id.rv_button_list, "field 'rvButtonList'", RecyclerView.class);
        target.rvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'rvContentList'", RecyclerView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
        // One lookup serves both the field and the listener: findRequiredView fetches the view,
        // and castView checks that it is a TextView before it is stored.
        view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'tvAddGoods' and method 'click'");
        target.tvAddGoods = Utils.castView(view, R.id.tv_add_goods, "field 'tvAddGoods'", TextView.class);
        view2131363601 = view;
        // The debouncing listener ignores further taps on any debounced view until the main thread
        // has run the re-enable step it posts, so a fast double tap reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
        target.llListTitle = Utils.findRequiredViewAsType(source, R.id.ll_list_title, "field 'llListTitle'", RelativeLayout.class);
        // Same pattern as the add-goods view: the row is cast to RelativeLayout and shares the
        // click handler.
        view = Utils.findRequiredView(source, R.id.rl_record, "field 'rlRecord' and method 'click'");
        target.rlRecord = Utils.castView(view, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
        view2131363242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.llDetailsList = Utils.findRequiredViewAsType(source, R.id.ll_details_list, "field 'llDetailsList'", LinearLayout.class);
        // The expand layout also routes to click, so all three taps land in one method.
        view = Utils.findRequiredView(source, R.id.ll_goods_expand, "field 'llGoodsExpand' and method 'click'");
        target.llGoodsExpand = Utils.castView(view, R.id.ll_goods_expand, "field 'llGoodsExpand'", LinearLayout.class);
        view2131362935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvOrderDetailsAutomaticAcceptance = Utils.findRequiredViewAsType(source, R.id.tv_order_details_automatic_acceptance, "field 'tvOrderDetailsAutomaticAcceptance'", TextView.class);
        target.tvOrderDetailsPayLoading = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pay_loading, "field 'tvOrderDetailsPayLoading'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // Reading and nulling target first turns a second unbind into this exception rather than a
        // silent repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatus = null;
        target.tvOrderCode = null;
        target.tvContractOrderCode = null;
        target.tvPersonName = null;
        target.tvPersonPhone = null;
        target.tvAddress = null;
        target.tvImporterName = null;
        target.rvList = null;
        target.rvButtonList = null;
        target.rvContentList = null;
        target.tvAllMoney = null;
        target.tvMark = null;
        target.tvAddGoods = null;
        target.tvRecord = null;
        target.llListTitle = null;
        target.rlRecord = null;
        target.llDetailsList = null;
        target.llGoodsExpand = null;
        target.tvOrderDetailsAutomaticAcceptance = null;
        target.tvOrderDetailsPayLoading = null;

        // Removing each listener drops the anonymous listener's reference to the captured
        // activity.
        view2131363601.setOnClickListener(null);
        view2131363601 = null;
        view2131363242.setOnClickListener(null);
        view2131363242 = null;
        view2131362935.setOnClickListener(null);
        view2131362935 = null;
    }
}
