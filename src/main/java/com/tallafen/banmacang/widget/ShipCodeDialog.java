/*
 * Collects a tracking number as free text in a dialog and hands it to an OnShipCodeListener.
 * Layout and view setup come through the BaseCustomDialog hooks getDialogLayout and initView. The
 * confirm button passes the text on and then dismisses.
 */
package com.tallafen.banmacang.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseCustomDialog;

public class ShipCodeDialog extends BaseCustomDialog {


    @BindView(R.id.tv_input_invite_title)
    TextView tvInputInviteTitle;
    @BindView(R.id.et_input_invite_content)
    EditText etInputInviteContent;
    protected Context mContext;
    private OnShipCodeListener shipCodeListener;

    public void setShipCodeListener(OnShipCodeListener shipCodeListener) {
        this.shipCodeListener = shipCodeListener;
    }


    public ShipCodeDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void initView() {
        // Relies on tvInputInviteTitle already being bound when initView runs.
        tvInputInviteTitle.setText("请输入物流单号");
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.app_dialog_input_ship_code;
    }

    @OnClick({R.id.iv_my_invite_close, R.id.tv_input_invite_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_invite_close:
                dismiss();
                break;
            // The text is passed exactly as typed, possibly empty and untrimmed. The listener must
            // be set beforehand, because it is called without a check.
            case R.id.tv_input_invite_bind:
                shipCodeListener.onShipCode(etInputInviteContent.getText().toString());
                dismiss();
                break;
        }
    }

    public interface OnShipCodeListener {
        void onShipCode(String shipCode);
    }
}
