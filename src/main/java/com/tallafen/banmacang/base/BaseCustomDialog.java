/*
 * Base dialog using the corners_dialog style. The constructor sets the subclass layout and centers
 * the window, sizing it to 80% of the display width by default. onCreate then applies the cancel
 * setting, binds ButterKnife views and calls initView.
 */
package com.tallafen.banmacang.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.tallafen.banmacang.R;

public abstract class BaseCustomDialog extends Dialog {

    public BaseCustomDialog(Context context) {
        super(context, R.style.corners_dialog);
        // Called from the constructor, before the subclass's own field initializers have run, so
        // getDialogLayout must not rely on subclass fields.
        setContentView(getDialogLayout());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 获取和mContext关联的当前窗口的管理类
        WindowManager wm = getWindow().getWindowManager();
        // 默认通过Display 对象获取显示边界
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // 获取窗口宽度
        int width = outMetrics.widthPixels;
        if (isSetWindows()) {
            // Example: a display 1080 pixels wide gives a dialog 864 pixels wide, and the cast
            // drops any fraction.
            params.width = (int) (width * 0.8);
        }
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One flag controls both back-key cancel and outside-touch cancel.
        setCancelable(setDialogCancelable());
        setCanceledOnTouchOutside(setDialogCancelable());
        // Binds after the constructor has set the content, so the subclass's views exist when
        // initView runs.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 设置子类布局文件
     *
     * @return id
     */
    protected abstract int getDialogLayout();

    /**
     * 初始化VIew
     */
    protected abstract void initView();

    /**
     * 是否等比例 0.8
     *
     * @return false不设置，true设置
     */
    protected boolean isSetWindows() {
        return true;
    }

    /**
     * 是否点击屏幕之外的地方取消显示
     *
     * @return true可以取消，false不能取消
     */

    protected boolean setDialogCancelable() {
        return true;
    }
}
