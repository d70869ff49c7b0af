/*
 * Draws a column of index letters and turns touches on it into list jumps. setmSourceDatas stores
 * the rows and, in real-index mode, rebuilds the letter list from their tags. onDraw splits the
 * height evenly among the letters. onTouchEvent maps the finger's y to a letter and highlights it
 * through pressI; onIndexPressed then shows it in the hint view and scrolls the layout manager to
 * the first row with that tag. DataHelper is a separate sorter callers can use to order rows
 * before handing them in.
 */
package com.tallafen.banmacang.widget.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Vertical A-Z letter bar beside a sorted list. Touching a letter scrolls the list (through the
 * LinearLayoutManager given in setmLayoutManager) to the first row with that index tag and shows
 * the letter in the hint TextView while the finger is down. The letter at pressI is highlighted.
 */
public class IndexBar extends View {

    /**
     * This order is the top-to-bottom drawing order when real-index mode is off.
     */
    private static final String[] DEFAULT_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Index of the highlighted letter in the shown letters; -1 highlights none.
     */
    public int pressI = -1;

    /**
     * A mutable copy of the defaults, so real-index mode can clear and refill it.
     */
    private final List<String> indexDatas = new ArrayList<>(Arrays.asList(DEFAULT_INDEX));
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private boolean isNeedRealIndex = false;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private final DataHelper dataHelper = new DataHelper();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor = Color.parseColor("#666666");
    private final int pressColor = Color.parseColor("#FF8533");

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text size is 12 sp. Centre alignment lets onDraw pass the column's middle as x.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sorts rows for the bar: by pinyin, with rows tagged "#" last.
     */
    public static class DataHelper {
        public void sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
            if (datas == null || datas.isEmpty()) return;
            Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
                @Override
                public int compare(BaseIndexPinyinBean o1, BaseIndexPinyinBean o2) {
                    // Rows tagged "#" sort after all others whatever their pinyin; within each
                    // group, pinyin decides.
                    boolean other1 = "#".equals(o1.getBaseIndexTag());
                    boolean other2 = "#".equals(o2.getBaseIndexTag());
                    if (other1 != other2) return other1 ? 1 : -1;
                    // A null pinyin compares as an empty string, so such rows come first within
                    // their group.
                    String p1 = o1.getBaseIndexPinyin() == null ? "" : o1.getBaseIndexPinyin();
                    String p2 = o2.getBaseIndexPinyin() == null ? "" : o2.getBaseIndexPinyin();
                    return p1.compareTo(p2);
                }
            });
        }
    }

    public DataHelper getDataHelper() {
        return dataHelper;
    }

    /**
     * true: show only the letters the source rows use (set before setmSourceDatas); false: A-Z
     * and #.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        mPressedShowTextView = pressedShowTextView;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /**
     * Rows in list order (already sorted), used to find where a letter starts.
     */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        // Letters keep the order in which tags first appear in the rows, skipping null tags and
        // duplicates. If the rows were sorted with DataHelper, "#" ends up last.
        if (isNeedRealIndex && sourceDatas != null) {
            indexDatas.clear();
            for (BaseIndexPinyinBean bean : sourceDatas) {
                String tag = bean.getBaseIndexTag();
                if (tag != null && !indexDatas.contains(tag)) indexDatas.add(tag);
            }
        }
        requestLayout();
        return this;
    }

    private float letterHeight() {
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: 540 px of height inside the padding over the 27 default letters gives 20 px per
        // letter.
        return indexDatas.isEmpty() ? 0 : available / (float) indexDatas.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = letterHeight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres each letter in its slot. The glyph spans from baseline+top to baseline+bottom,
        // so the baseline sits at half the slot minus half of (top+bottom). FontMetrics top is
        // negative, so this lands below the slot's middle.
        float baselineShift = (itemHeight - metrics.bottom - metrics.top) / 2f;
        for (int i = 0; i < indexDatas.size(); i++) {
            paint.setColor(i == pressI ? pressColor : normalColor);
            canvas.drawText(indexDatas.get(i), getWidth() / 2f, getPaddingTop() + itemHeight * i + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = letterHeight();
                // Before layout, or with no letters, there is no slot to hit, but the gesture is
                // still consumed.
                if (itemHeight <= 0) return true;
                // Example: with 20 px slots and no top padding, y = 65 gives index 3. The clamp
                // keeps a finger above or below the bar on the first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(indexDatas.size() - 1, index));
                // Moves within the same letter do nothing. A new ACTION_DOWN always fires again,
                // even on the letter already highlighted.
                if (index != pressI || event.getAction() == MotionEvent.ACTION_DOWN) {
                    pressI = index;
                    onIndexPressed(indexDatas.get(index));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // Up, cancel and any other action hide the hint. pressI is left as it is, so the last
            // letter stays highlighted.
            default:
                if (mPressedShowTextView != null) mPressedShowTextView.setVisibility(View.GONE);
                return true;
        }
    }

    private void onIndexPressed(String letter) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(letter);
        }
        // The hint still shows when no list is attached; only the scroll is skipped.
        if (mLayoutManager == null || mSourceDatas == null) return;
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (letter.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                // Offset 0 puts the first matching row at the top. A letter no row carries scrolls
                // nowhere.
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
