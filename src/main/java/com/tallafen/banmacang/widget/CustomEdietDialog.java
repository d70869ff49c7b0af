package com.tallafen.banmacang.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseCustomDialog;

/**
 * Dialog for typing a quantity. The sure button closes it and hands the trimmed text to the
 * callback; the cancel button only closes it.
 */
public class CustomEdietDialog extends BaseCustomDialog {

    public interface CustomEditeDialogCallBack {
        void numCallBack(String num);
    }

    private CustomEditeDialogCallBack callBack;
    private final EditText etNum;

    /**
     * @param title     title text
     * @param sureText  label of the confirming button
     * @param cancelText label of the closing button
     */
    public CustomEdietDialog(Context context, String title, String sureText, String cancelText) {
        super(context);
        ((TextView) findViewById(R.id.tv_custom_ediet_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_custom_ediet_dialog_sure)).setText(sureText);
        ((TextView) findViewById(R.id.tv_custom_ediet_dialog_cancel)).setText(cancelText);
        etNum = findViewById(R.id.et_custom_ediet_dialog);
    }

    public void setCallBack(CustomEditeDialogCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Puts text in the field with the cursor at its end. Works before and after show().
     */
    public void setEditeText(String text) {
        etNum.setText(text == null ? "" : text);
        etNum.setSelection(etNum.getText().length());
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.custom_ediet_dialog_layout;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_custom_ediet_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_custom_ediet_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.numCallBack(etNum.getText().toString().trim());
                }
            }
        });
    }
}
