/*
 * Caps how tall this RecyclerView may be. The constructor works out the cap once, from
 * android:maxHeight or else from the screen height. onMeasure then turns any larger or unbounded
 * height request into an AT_MOST request at that cap before normal measuring.
 */
package com.tallafen.banmacang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that wraps its rows but never grows taller than a maximum: android:maxHeight from
 * the layout, or else 60% of the screen height. Used in bottom dialogs.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only android:maxHeight is requested, so index 0 is that attribute, and a missing value
        // reads as 0.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        maxHeight = array.getDimensionPixelSize(0, 0);
        array.recycle();
        if (maxHeight <= 0) {
            maxHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = MeasureSpec.getSize(heightSpec);
        int mode = MeasureSpec.getMode(heightSpec);
        // Example: with a 1920 px screen and no attribute, the cap is 1152 px. An EXACTLY 1500
        // spec becomes AT_MOST 1152, while AT_MOST 800 passes through unchanged.
        if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
