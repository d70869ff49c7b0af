/*
 * Binds the four splash-screen views into a SplashActivity by id and nulls them again in unbind(),
 * which may run only once. No listeners are attached here.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches from the window's decor view, so the ids must exist in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.ivSplashLogo = Utils.findRequiredViewAsType(source, R.id.iv_splash_logo, "field 'ivSplashLogo'", ImageView.class);
    target.tvSpText = Utils.findRequiredViewAsType(source, R.id.tv_sp_text, "field 'tvSpText'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Guards against a second unbind() after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSplash = null;
    target.tvSkip = null;
    target.ivSplashLogo = null;
    target.tvSpText = null;
  }
}
