/*
 * Lets the user pick one of three fixed shipping options, listed in a RecyclerView, and reports
 * the choice to an OnShippingMethodsListener. showShipMethods preselects a row before opening, and
 * the adapter tracks the highlighted position. The confirm button reads that position back and
 * refuses to close while it is -1.
 */
package com.tallafen.banmacang.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.ShippingMethodsAdapter;
import com.tallafen.banmacang.bean.RefundCauseBean;
import com.tallafen.banmacang.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 物流方式选择器
 */

public class ShippingMethodsBottomSheetDialog extends BottomSheetDialog {
    @BindView(R.id.rv_dialog_shipping_methods)
    RecyclerView rvDialogShippingMethods;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private OnShippingMethodsListener shippingMethodsListener;
    private ShippingMethodsAdapter shippingMethodsAdapter;
    private List<RefundCauseBean> mData = new ArrayList<>();

    public ShippingMethodsBottomSheetDialog(Context context) {
        super(context);
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        // initView must run before initData, because initData uses rvDialogShippingMethods, which
        // is bound only once the layout is inflated.
        initView();
        initData();
    }

    public void setShippingMethodsListener(OnShippingMethodsListener shippingMethodsListener) {
        this.shippingMethodsListener = shippingMethodsListener;
    }

    private void initData() {
        shippingMethodsAdapter = new ShippingMethodsAdapter(mContext);
        rvDialogShippingMethods.setLayoutManager(new LinearLayoutManager(mContext));
        rvDialogShippingMethods.setAdapter(shippingMethodsAdapter);
        // The list position and the integer given third differ: position 0 holds 1, position 1
        // holds 2 and position 2 holds 0. The position reported on confirm is therefore not that
        // value.
        mData.add(new RefundCauseBean("无需物流", false, 1));
        mData.add(new RefundCauseBean("到店自提", false, 2));
        mData.add(new RefundCauseBean("物流快递", false, 0));
        shippingMethodsAdapter.update(mData);
    }

    private void initView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.app_bottom_sheet_shipping_methods_layout, null);
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        // design_bottom_sheet is the Material sheet container and is found only after
        // setContentView. Making it transparent lets the layout's own background show.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    public void showShipMethods(int shipMethodsPosition) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setChoose(false);
        }
        // Any negative position clears the preselection, and a position of 3 or more throws from
        // mData.get. For example, showShipMethods(2) clears every flag, then marks the third entry
        // and gives the adapter position 2.
        if (shipMethodsPosition > -1) {
            shippingMethodsAdapter.setItemPosition(shipMethodsPosition);
            mData.get(shipMethodsPosition).setChoose(true);
        } else {
            shippingMethodsAdapter.setItemPosition(-1);
        }
        show();
    }


    @OnClick(R.id.tv_dialog_shipping_determine)
    public void onViewClicked() {
        int itemPosition = shippingMethodsAdapter.getItemPosition();
        // With nothing selected, a toast appears and the sheet stays open. The listener is called
        // only with a real position and its bean.
        if (itemPosition == -1) {
            ToastUtils.showCenter(mContext, "必须选择一项物流方式");
            return;
        }
        shippingMethodsListener.onShippingMethods(itemPosition, (RefundCauseBean) shippingMethodsAdapter.getDataList().get(itemPosition));
        dismiss();
    }

    public interface OnShippingMethodsListener {
        void onShippingMethods(int shipMethodsPosition, RefundCauseBean refundCauseBean);
    }
}
