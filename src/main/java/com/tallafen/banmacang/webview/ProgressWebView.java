/*
 * Wraps the X5 WebView with a 3dp horizontal progress bar, added as a child across its top. The
 * constructor installs a WebChromeClient whose progress callback moves the bar and hides it at
 * 100. Nothing here shows the bar again after a load completes, so callers use
 * setProgressBarVisble to bring it back.
 */
package com.tallafen.banmacang.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * An X5 WebView with a thin horizontal progress bar across its top. The bar follows the page's load
 * progress; the page's WebViewClient shows and hides it with setProgressBarVisble.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // 3dp converted to pixels and rounded: density 2.75 gives 3 * 2.75 + 0.5 = 8.75, which the
        // cast cuts to 8.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
        addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }
                // The super call still runs, so the base client's own progress handling is kept.
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public void setProgressBarVisble(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
