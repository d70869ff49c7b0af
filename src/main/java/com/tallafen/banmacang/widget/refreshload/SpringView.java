package com.tallafen.banmacang.widget.refreshload;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container around one content view (its child in the layout). Pulling the
 * content down past the header's limit and letting go calls OnFreshListener.onRefresh(); pulling
 * it up past the footer's limit calls onLoadmore(). The header or footer stays open until
 * onFinishFreshAndLoad().
 * <p>
 * A side can be pulled only when a header (top) or footer (bottom) is set, and only when the
 * content cannot scroll further that way. Give decides which sides call the listener; a pulled
 * side without a callback just springs back.
 */
public class SpringView extends FrameLayout {

    /**
     * FOLLOW: header and footer move with the content. OVERLAP: they stay put behind the content,
     * which slides away to reveal them.
     */
    public enum Type {OVERLAP, FOLLOW}

    /**
     * Sides that call the listener.
     */
    public enum Give {BOTH, TOP, BOTTOM, NONE}

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private Type type = Type.FOLLOW;
    private Give give = Give.BOTH;
    private OnFreshListener listener;
    private DefaultHeader header;
    private DefaultFooter footer;
    private View headerView;
    private View footerView;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastY;
    private boolean isDragging = false;
    /**
     * Direction of the current drag: true pulls the content down (header side).
     */
    private boolean isDragDown = false;
    private int state = STATE_IDLE;
    /**
     * Current vertical displacement of the content, in px; positive is down.
     */
    private float offset = 0;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Type getType() {
        return type;
    }

    /**
     * null is taken as FOLLOW.
     */
    public void setType(Type type) {
        this.type = type;
        requestLayout();
    }

    public Give getGive() {
        return give;
    }

    public void setGive(Give give) {
        this.give = give;
    }

    public OnFreshListener getListener() {
        return listener;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public DefaultHeader getHeader() {
        return header;
    }

    public void setHeader(DefaultHeader header) {
        if (headerView != null) removeView(headerView);
        this.header = header;
        headerView = header == null ? null : header.getView(this);
        if (headerView != null) {
            // Index 0 draws it first, so the content covers it in OVERLAP mode.
            addView(headerView, 0);
        }
    }

    public DefaultFooter getFooter() {
        return footer;
    }

    public void setFooter(DefaultFooter footer) {
        if (footerView != null) removeView(footerView);
        this.footer = footer;
        footerView = footer == null ? null : footer.getView(this);
        if (footerView != null) {
            addView(footerView, 0);
        }
    }

    /**
     * Closes an open header or footer and makes the view ready for the next pull. Safe to call at
     * any time, also when nothing is refreshing.
     */
    public void onFinishFreshAndLoad() {
        if (isDragging) return;
        if (state == STATE_REFRESHING && header != null) header.onFinishAnim();
        if (state == STATE_LOADING && footer != null) footer.onFinishAnim();
        state = STATE_IDLE;
        animateTo(0);
    }

    private boolean isFollow() {
        return type != Type.OVERLAP;
    }

    /**
     * The content is the first child that is neither the header nor the footer.
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) return child;
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (headerView != null) {
            int h = headerView.getMeasuredHeight();
            if (isFollow()) {
                headerView.layout(0, -h, width, 0);
            } else {
                headerView.layout(0, 0, width, h);
            }
        }
        if (footerView != null) {
            int h = footerView.getMeasuredHeight();
            if (isFollow()) {
                footerView.layout(0, height, width, height + h);
            } else {
                footerView.layout(0, height - h, width, height);
            }
        }
        applyOffset();
    }

    private void setOffset(float offset) {
        this.offset = offset;
        applyOffset();
    }

    private void applyOffset() {
        View content = getContentView();
        if (content != null) content.setTranslationY(offset);
        float follow = isFollow() ? offset : 0;
        if (headerView != null) headerView.setTranslationY(follow);
        if (footerView != null) footerView.setTranslationY(follow);
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        if (offset == target) return;
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Whether the view, or any non-scrolling container's descendant, can still scroll that way
     * (direction &lt; 0 is up).
     */
    private boolean canChildScroll(View view, int direction) {
        if (view == null || view.getVisibility() != View.VISIBLE) return false;
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            return view.canScrollVertically(direction);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canChildScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    /**
     * Starts a drag when the move is mostly vertical, past the touch slop, toward a side that has a
     * header/footer and where the content is already at its end.
     */
    private boolean checkStartDrag(float x, float y) {
        if (state != STATE_IDLE) return false;
        float dy = y - downY;
        float dx = x - downX;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) return false;
        View content = getContentView();
        if (dy > 0 && header != null && !canChildScroll(content, -1)) {
            isDragDown = true;
        } else if (dy < 0 && footer != null && !canChildScroll(content, 1)) {
            isDragDown = false;
        } else {
            return false;
        }
        isDragging = true;
        lastY = y;
        if (animator != null) animator.cancel();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging) checkStartDrag(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
        }
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                // Taking the gesture is only worth it when something can be pulled.
                return header != null || footer != null;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging && !checkStartDrag(ev.getX(), ev.getY())) return true;
                // Half the finger movement, so the pull feels elastic.
                float next = offset + (ev.getY() - lastY) / 2f;
                lastY = ev.getY();
                next = isDragDown ? Math.max(0, next) : Math.min(0, next);
                setOffset(next);
                if (isDragDown) {
                    header.onLimitDes(offset >= header.getDragLimitHeight());
                } else {
                    footer.onLimitDes(-offset >= footer.getDragLimitHeight());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void release() {
        if (isDragDown) {
            boolean callTop = give == Give.BOTH || give == Give.TOP;
            if (offset >= header.getDragLimitHeight() && callTop && listener != null) {
                state = STATE_REFRESHING;
                header.onStartAnim();
                animateTo(header.getDragLimitHeight());
                listener.onRefresh();
            } else {
                header.onFinishAnim();
                animateTo(0);
            }
        } else {
            boolean callBottom = give == Give.BOTH || give == Give.BOTTOM;
            if (-offset >= footer.getDragLimitHeight() && callBottom && listener != null) {
                state = STATE_LOADING;
                footer.onStartAnim();
                animateTo(-footer.getDragLimitHeight());
                listener.onLoadmore();
            } else {
                footer.onFinishAnim();
                animateTo(0);
            }
        }
    }
}
