/*
 * Binds GuideActivity's banner and its overlay text view by id from the given root, which the
 * one-argument constructor takes from the window's decor view; unbind nulls both fields.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.tallafen.banmacang.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either view is absent or of another type.
    target.newGuideBannerView = Utils.findRequiredViewAsType(source, R.id.new_guide_banner_view, "field 'newGuideBannerView'", BGABanner.class);
    target.newGuideBannerImageView = Utils.findRequiredViewAsType(source, R.id.new_guide_banner_imageView, "field 'newGuideBannerImageView'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call, since target is cleared before the fields are.
   */
  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newGuideBannerView = null;
    target.newGuideBannerImageView = null;
  }
}
