/* Stand-in for bga-banner (cn.bingoogolapple.bgabanner), whose served AAR is a support-library build: only the members this app calls. */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager banner with dot indicators. Pages are either given as views, or built one per model
 * (an ImageView, or a view inflated from a layout) and filled by the Adapter. With autoplay on,
 * it moves to the next page every few seconds, wrapping to the first.
 */
public class BGABanner extends FrameLayout {

    private static final long AUTO_PLAY_INTERVAL_MS = 3000;

    /**
     * Fills a page view with its model.
     */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /**
     * Told when a page is clicked.
     */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> views = new ArrayList<>();
    private Adapter adapter;
    private Delegate delegate;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private boolean autoPlayAble = true;

    /**
     * Autoplay keeps running while the user touches or drags a page here; bga-banner stops it on
     * touch down and restarts it on release.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = views.size();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, AUTO_PLAY_INTERVAL_MS);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(8);
        indicatorContainer.setPadding(padding, padding, padding, padding);
        addView(indicatorContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * Whether the pages turn by themselves; takes effect with the next setData.
     */
    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        if (!autoPlayAble) {
            handler.removeCallbacks(autoPlayTask);
        }
    }

    /**
     * The pages are these views, shown as they are.
     */
    public void setData(List<View> views) {
        showPages(views, null);
    }

    /**
     * One ImageView page per model, filled by the Adapter; tips are not shown.
     */
    public void setData(List<? extends Object> models, List<String> tips) {
        List<View> pages = new ArrayList<>();
        int size = models == null ? 0 : models.size();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pages.add(imageView);
        }
        showPages(pages, models);
    }

    /**
     * One page per model, inflated from layoutResId and filled by the Adapter; tips are not shown.
     */
    public void setData(int layoutResId, List<? extends Object> models, List<String> tips) {
        List<View> pages = new ArrayList<>();
        int size = models == null ? 0 : models.size();
        for (int i = 0; i < size; i++) {
            pages.add(LayoutInflater.from(getContext()).inflate(layoutResId, viewPager, false));
        }
        showPages(pages, models);
    }

    @SuppressWarnings("unchecked")
    private void showPages(List<View> pages, List<? extends Object> pageModels) {
        handler.removeCallbacks(autoPlayTask);
        views.clear();
        if (pages != null) {
            views.addAll(pages);
        }
        for (int i = 0; i < views.size(); i++) {
            final View page = views.get(i);
            final Object model = pageModels == null ? null : pageModels.get(i);
            final int position = i;
            if (pageModels != null && adapter != null) {
                adapter.fillBannerItem(this, page, model, position);
            }
            if (pageModels != null) {
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (delegate != null) {
                            delegate.onBannerItemClick(BGABanner.this, page, model, position);
                        }
                    }
                });
            }
        }
        viewPager.setAdapter(new PageAdapter());
        buildIndicators();
        updateIndicators(0);
        if (autoPlayAble && views.size() > 1) {
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(autoPlayTask);
    }

    private void buildIndicators() {
        indicatorContainer.removeAllViews();
        if (views.size() <= 1) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < views.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            indicatorContainer.addView(dot, lp);
        }
    }

    private void updateIndicators(int selected) {
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            indicatorContainer.getChildAt(i).setBackground(shape);
        }
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
