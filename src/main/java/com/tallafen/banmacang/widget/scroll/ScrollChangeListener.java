package com.tallafen.banmacang.widget.scroll;

/**
 * Reports a page's vertical scroll offset to its host.
 */
public interface ScrollChangeListener {
    /**
     * @param distance current scroll offset from the top, in pixels
     */
    void onScrollChangeListener(int distance);
}
