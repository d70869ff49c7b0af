/*
 * Compares the visible window height on each global layout of the activity's content view with the
 * tallest height seen; the shortfall is taken as the keyboard height.
 */
package com.tallafen.banmacang.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports soft-keyboard changes of an activity's window: shown or hidden, with the keyboard's
 * height in pixels (0 when hidden). Call destroy when the activity goes away.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View mContentView;
    /**
     * Tallest visible height seen; 0 until the first layout.
     */
    private int mOriginHeight;
    /**
     * Last height handled, so repeated layouts at one height report only once.
     */
    private int mPreHeight;
    private KeyBoardListener mKeyBoardListener;

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    public KeyboardChangeListener(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.mKeyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mContentView.getWindowVisibleDisplayFrame(r);
        int currentHeight = r.bottom - r.top;
        // The first layout sets the baseline and a taller one raises it, so keyboardHeight below
        // is never negative.
        if (mOriginHeight == 0) {
            mOriginHeight = currentHeight;
        } else if (currentHeight > mOriginHeight) {
            mOriginHeight = currentHeight;
        }
        if (currentHeight == mPreHeight) {
            return;
        }
        mPreHeight = currentHeight;
        // For example, baseline 1920 and current 1200 give 720, reported as shown; back at 1920
        // gives 0, hidden.
        int keyboardHeight = mOriginHeight - currentHeight;
        if (mKeyBoardListener != null) {
            mKeyBoardListener.onKeyboardChange(keyboardHeight > 0, Math.max(keyboardHeight, 0));
        }
    }

    public void destroy() {
        mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
