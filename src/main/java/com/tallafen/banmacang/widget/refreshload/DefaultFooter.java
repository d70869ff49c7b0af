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
 * Load-more footer for SpringView: a hint text, plus a spinner while loading.
 */
public class DefaultFooter {

    private final Context context;
    private LinearLayout view;
    private ProgressBar progressBar;
    private TextView textView;

    public DefaultFooter(Context context) {
        this.context = context;
    }

    /**
     * Builds the header view on first use; SpringView places it below its content.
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
            textView.setText("上拉加载更多");
            view.addView(textView);
        }
        return view;
    }

    /**
     * Pull distance (px) past which releasing starts loading more.
     */
    int getDragLimitHeight() {
        return (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * While dragging: whether releasing now would load more.
     */
    void onLimitDes(boolean overLimit) {
        progressBar.setVisibility(View.GONE);
        textView.setText(overLimit ? "释放立即加载" : "上拉加载更多");
    }

    void onStartAnim() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText("正在加载...");
    }

    void onFinishAnim() {
        progressBar.setVisibility(View.GONE);
        textView.setText("上拉加载更多");
    }
}
