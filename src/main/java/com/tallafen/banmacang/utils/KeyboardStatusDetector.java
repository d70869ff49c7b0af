package com.tallafen.banmacang.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window and reports when the soft keyboard shows or hides. The keyboard
 * counts as shown while more than a quarter of the root view's height is covered.
 */
public class KeyboardStatusDetector {
    private VisibilityListener mVisibilityListener;
    private boolean keyboardVisible = false;

    /**
     * Starts watching the activity's decor view; a change is reported only when the state flips.
     */
    public KeyboardStatusDetector registerActivity(Activity activity) {
        final View view = activity.getWindow().getDecorView();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                int rootHeight = view.getRootView().getHeight();
                int heightDiff = rootHeight - (r.bottom - r.top);
                boolean visible = heightDiff > rootHeight / 4;
                if (visible != keyboardVisible) {
                    keyboardVisible = visible;
                    if (mVisibilityListener != null) {
                        mVisibilityListener.onVisibilityChanged(visible);
                    }
                }
            }
        });
        return this;
    }

    public KeyboardStatusDetector setmVisibilityListener(VisibilityListener listener) {
        mVisibilityListener = listener;
        return this;
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean keyboardVisible);
    }
}
