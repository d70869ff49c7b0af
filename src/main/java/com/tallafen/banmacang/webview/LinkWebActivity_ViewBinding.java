/*
 * Assigns LinkWebActivity's two view fields from the layout by id and clears them again on unbind.
 * The one-argument constructor searches the window's decor view. findRequiredViewAsType throws if
 * a view is missing or has the wrong type. unbind may run only once.
 */
package com.tallafen.banmacang.webview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class LinkWebActivity_ViewBinding implements Unbinder {
    private LinkWebActivity target;

    public LinkWebActivity_ViewBinding(LinkWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LinkWebActivity_ViewBinding(LinkWebActivity target, View source) {
        this.target = target;

        target.webView    = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ProgressWebView.class);
        target.yuyueBtn= Utils.findRequiredViewAsType(source,R.id.home_yuyue_image_btn,"field 'yuyueBtn'",ImageView.class);
    }

    @Override
    public void unbind() {
        LinkWebActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webView    = null;
        target.yuyueBtn=null;
    }
}
