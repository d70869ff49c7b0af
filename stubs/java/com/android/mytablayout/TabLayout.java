/* Stand-in for the tab-strip library module com.android.mytablayout, which is absent from the repo: only the members this app calls. */
package com.android.mytablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs with an indicator under the selected one; the row scrolls sideways when the
 * tabs do not fit and shares out the width when they do. Selecting a tab (by tap, Tab.select() or
 * a linked ViewPager) tells the OnTabSelectedListeners. The layout attributes tabTextColor,
 * tabSelectedTextColor, tabIndicatorColor and tabIndicatorHeight are honoured when the app's
 * resources declare them.
 */
public class TabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * One tab: its text and place in the row.
     */
    public static class Tab {

        private TabLayout parent;
        private TextView view;
        private CharSequence text;
        private int position = -1;

        Tab() {
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            if (view != null) {
                view.setText(text);
            }
            return this;
        }

        /** The tab's index in its TabLayout, or -1 while it is not added. */
        public int getPosition() {
            return position;
        }

        /** Makes this the selected tab of its TabLayout. */
        public void select() {
            if (parent != null) {
                parent.selectTab(this);
            }
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final TabStrip strip;
    private Tab selectedTab;

    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF333333;
    private int indicatorColor;
    private int indicatorHeight;

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            Tab tab = getTabAt(position);
            if (tab != null && tab != selectedTab) {
                selectTab(tab);
            }
        }
    };
    private final DataSetObserver pagerObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }

        @Override
        public void onInvalidated() {
            populateFromPagerAdapter();
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        indicatorHeight = dp(2);
        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        indicatorColor = theme.getColor(0, 0xFFFF6A00);
        theme.recycle();
        if (attrs != null) {
            textColor = readColor(context, attrs, "tabTextColor", textColor);
            selectedTextColor = readColor(context, attrs, "tabSelectedTextColor", selectedTextColor);
            indicatorColor = readColor(context, attrs, "tabIndicatorColor", indicatorColor);
            int heightAttr = attrId(context, "tabIndicatorHeight");
            if (heightAttr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{heightAttr});
                indicatorHeight = a.getDimensionPixelSize(0, indicatorHeight);
                a.recycle();
            }
        }
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    private static int readColor(Context context, AttributeSet attrs, String name, int defValue) {
        int id = attrId(context, name);
        if (id == 0) {
            return defValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int color = a.getColor(0, defValue);
        a.recycle();
        return color;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        return tab;
    }

    /**
     * Adds tab at the end; the first tab added becomes the selected one.
     */
    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    private void addTab(final Tab tab, boolean select) {
        tab.parent = this;
        tab.position = tabs.size();
        tabs.add(tab);
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setText(tab.text);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab);
            }
        });
        tab.view = view;
        strip.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        updateTabViews();
        if (select) {
            selectTab(tab);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    /**
     * Removes every tab; no listener is told.
     */
    public void removeAllTabs() {
        for (Tab tab : tabs) {
            tab.position = -1;
            tab.view = null;
        }
        tabs.clear();
        strip.removeAllViews();
        selectedTab = null;
    }

    /**
     * Shows one tab per page of viewPager's adapter, titled with the page title, and keeps the
     * selected tab and the current page the same.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager == null) {
            setPagerAdapter(null);
            return;
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                if (TabLayout.this.viewPager == pager) {
                    setPagerAdapter(newAdapter);
                }
            }
        });
        setPagerAdapter(viewPager.getAdapter());
    }

    private void setPagerAdapter(PagerAdapter adapter) {
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(pagerObserver);
        }
        pagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(pagerObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)), false);
        }
        if (viewPager != null && !tabs.isEmpty()) {
            selectTab(getTabAt(Math.min(viewPager.getCurrentItem(), tabs.size() - 1)));
        }
    }

    void selectTab(Tab tab) {
        if (tab == null || tab.parent != this || tab.position < 0) {
            return;
        }
        if (tab == selectedTab) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab old = selectedTab;
        selectedTab = tab;
        updateTabViews();
        if (tab.view != null) {
            final View view = tab.view;
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(Math.max(0, view.getLeft() - (getWidth() - view.getWidth()) / 2), 0);
                }
            });
        }
        if (viewPager != null && viewPager.getCurrentItem() != tab.position
                && pagerAdapter != null && tab.position < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(tab.position);
        }
        if (old != null) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabUnselected(old);
            }
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab);
        }
    }

    private void updateTabViews() {
        for (Tab tab : tabs) {
            if (tab.view != null) {
                boolean selected = tab == selectedTab;
                tab.view.setSelected(selected);
                tab.view.setTextColor(selected ? selectedTextColor : textColor);
            }
        }
        strip.invalidate();
    }

    /**
     * Holds the tab views and draws the indicator under the selected one.
     */
    private class TabStrip extends LinearLayout {

        private final Paint indicatorPaint = new Paint();

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (selectedTab == null || selectedTab.view == null || indicatorHeight <= 0) {
                return;
            }
            View view = selectedTab.view;
            indicatorPaint.setColor(indicatorColor);
            canvas.drawRect(view.getLeft(), getHeight() - indicatorHeight, view.getRight(), getHeight(), indicatorPaint);
        }
    }
}
