/*
 * Gives SpringHint the pull, release and working texts shown at the top of a SpringView.
 */
package com.tallafen.banmacang.widget.refreshload;

import android.content.Context;

/**
 * Pull-to-refresh header for SpringView.
 */
public class DefaultHeader extends SpringHint {

    public DefaultHeader(Context context) {
        super(context, "下拉刷新", "释放立即刷新", "正在刷新...");
    }
}
