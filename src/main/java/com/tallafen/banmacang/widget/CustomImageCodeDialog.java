package com.tallafen.banmacang.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseCustomDialog;
import com.tallafen.banmacang.utils.ToastUtils;

/**
 * Image (captcha) code step before an SMS code is sent. The host loads the code image with
 * loadImageCode; tapping the image or "换一张" asks the host for a new one, and sure closes the
 * dialog and passes the typed code on.
 */
public class CustomImageCodeDialog extends BaseCustomDialog {

    public interface OnImageCodeFinish {
        /**
         * The code the user typed, trimmed and not blank.
         */
        void onImageCodeValidation(String imageCode);

        /**
         * The user wants a new code image.
         */
        void onImageRefresh();
    }

    private OnImageCodeFinish onImageCodeFinish;
    private final EditText etCode;
    private final ImageView ivCode;

    public CustomImageCodeDialog(Context context) {
        super(context);
        etCode = findViewById(R.id.et_custom_image_code);
        ivCode = findViewById(R.id.iv_custom_image_code);
    }

    public void setOnImageCodeFinish(OnImageCodeFinish onImageCodeFinish) {
        this.onImageCodeFinish = onImageCodeFinish;
    }

    /**
     * Shows a new code image and empties the field for it.
     */
    public void loadImageCode(Bitmap bitmap) {
        ivCode.setImageBitmap(bitmap);
        etCode.setText("");
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.custom_image_code_dialog_layout;
    }

    @Override
    protected void initView() {
        View.OnClickListener refresh = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageCodeFinish != null) onImageCodeFinish.onImageRefresh();
            }
        };
        ivCode.setOnClickListener(refresh);
        findViewById(R.id.tv_custom_image_code_refresh).setOnClickListener(refresh);
        findViewById(R.id.tv_custom_image_code_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_custom_image_code_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString().trim();
                if (code.isEmpty()) {
                    ToastUtils.showCenter(getContext(), "请输入图形验证码");
                    return;
                }
                dismiss();
                if (onImageCodeFinish != null) onImageCodeFinish.onImageCodeValidation(code);
            }
        });
    }
}
