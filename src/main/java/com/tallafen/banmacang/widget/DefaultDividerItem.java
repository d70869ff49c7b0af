/*
 * Reserves a gap of dividerSize after each qualifying row in getItemOffsets and paints a rectangle
 * into that gap in onDraw. Both methods use hasDivider, so the reserved space and the painted
 * lines match. Any orientation value other than HORIZONTAL_LIST is treated as a vertical list.
 */
package com.tallafen.banmacang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Solid-colour divider between the rows of a RecyclerView.
 */
public class DefaultDividerItem extends RecyclerView.ItemDecoration {

    /**
     * Rows stacked top to bottom: dividers are horizontal lines under the rows.
     */
    public static final int VERTICAL_LIST = 0;
    /**
     * Rows side by side: dividers are vertical lines right of the rows.
     */
    public static final int HORIZONTAL_LIST = 1;

    private final int orientation;
    private final int dividerSize;
    private final boolean isShowLast;
    private final Paint paint;

    /**
     * @param orientation VERTICAL_LIST (0) or HORIZONTAL_LIST (1)
     * @param dividerSize thickness in px
     * @param color       divider colour
     * @param isShowLast  whether the last row gets a divider too
     */
    public DefaultDividerItem(Context context, int orientation, int dividerSize, int color, boolean isShowLast) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        this.isShowLast = isShowLast;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * A row gets a divider unless it is the last adapter item and isShowLast is false. With 5
     * items, positions 0 to 3 always qualify and position 4 qualifies only with isShowLast. Views
     * with no adapter position, such as rows being removed, get no divider.
     */
    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) return false;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        return isShowLast || position < count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == HORIZONTAL_LIST) {
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == HORIZONTAL_LIST) {
                // The line starts just past the row's right margin and adds the row's translation,
                // so it moves with an animating row. It spans the parent's height inside its
                // padding.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + dividerSize, parent.getHeight() - parent.getPaddingBottom(), paint);
            } else {
                // Vertical lists use the same rule: the line sits just below the bottom margin, is
                // shifted by the row's vertical translation and spans the parent's padded width.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerSize, paint);
            }
        }
    }
}
