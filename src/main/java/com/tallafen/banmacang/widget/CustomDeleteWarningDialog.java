/*
 * A delete confirmation dialog with cancel and delete buttons. The delete button notifies the
 * optional OnDeleteWarningListener, and a click on either button ends with the dialog dismissed.
 */
package com.tallafen.banmacang.widget;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseCustomDialog;

public class CustomDeleteWarningDialog  extends BaseCustomDialog {
    /**
     * Single callback, fired only when the delete button is pressed. Cancel reports nothing.
     */
    public interface OnDeleteWarningListener{
        void onDeleteClick();
    }

    private OnDeleteWarningListener onDeleteWarningListener;

    public void setOnDeleteWarningListener(OnDeleteWarningListener onDeleteWarningListener) {
        this.onDeleteWarningListener = onDeleteWarningListener;
    }

    public CustomDeleteWarningDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.btn_dialog_delete_new_cancel, R.id.btn_dialog_delete_new_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_delete_new_cancel:
            dismiss();
                break;
            case R.id.btn_dialog_delete_new_delete:
                // The listener is optional. With none set, pressing delete just closes the dialog.
                if (onDeleteWarningListener != null) {
                    onDeleteWarningListener.onDeleteClick();
                }
                break;
        }
        // Reached after both cases, so on the delete path the dialog closes here once the callback
        // returns.
        dismiss();
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_delete_new_layout;
    }
}
