/*
 * Draws a star score that cannot be edited. setStar clamps and stores the value and asks for a
 * redraw. onMeasure sizes the row from the star height, and onDraw paints each star in the empty
 * colour, then paints its filled share again through a clip rectangle. buildStar refills the one
 * shared Path for each star before both paints use it, so it must run just before drawing that
 * star.
 */
package com.tallafen.banmacang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Read-only row of five stars showing a score from 0 to 5; a fractional score fills the last star
 * partly (4.5 shows four and a half stars). Stars are as tall as the view and spaced by a quarter
 * of their size.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float star = 0f;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyPaint.setColor(Color.parseColor("#E2E2E2"));
        fillPaint.setColor(Color.parseColor("#FF8533"));
    }

    /**
     * Score to show, clamped to 0..5.
     */
    public void setStar(float star) {
        // Example: setStar(7) stores 5 and setStar(-1) stores 0.
        this.star = Math.max(0f, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default star height is 14 dp. resolveSize keeps it unless the parent's spec demands an
        // exact size or a smaller limit.
        int defaultSize = (int) (14 * getResources().getDisplayMetrics().density);
        int height = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int starSize = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        // Width fits five stars plus four gaps of a quarter star each, so 6 star sizes in all. At
        // 40 px stars that is 240 px plus the horizontal padding.
        int width = resolveSize((int) (starSize * (STAR_COUNT + (STAR_COUNT - 1) * 0.25f)) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star is a square as tall as the area inside the vertical padding.
        float size = getHeight() - getPaddingTop() - getPaddingBottom();
        if (size <= 0) return;
        float gap = size * 0.25f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left, getPaddingTop(), size);
            canvas.drawPath(starPath, emptyPaint);
            // Share of star i to fill. With a score of 3.5, stars 0 to 2 get 1, star 3 gets 0.5,
            // and star 4 gets 0 and is skipped.
            float fill = Math.max(0f, Math.min(1f, star - i));
            if (fill > 0f) {
                // The clip is saved and restored so it limits only this star's fill and not the
                // stars drawn after it.
                int save = canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    /**
     * Five-pointed star inscribed in the square at (left, top) with the given side.
     */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // Inner points sit at 40% of the outer radius, which sets how thin the arms are.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up at -90 degrees. Even i are tips on
            // the outer radius; odd i are the notches between them.
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
