/*
 * Bottom sheet that lists five fixed refund reasons and reports the chosen one. The constructor
 * inflates and binds the layout first and fills the adapter second, because initData uses the
 * bound RecyclerView. The determine button reads the item at the adapter's getItemPosition and
 * passes its title and type, as a string, to OnRefundCauseListener. It then dismisses.
 * setRefundCauseListener must be called before that button is tapped.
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
import com.tallafen.banmacang.adapter.RefundCauseAdapter;
import com.tallafen.banmacang.bean.RefundCauseBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class RefundCauseBottomSheetDialog extends BottomSheetDialog {

    /**
     * Assigned by ButterKnife.bind in initView and null before then, which is why initView runs
     * before initData.
     */
    @BindView(R.id.rv_dialog_refund_cause)
    RecyclerView rvDialogRefundCause;

    private Context mContext;
    private RefundCauseAdapter refundCauseAdapter;
    private OnRefundCauseListener refundCauseListener;
    private LayoutInflater layoutInflater;

    public void setRefundCauseListener(OnRefundCauseListener refundCauseListener) {
        this.refundCauseListener = refundCauseListener;
    }

    public RefundCauseBottomSheetDialog(Context context) {
        super(context);

        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
        initView();
        initData();
    }

    private void initData() {
        refundCauseAdapter = new RefundCauseAdapter(mContext);
        rvDialogRefundCause.setLayoutManager(new LinearLayoutManager(mContext));
        rvDialogRefundCause.setAdapter(refundCauseAdapter);

        // Five reasons in fixed order, each built with false and a number from 1 to 5; the order
        // here is the order of the rows the adapter shows.
        List<RefundCauseBean> refundCauseBeans = new ArrayList<>();
        refundCauseBeans.add(new RefundCauseBean("付款后，卖家迟迟不发货", false, 1));
        refundCauseBeans.add(new RefundCauseBean("收到货，但货物问题", false, 2));
        refundCauseBeans.add(new RefundCauseBean("没有收到货", false, 3));
        refundCauseBeans.add(new RefundCauseBean("收到货，但不想要了", false, 4));
        refundCauseBeans.add(new RefundCauseBean("其他", false, 5));
        refundCauseAdapter.update(refundCauseBeans);
    }

    private void initView() {
        //获取布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_bottom_sheet_refund_cause_layout, null);
        //butterknife 获取控件
        ButterKnife.bind(this, view);
        //设置我们自己定义的布局
        setContentView(view);
        //底部弹框背景设为透明
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

    }

    @OnClick(R.id.tv_dialog_refund_determine)
    public void onViewClicked() {
        // The chosen row is whatever index the adapter reports. Its type is turned into a String
        // by concatenating it with "", so a type of 3 is sent as "3".
        RefundCauseBean refundCauseBean = refundCauseAdapter.getDataList().get(refundCauseAdapter.getItemPosition());

        refundCauseListener.onRefundCause(refundCauseBean.getTitle(), refundCauseBean.getTitleType() + "");
        dismiss();
    }

    /**
     * Receives the reason's title and its type code as text.
     */
    public interface OnRefundCauseListener {
        /**
         * 退货原因
         *
         * @param refundCause
         * @param refundCodeType
         */
        void onRefundCause(String refundCause, String refundCodeType);
    }
}
