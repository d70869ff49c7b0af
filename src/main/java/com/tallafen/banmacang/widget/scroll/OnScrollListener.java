package com.tallafen.banmacang.widget.scroll;

/**
 * Fades a title bar in while MyScrollView scrolls through its first getViewHeight() dp.
 */
public interface OnScrollListener {
    /**
     * Still inside the fade zone. alpha runs from 0 (at the top) to 1 (at the zone's end).
     */
    void scrollMinHeight(float alpha);

    /**
     * Scrolled past the fade zone.
     */
    void scrollMaxHeight();

    /**
     * Height of the fade zone, in dp.
     */
    int getViewHeight();
}
