/*
 * Shows toasts in the middle of the screen. The short and long variants share one builder that
 * differs only in duration, while showImgCenter builds its own view of an icon above white text on
 * a rounded, translucent black card. A null context shows nothing in every path.
 */
package com.tallafen.banmacang.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts shown in the middle of the screen.
 */
public class ToastUtils {

    public static void showCenter(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongCenter(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        // A null context returns quietly instead of throwing, so callers whose screen may already
        // be gone can still call it.
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        // Zero offsets with CENTER place the toast in the exact middle instead of the platform's
        // default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * A centred toast with an icon above the text, on a rounded dark background.
     */
    public static void showImgCenter(Context context, String msg, int imgRes) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        // 20dp is converted to pixels once and used for all four sides of the padding.
        int padding = DisplayUtils.dp2px(appContext, 20f);

        LinearLayout layout = new LinearLayout(appContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // The colour is ARGB: an alpha of 0xCC makes the black about 80% opaque.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(DisplayUtils.dp2px(appContext, 8f));
        layout.setBackground(background);

        ImageView imageView = new ImageView(appContext);
        imageView.setImageResource(imgRes);
        layout.addView(imageView);

        TextView textView = new TextView(appContext);
        textView.setText(msg);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 10dp top margin is the gap between the icon and the text.
        textParams.topMargin = DisplayUtils.dp2px(appContext, 10f);
        layout.addView(textView, textParams);

        // Here the toast is built with new Toast plus setView, because makeText would supply its
        // own view. The duration is therefore set by hand.
        Toast toast = new Toast(appContext);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
