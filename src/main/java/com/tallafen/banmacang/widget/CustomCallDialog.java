/*
 * A two-button call confirmation dialog. It shows the phone number passed to the three-argument
 * constructor and reports the pressed button through OnCallDialogListener. With the one-argument
 * constructor, phoneString stays null. Either button notifies the optional listener and then
 * dismisses the dialog.
 */
package com.tallafen.banmacang.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseCustomDialog;

public class CustomCallDialog  extends BaseCustomDialog {
    @BindView(R.id.dialog_call_number)
    TextView dialogCallNumber;

    private String titleString;
    private String phoneString;

    /**
     * Exactly one of these methods is called per button click, before the dialog dismisses.
     */
    public interface OnCallDialogListener{
        void onCallCancel();

        void onCallFinish();
    }
    private OnCallDialogListener onCallDialogListener;

    public void setOnCallDialogListener(OnCallDialogListener onCallDialogListener) {
        this.onCallDialogListener = onCallDialogListener;
    }

    public CustomCallDialog(Context context) {
        super(context);
    }

    public CustomCallDialog(Context context, String titleString, String phoneString) {
        super(context);
        this.titleString = titleString;
        this.phoneString = phoneString;
    }

    @Override
    protected void initView() {
        // phoneString is null when the one-argument constructor was used, and setText(null) then
        // shows empty text.
        dialogCallNumber.setText(phoneString);
    }

    @OnClick({R.id.dialog_call_cancel, R.id.dialog_call_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_call_cancel:
                if (onCallDialogListener != null) {
                    onCallDialogListener.onCallCancel();
                }
                break;
            case R.id.dialog_call_finish:
                if (onCallDialogListener != null) {
                    onCallDialogListener.onCallFinish();
                }
                break;
        }
        // Placed after the switch, so the dialog closes on either button even when no listener is
        // set.
        dismiss();
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_custom_call;
    }
}
