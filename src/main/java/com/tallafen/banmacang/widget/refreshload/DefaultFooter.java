/*
 * Gives SpringHint the pull, release and working texts shown at the bottom of a SpringView.
 */
package com.tallafen.banmacang.widget.refreshload;

import android.content.Context;

/**
 * Load-more footer for SpringView.
 */
public class DefaultFooter extends SpringHint {

    public DefaultFooter(Context context) {
        super(context, "上拉加载更多", "释放立即加载", "正在加载...");
    }
}
