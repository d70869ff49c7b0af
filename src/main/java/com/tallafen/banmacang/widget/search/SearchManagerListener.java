package com.tallafen.banmacang.widget.search;

/**
 * Receives the keyword of a search started from SearchManagerActivity: typed in the box, tapped in
 * the history tags or tapped in the hot tags.
 */
public interface SearchManagerListener {
    void onEditSearch(String text);

    void onHistorySearch(String text);

    void onHotSearch(String text);
}
