/*
 * Keeps the compound drawables set in the layout and swaps only the end slot in and out to show or
 * hide the clear icon. Focus changes and text edits both work out whether the icon shows; the
 * hasFocus field lets the text watcher ignore edits made while the field is unfocused. Releasing a
 * touch over the icon empties the field, and the watcher then hides the icon.
 */
package com.tallafen.banmacang.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear button at its right end. The button shows only while the field has focus
 * and holds text; tapping it empties the field. The button is the layout's drawableRight/End, or
 * the system delete icon when none is set.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Held for the life of the view, because setClearIconVisible takes it out of the end slot
     * while it is hidden.
     */
    private Drawable clearDrawable;
    private Drawable startDrawable;
    private Drawable topDrawable;
    private Drawable bottomDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable[] relative = getCompoundDrawablesRelative();
        Drawable[] absolute = getCompoundDrawables();
        // Each slot uses the relative drawable first and falls back to the absolute one, so
        // drawableStart and drawableLeft both work.
        startDrawable = relative[0] != null ? relative[0] : absolute[0];
        topDrawable = relative[1] != null ? relative[1] : absolute[1];
        bottomDrawable = relative[3] != null ? relative[3] : absolute[3];
        clearDrawable = relative[2] != null ? relative[2] : absolute[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_delete);
            // The default icon is a square 1.2 times the text size: 42px text gives a 50px icon.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        } else if (clearDrawable.getBounds().isEmpty()) {
            // setCompoundDrawablesRelative draws with each drawable's current bounds, so empty
            // bounds would leave the icon invisible.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hasFocus) setClearIconVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFocus = focused;
        Editable text = getText();
        setClearIconVisible(focused && text != null && text.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 is non-null only while the icon is shown, so taps on a hidden icon never clear
        // the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // A tap inside the icon's strip at the right edge clears the text.
            int iconLeft = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            // Width 600, right padding 20 and a 50px icon give a strip from x 530 to 580.
            // Returning true stops the base class from handling this release.
            if (event.getX() >= iconLeft && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        setCompoundDrawablesRelative(startDrawable, topDrawable, visible ? clearDrawable : null, bottomDrawable);
    }
}
