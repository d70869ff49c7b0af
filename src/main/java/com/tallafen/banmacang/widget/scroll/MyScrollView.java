package com.tallafen.banmacang.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.tallafen.banmacang.R;

/**
 * NestedScrollView that reports two things while it scrolls, without taking the
 * OnScrollChangeListener slot that callers use themselves:
 * <ul>
 * <li>OnScrollListener: progress through a fade zone at the top (title bar fading in);</li>
 * <li>OnScrollFixedListener: whether the content's fixed bar has reached the top edge. The fixed
 * bar is the descendant with id tab_bottom, or else the one with android:tag="fixed".</li>
 * </ul>
 */
public class MyScrollView extends NestedScrollView {

    private OnScrollListener onScrollListener;
    private OnScrollFixedListener onScrollFixedListener;
    /**
     * Last state sent to onScrollFixedListener; the pinned copy starts hidden.
     */
    private boolean isFixedShow = false;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setOnScrollFixedListener(OnScrollFixedListener onScrollFixedListener) {
        this.onScrollFixedListener = onScrollFixedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // The zone height is given in dp, e.g. 65 dp is 195 px at density 3.
            float zone = onScrollListener.getViewHeight() * getResources().getDisplayMetrics().density;
            if (zone > 0 && t < zone) {
                onScrollListener.scrollMinHeight(Math.max(0f, t / zone));
            } else {
                onScrollListener.scrollMaxHeight();
            }
        }
        if (onScrollFixedListener != null) {
            View fixedView = findFixedView();
            if (fixedView != null) {
                boolean show = t >= topInContent(fixedView);
                // Only crossings are reported, not every scroll step.
                if (show != isFixedShow) {
                    isFixedShow = show;
                    if (show) {
                        onScrollFixedListener.scrollFixedShow();
                    } else {
                        onScrollFixedListener.scrollFixedHide();
                    }
                }
            }
        }
    }

    private View findFixedView() {
        View view = findViewById(R.id.tab_bottom);
        if (view == null) {
            view = findViewWithTag("fixed");
        }
        return view;
    }

    /**
     * Top of the view measured from the top of this scroll view's content.
     */
    private int topInContent(View view) {
        int top = 0;
        View current = view;
        while (current != null && current != this) {
            top += current.getTop();
            if (!(current.getParent() instanceof View)) break;
            current = (View) current.getParent();
        }
        return top;
    }
}
