/*
 * A generic two-button confirm dialog. Its title and button labels come from the four-argument
 * constructor or from the public setters, and clicks are reported through CustomDialogListener.
 * initView applies only the constructor strings that are non-null, so unset ones keep whatever
 * text the layout gave them. The setters pass text through StringUtil.checkStringBlank and write
 * into bound views, so they need binding done first. Either button calls the optional listener and
 * then dismisses.
 */
package com.tallafen.banmacang.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseCustomDialog;
import com.tallafen.banmacang.utils.StringUtil;

public class CustomDialog extends BaseCustomDialog {

    @BindView(R.id.dialog_delete_title)
    TextView dialogDeleteTitle;
    @BindView(R.id.dialog_construction_cancel_btn)
    TextView dialogCancelBtn;
    @BindView(R.id.dialog_construction_confirm_btn)
    TextView dialogconfirmBtn;
    private String title;
    private String leftBtn;
    private String rightBtn;
    /**
     * This view id comes from the R class of com.rxandroid.frame.mymap, not from this app's R.
     */
    @BindView(com.rxandroid.frame.mymap.R.id.tv_title)
    TextView tvTitle;

    public interface CustomDialogListener {
        void onLeftClick();

        void rightClick();
    }

    private CustomDialogListener customDialogListener;

    /**
     * Stores the listener that receives both button clicks. Leaving it null silences the
     * callbacks, but clicks still dismiss the dialog.
     */
    public void setOnDeleteWarningListener(CustomDialogListener onDeleteWarningListener) {
        this.customDialogListener = onDeleteWarningListener;
    }

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, String title, String leftBtn, String rightBtn) {
        super(context);
        this.title = title;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
        // Only this constructor stops outside touches from closing the dialog. The one-argument
        // constructor leaves that setting as it was.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        // The null checks skip strings that were never supplied. For example, new
        // CustomDialog(ctx, "Delete?", null, "OK") sets the title and right label and leaves the
        // left label as laid out.
        if (title != null) {
            setDeleteTitle(title);
        }
        if (leftBtn != null) {
            setLeftTitle(leftBtn);
        }
        if (rightBtn != null) {
            setRightTitle(rightBtn);
        }
    }

    public void setDeleteTitle(String text) {
        dialogDeleteTitle.setText(StringUtil.checkStringBlank(text));
    }

    public void setLeftTitle(String text) {
        dialogCancelBtn.setText(StringUtil.checkStringBlank(text));
    }

    public void setRightTitle(String text) {
        dialogconfirmBtn.setText(StringUtil.checkStringBlank(text));
    }

    @OnClick({R.id.dialog_construction_cancel_btn, R.id.dialog_construction_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The cancel button maps to onLeftClick and the confirm button to rightClick.
            case R.id.dialog_construction_cancel_btn:
                if (customDialogListener != null) {
                    customDialogListener.onLeftClick();
                }
                break;
            case R.id.dialog_construction_confirm_btn:
                if (customDialogListener != null) {
                    customDialogListener.rightClick();
                }
                break;
        }
        // Runs for both buttons after the callback, so any button press closes the dialog.
        dismiss();
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_delete_warning_layout;
    }
}
