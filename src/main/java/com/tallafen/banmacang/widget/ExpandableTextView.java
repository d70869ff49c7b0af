package com.tallafen.banmacang.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallafen.banmacang.R;

/**
 * Text block that shows at most three lines until its toggle is tapped. The text view is the child
 * with id expandable_text (created when the layout has none); the toggle is the other child, or a
 * "全部"/"收起" label created in code. The toggle shows only when the text is longer than three
 * lines.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int MAX_COLLAPSED_LINES = 3;

    public interface OnExpandStateChangeListener {
        /**
         * @param textView   the text view
         * @param isExpanded whether the full text is now shown
         * @param toggleView the expand/collapse toggle
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded, View toggleView);
    }

    private TextView textView;
    private View toggleView;
    private boolean isCollapsed = true;
    /**
     * Set when the text changes, so the next measure decides again whether a toggle is needed.
     */
    private boolean isRelayout = true;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        if (textView != null) return;
        View text = findViewById(R.id.expandable_text);
        if (text instanceof TextView) {
            textView = (TextView) text;
        } else {
            textView = new TextView(getContext());
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setTextSize(14);
            addView(textView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != textView) {
                toggleView = getChildAt(i);
                break;
            }
        }
        if (toggleView == null) {
            TextView toggle = new TextView(getContext());
            toggle.setTextColor(Color.parseColor("#4A90FF"));
            toggle.setTextSize(14);
            toggle.setText("全部");
            toggleView = toggle;
            addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isCollapsed = !isCollapsed;
                textView.setMaxLines(isCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
                if (toggleView instanceof TextView) {
                    ((TextView) toggleView).setText(isCollapsed ? "全部" : "收起");
                }
                if (listener != null) {
                    listener.onExpandStateChanged(textView, !isCollapsed, toggleView);
                }
            }
        });
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the text collapsed (a recycled row starts collapsed again).
     */
    public void setText(CharSequence text) {
        findViews();
        isRelayout = true;
        isCollapsed = true;
        textView.setText(text);
        if (toggleView instanceof TextView) ((TextView) toggleView).setText("全部");
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isRelayout || textView == null || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        isRelayout = false;
        // Measure the full text first to learn how many lines it takes.
        toggleView.setVisibility(GONE);
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (textView.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (isCollapsed) {
            textView.setMaxLines(MAX_COLLAPSED_LINES);
        }
        toggleView.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
