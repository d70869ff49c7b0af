/*
 * Builds and shows the app's modal dialogs from inflated layouts: confirm, delete, notice,
 * customer-result, input, withdrawal-account, phone-call and custom confirm dialogs. Most methods
 * set the window to 80% of the screen width, centre it, wire the buttons and call show() last. In
 * most of them a confirm click runs the caller's listener and then dismisses. Seven methods keep
 * their dialog in the static field, first dismissing any one still showing, so that dimissDialog
 * can close it later. The others build their own dialog object, which dimissDialog cannot reach.
 */
package com.tallafen.banmacang.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.listener.WithDrawInfoCallBack;
import com.tallafen.banmacang.widget.CustomCallDialog;
import com.tallafen.banmacang.widget.CustomDialog;

public class DialogUtils {
    /**
     * Holds the dialog most recently built by the methods that assign it, and is read by
     * dimissDialog. The click handlers in those methods read this field when they are clicked, not
     * when they are built, so they act on whichever dialog was stored last.
     */
    private static Dialog dialog;
    private  CustomCallDialog customCallDialog;

    public static void showMakeSureDialog(Viewable viewable, String title, String message, View.OnClickListener listener) {
        // The earlier dialog is dismissed only while the target activity is non-null and not
        // destroyed. Otherwise it is left as it is and simply replaced in the field; the code
        // below runs either way, so the Viewable must supply a live activity.
        if (viewable.getTargetActivity() != null && !viewable.getTargetActivity().isDestroyed()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        View view = LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.dialog_make_sure, null);
        // A fresh Dialog with the dialog style is built on every call, and storing it in the
        // shared field is what lets dimissDialog and the handlers below find it.
        dialog = new Dialog(viewable.getTargetActivity(), R.style.dialog);
        Window window = dialog.getWindow();
        window.setContentView(view);
        // The width becomes 80% of the screen width in pixels, truncated by the int cast. A 1080
        // px screen gives 864, and a 1081 px screen gives 864.8, which is cast to 864.
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽度
        lp.width = (int) (DisplayUtils.getScreenWidthPixels(viewable.getTargetActivity()) * 0.8);
        lp.gravity = Gravity.CENTER;
        // Writing the params back is what applies the new width and centre gravity to the window.
        window.setAttributes(lp);
        dialog.setContentView(view);
        // Taps outside do not close the dialog, but the back key still can, because setCancelable
        // is left at its default.
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMessage = view.findViewById(R.id.tv_dialog_make_sure_message);
        TextView tvCancel = view.findViewById(R.id.tv_dialog_make_sure_cancle);
        TextView tvConfim = view.findViewById(R.id.tv_dialog_make_sure_confim);
        tvTitle.setText(title);
        tvMessage.setText(message);

        tvCancel.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        tvConfim.setOnClickListener(view1 -> {
            // The caller's listener receives the clicked confirm view and runs before the dismiss,
            // so if it throws, the dialog stays open.
            listener.onClick(view1);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Follows the same flow as showMakeSureDialog with the delete layout and no title view; the
     * message is the only text set.
     */
    public static void showDeleteDialog(Viewable viewable, String message, View.OnClickListener listener) {
        if (viewable.getTargetActivity() != null && !viewable.getTargetActivity().isDestroyed()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        View view = LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.dialog_delete_layout, null);
        dialog = new Dialog(viewable.getTargetActivity(), R.style.dialog);
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽度
        lp.width = (int) (DisplayUtils.getScreenWidthPixels(viewable.getTargetActivity()) * 0.8);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvMessage = view.findViewById(R.id.tv_dialog_make_sure_message);
        TextView tvCancel = view.findViewById(R.id.tv_dialog_make_sure_cancle);
        TextView tvConfim = view.findViewById(R.id.tv_dialog_make_sure_confim);
        tvMessage.setText(message);

        tvCancel.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        tvConfim.setOnClickListener(view1 -> {
            listener.onClick(view1);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Follows the same flow as showMakeSureDialog with the blue-button layout. The title must not
     * be null, because the equals check below calls a method on it.
     */
    public static void showBlueBtnDialog(Viewable viewable, String title, String message, View.OnClickListener listener) {
        if (viewable.getTargetActivity() != null && !viewable.getTargetActivity().isDestroyed()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        View view = LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.dialog_blue_make_sure, null);
        dialog = new Dialog(viewable.getTargetActivity(), R.style.dialog);
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽度
        lp.width = (int) (DisplayUtils.getScreenWidthPixels(viewable.getTargetActivity()) * 0.8);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMessage = view.findViewById(R.id.tv_dialog_make_sure_message);
        TextView tvCancel = view.findViewById(R.id.tv_dialog_make_sure_cancle);
        TextView tvConfim = view.findViewById(R.id.tv_dialog_make_sure_confim);
        tvTitle.setText(title);
        tvMessage.setText(message);

        // Only when the title is exactly the reminder text are both buttons relabelled, to cancel
        // this card binding and to keep waiting for the payment. Any other title keeps the
        // layout's own labels.
        if (title.equals("温馨提醒")) {
            tvCancel.setText("取消本次绑卡");
            tvConfim.setText("继续等待打款");
        }

        tvCancel.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        tvConfim.setOnClickListener(view1 -> {
            listener.onClick(view1);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Uses a local Dialog, so it neither replaces the shared one nor can be closed by
     * dimissDialog. Its single button only dismisses, and the back key can also close it.
     */
    public static void showShopCarDialog(Viewable viewable, String message) {
        View view = LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.layout_shopcar_dialog, null);
        Dialog dialog = new Dialog(viewable.getTargetActivity(), R.style.dialog);
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽度
        lp.width = (int) (DisplayUtils.getScreenWidthPixels(viewable.getTargetActivity()) * 0.8);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setContentView(view);
        TextView btOk = view.findViewById(R.id.tv_dialog_make_sure_confim);
        TextView tvMessage = view.findViewById(R.id.tv_dialog_make_sure_message);
        tvMessage.setText(message);
        dialog.setCanceledOnTouchOutside(false);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Uses a local Dialog whose OK button also finishes the target activity.
     */
    public static void showCombinationDialog(Viewable viewable, String message) {
        View view = LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.layout_combination_dialog, null);
        Dialog dialog = new Dialog(viewable.getTargetActivity(), R.style.dialog);
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽度
        lp.width = (int) (DisplayUtils.getScreenWidthPixels(viewable.getTargetActivity()) * 0.8);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setContentView(view);
        TextView btOk = view.findViewById(R.id.tv_dialog_make_sure_confim);
        dialog.setCanceledOnTouchOutside(false);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is finished before the dialog is dismissed, so one tap closes both
                // the notice and the screen behind it.
                viewable.getTargetActivity().finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Turns off both outside taps and the back key, so the only way to close it is the button,
     * which runs clickListener and then dismisses.
     */
    public static void showWalletDialog(Viewable viewable, String title, String content, String buttonStr, View.OnClickListener clickListener) {
        View view = LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.layout_wallet_dialog, null);
        Dialog dialog = new Dialog(viewable.getTargetActivity(), R.style.dialog);
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽度
        lp.width = (int) (DisplayUtils.getScreenWidthPixels(viewable.getTargetActivity()) * 0.8);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setContentView(view);

        TextView btOk = view.findViewById(2131363731);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvTitle = view.findViewById(R.id.tv_title);

        btOk.setText(buttonStr);
        tvContent.setText(content);
        // When StringUtil.isBlank reports the title blank, the title view keeps the visibility and
        // text that the layout gives it.
        if (!StringUtil.isBlank(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Follows the same flow as showWalletDialog without a title: only the content and button text
     * are set, and the back key cannot close it.
     */
    public static void showHadQrDialog(Viewable viewable, String content, String buttonStr, View.OnClickListener clickListener) {
        View view = LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.layout_had_qr_dialog, null);
        Dialog dialog = new Dialog(viewable.getTargetActivity(), R.style.dialog);
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽度
        lp.width = (int) (DisplayUtils.getScreenWidthPixels(viewable.getTargetActivity()) * 0.8);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setContentView(view);

        TextView btOk = view.findViewById(2131363731);
        TextView tvContent = view.findViewById(R.id.tv_content);

        btOk.setText(buttonStr);
        tvContent.setText(content);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sets no text, so the layout supplies all of it. Only the button closes the dialog, after it
     * runs clickListener.
     */
    public static void showAskGoodSuces(Viewable viewable, View.OnClickListener clickListener) {
        View view = LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.layout_ask_goods_dialog, null);
        Dialog dialog = new Dialog(viewable.getTargetActivity(), R.style.dialog);
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽度
        lp.width = (int) (DisplayUtils.getScreenWidthPixels(viewable.getTargetActivity()) * 0.8);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setContentView(view);

        TextView btOk = view.findViewById(2131363731);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * imageId is a drawable resource for the picture, and state picks between the lost-customer
     * and captured-customer wording.
     */
    public static void showRobCus(Viewable viewable, int imageId, int state, String content, View.OnClickListener clickListener) {
        View view = LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.layout_rob_cus_sucess_dialog, null);
        Dialog dialog = new Dialog(viewable.getTargetActivity(), R.style.dialog);
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽度
        lp.width = (int) (DisplayUtils.getScreenWidthPixels(viewable.getTargetActivity()) * 0.8);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setContentView(view);
        ImageView imagGood = view.findViewById(R.id.iv_good);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView btOk = view.findViewById(R.id.tv_enter);

        imagGood.setImageResource(imageId);
        // State 1 shows that the customer was taken and makes the enter button INVISIBLE, so it
        // still takes space but cannot be tapped, which leaves iv_cancel or the back key to close
        // the dialog. Any other state shows the count, so content "3" gives 成功抢到3个客户.
        if (state == 1) {
            tvTitle.setText("您的客户被抢走了");
            btOk.setVisibility(View.INVISIBLE);
        } else {
            tvTitle.setText("成功抢到" + content + "个客户");
        }
        dialog.setCanceledOnTouchOutside(false);

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view);
                dialog.dismiss();
            }
        });
        // Closes the dialog without calling clickListener.
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * 输入确认对话框
     *
     * @param hint 对话框提示内容
     */
    public static void showInputDialog(Viewable viewable, String hint, View.OnClickListener listener) {
        // Uses the same guard as showMakeSureDialog before the shared dialog is replaced.
        if (viewable.getTargetActivity() != null && !viewable.getTargetActivity().isDestroyed()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // Reuses the confirm layout but sets neither the title text nor the window width, so those
        // come from the layout and the dialog style. The hint goes into the message view, and no
        // input is read back.
        View view = LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.dialog_make_sure, null);
        dialog = new Dialog(viewable.getTargetActivity(), R.style.dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvMessage = view.findViewById(R.id.tv_dialog_make_sure_message);
        TextView tvCancel = view.findViewById(R.id.tv_dialog_make_sure_cancle);
        TextView tvConfim = view.findViewById(R.id.tv_dialog_make_sure_confim);
        tvMessage.setText(hint);
        tvCancel.setOnClickListener(view1 -> dialog.dismiss());
        tvConfim.setOnClickListener(view1 -> {
            listener.onClick(view1);
            dialog.dismiss();
        });
        dialog.show();

    }

    /**
     * 取消当前显示的dialog
     */
    public static void dimissDialog() {
        // Does nothing when no shared dialog was ever stored or when it is already hidden. Dialogs
        // held only in local variables are not affected.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 拨打电话对话框
     */
    public static void createCallDialog(final Context context, String title, final String phone) {
        // Dialing starts only from onCallFinish; onCallCancel does nothing.
        final CustomCallDialog callDialog = new CustomCallDialog(context, title, phone);
        callDialog.setOnCallDialogListener(new CustomCallDialog.OnCallDialogListener() {

            @Override
            public void onCallFinish() {
                // An empty or null phone shows a toast instead of dialing. "".equals(null) is
                // false, so checking the empty string first is null-tolerant.
                if ("".equals(phone) || phone == null) {
                    ToastUtils.showCenter(context, "没有获取到电话，无法拨打");
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    // ACTION_CALL dials at once and needs CALL_PHONE granted at runtime. Without
                    // that permission the method shows a toast and returns, and does not start an
                    // intent that would throw a SecurityException.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showCenter(context, "请打开拨打权限后重试");
                        return;
                    }
                    context.startActivity(intent);
                }
            }

            @Override
            public void onCallCancel() {

            }
        });
        callDialog.show();
    }

    /**
     * 自定义确认对话框
     */
    public static void createCustomDialog(Context context, String title, String PositiveTitle, String NegativeTitle, CustomDialog.CustomDialogListener listener) {
        // The listener is set before show(), so it is in place for the first click. The titles go
        // both into the constructor and into the setters, which run after show().
        CustomDialog dialog = new CustomDialog(context, title, PositiveTitle, NegativeTitle);
        dialog.setOnDeleteWarningListener(listener);
        dialog.show();
        dialog.setDeleteTitle(title);
        dialog.setLeftTitle(PositiveTitle);
        dialog.setRightTitle(NegativeTitle);
    }


    /**
     * The context must be an Activity, because it is cast both for the destroyed check and for the
     * screen width. A non-null context that is not an Activity throws a ClassCastException at the
     * guard.
     */
    public static void showContextDeleteDialog(Context context, String message, View.OnClickListener listener) {
        if (context != null && !((Activity) context).isDestroyed()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        View view = LayoutInflater.from(context).inflate(R.layout.app_dialog_delete_layout, null);
        // Uses the translucent dialog style and the app's own delete layout; otherwise it follows
        // the same flow as showDeleteDialog.
        dialog = new Dialog(context, R.style.TranslucentDialog);
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽度
        lp.width = (int) (DisplayUtils.getScreenWidthPixels((Activity) context) * 0.8);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvMessage = view.findViewById(R.id.tv_dialog_make_sure_message);
        TextView tvCancel = view.findViewById(R.id.tv_dialog_make_sure_cancle);
        TextView tvConfim = view.findViewById(R.id.tv_dialog_make_sure_confim);
        tvMessage.setText(message);

        tvCancel.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        tvConfim.setOnClickListener(view1 -> {
            listener.onClick(view1);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Collects a name and an Alipay account. Confirm with either field blank after trimming shows
     * a toast and keeps the dialog open.
     */
    public static void showAliPayCash(Viewable viewable, WithDrawInfoCallBack callBack) {
        if (viewable.getTargetActivity() != null && !viewable.getTargetActivity().isDestroyed()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        View view = LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.dialog_alipay_cash_layout, null);
        dialog = new Dialog(viewable.getTargetActivity(), R.style.TranslucentDialog);
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽度
        lp.width = (int) (DisplayUtils.getScreenWidthPixels(viewable.getTargetActivity()) * 0.8);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        EditText etName = view.findViewById(R.id.et_name);
        EditText etAccount = view.findViewById(R.id.et_account);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        // The close icon dismisses the dialog without calling the callback.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(view1 -> {
            // The name is checked before the account, so when both are empty only the name toast
            // appears.
            if (StringUtil.isBlank(etName.getText().toString().trim())) {
                viewable.showToast("请输入您的名字");
                return;
            }
            if (StringUtil.isBlank(etAccount.getText().toString().trim())) {
                viewable.showToast("请输入您的支付宝账号");
                return;
            }

            // The values are checked after trimming but are passed to the callback untrimmed, so "
            // abc " arrives as " abc ".
            callBack.inputStr(etName.getText().toString(), etAccount.getText().toString());
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Follows the same flow as showAliPayCash with the WeChat layout and toast text.
     */
    public static void showWechatCash(Viewable viewable, WithDrawInfoCallBack callBack) {
        if (viewable.getTargetActivity() != null && !viewable.getTargetActivity().isDestroyed()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        View view = LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.dialog_wechat_cash_layout, null);
        dialog = new Dialog(viewable.getTargetActivity(), R.style.TranslucentDialog);
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽度
        lp.width = (int) (DisplayUtils.getScreenWidthPixels(viewable.getTargetActivity()) * 0.8);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        EditText etAccount = view.findViewById(R.id.et_name);
        EditText etName = view.findViewById(2131362272);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(view1 -> {
            if (StringUtil.isBlank(etName.getText().toString().trim())) {
                viewable.showToast("请输入您的名字");
                return;
            }
            if (StringUtil.isBlank(etAccount.getText().toString().trim())) {
                viewable.showToast("请输入您的微信账号");
                return;
            }

            // Here the name is trimmed before the callback but the account is not, so " abc "
            // arrives as "abc" for the name and unchanged for the account.
            callBack.inputStr(etName.getText().toString().trim(), etAccount.getText().toString());
            dialog.dismiss();
        });
        dialog.show();
    }
}
