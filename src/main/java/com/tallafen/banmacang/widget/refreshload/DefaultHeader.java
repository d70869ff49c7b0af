package com.tallafen.banmacang.widget.refreshload;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Pull-to-refresh header for SpringView: a hint text, plus a spinner while refreshing.
 */
public class DefaultHeader {

    private final Context context;
    private LinearLayout view;
    private ProgressBar progressBar;
    private TextView textView;

    public DefaultHeader(Context context) {
        this.context = context;
    }

    /**
     * Builds the header view on first use; SpringView places it above its content.
     */
    View getView(ViewGroup parent) {
        if (view == null) {
            float density = context.getResources().getDisplayMetrics().density;
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.HORIZONTAL);
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (60 * density)));
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progressBar.setVisibility(View.GONE);
            LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams((int) (20 * density), (int) (20 * density));
            barParams.rightMargin = (int) (8 * density);
            view.addView(progressBar, barParams);
            textView = new TextView(context);
            textView.setTextSize(13);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setText("下拉刷新");
            view.addView(textView);
        }
        return view;
    }

    /**
     * Pull distance (px) past which releasing starts a refresh.
     */
    int getDragLimitHeight() {
        return (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * While dragging: whether releasing now would refresh.
     */
    void onLimitDes(boolean overLimit) {
        progressBar.setVisibility(View.GONE);
        textView.setText(overLimit ? "释放立即刷新" : "下拉刷新");
    }

    void onStartAnim() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText("正在刷新...");
    }

    void onFinishAnim() {
        progressBar.setVisibility(View.GONE);
        textView.setText("下拉刷新");
    }
}
