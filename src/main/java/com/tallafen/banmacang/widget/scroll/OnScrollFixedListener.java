package com.tallafen.banmacang.widget.scroll;

/**
 * Tells when MyScrollView's fixed bar (the content view with id tab_bottom, or tagged "fixed") has
 * scrolled under the top edge, so a pinned copy can be shown in its place.
 */
public interface OnScrollFixedListener {
    /**
     * The bar in the content is visible again: hide the pinned copy.
     */
    void scrollFixedHide();

    /**
     * The bar in the content has reached the top: show the pinned copy.
     */
    void scrollFixedShow();
}
