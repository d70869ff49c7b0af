package com.tallafen.banmacang.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView scroll listener that reports only downward scrolls (the list content moving up,
 * dy > 0) through onScrolledDown.
 */
public class OnVerticalScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            onScrolledDown();
        }
    }

    public void onScrolledDown() {
    }
}
