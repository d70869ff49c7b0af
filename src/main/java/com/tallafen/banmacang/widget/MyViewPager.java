package com.tallafen.banmacang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager inside a scroll view whose height follows the current page. Each page's fragment
 * registers its root view with setObjectForPosition; resetHeight(position) then sizes the pager to
 * that page. Swiping can be switched off with setScrollble(false).
 */
public class MyViewPager extends ViewPager {

    private final Map<Integer, View> pageViews = new HashMap<>();
    private int currentHeightPosition = 0;
    private boolean isScrollble = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
        // The page on show gets its height as soon as its view is known.
        if (position == currentHeightPosition) requestLayout();
    }

    /**
     * Sizes the pager to the page at position and lays it out again.
     */
    public void resetHeight(int position) {
        currentHeightPosition = position;
        requestLayout();
    }

    public void setScrollble(boolean scrollble) {
        isScrollble = scrollble;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(currentHeightPosition);
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = page.getMeasuredHeight();
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScrollble && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScrollble && super.onInterceptTouchEvent(ev);
    }
}
