/* Stand-in for Umeng share (com.umeng.socialize), which no registry serves: only the members this app calls. */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Platform clients report back through the activity result; no share is ever started here, so
     * there is nothing to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
