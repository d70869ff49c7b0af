/* Stand-in for Umeng share (com.umeng.socialize), which no registry serves: only the members this app calls. */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share: a drawable resource or an image URL.
 */
public class UMImage {

    private final Context context;
    private final int resId;
    private final String url;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.context = context;
        this.resId = 0;
        this.url = url;
    }
}
