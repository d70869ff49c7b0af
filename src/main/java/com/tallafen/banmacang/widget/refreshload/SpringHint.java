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
 * One end of a SpringView (DefaultHeader, DefaultFooter): a hint text, plus a spinner while it
 * works.
 */
public abstract class SpringHint {

    private final Context context;
    private final String pullText;
    private final String releaseText;
    private final String workingText;
    private LinearLayout view;
    private ProgressBar progressBar;
    private TextView textView;

    SpringHint(Context context, String pullText, String releaseText, String workingText) {
        this.context = context;
        this.pullText = pullText;
        this.releaseText = releaseText;
        this.workingText = workingText;
    }

    /**
     * Builds the view on first use; SpringView places a header above its content and a footer
     * below.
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
            textView.setText(pullText);
            view.addView(textView);
        }
        return view;
    }

    /**
     * Pull distance (px) past which releasing starts the work.
     */
    int getDragLimitHeight() {
        return (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * While dragging: whether releasing now would start the work.
     */
    void onLimitDes(boolean overLimit) {
        progressBar.setVisibility(View.GONE);
        textView.setText(overLimit ? releaseText : pullText);
    }

    void onStartAnim() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText(workingText);
    }

    void onFinishAnim() {
        progressBar.setVisibility(View.GONE);
        textView.setText(pullText);
    }
}
