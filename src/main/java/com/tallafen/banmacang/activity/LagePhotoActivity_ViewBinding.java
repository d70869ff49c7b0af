/*
 * Binds LagePhotoActivity's photo pager and title text by id in the given root; the title id comes
 * from the com.rxandroid.frame.mymap resource class rather than the app's own. The one-argument
 * constructor uses the window's decor view, and unbind nulls both fields.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.widget.PhotoViewPager;

public class LagePhotoActivity_ViewBinding implements Unbinder {
  private LagePhotoActivity target;

  public LagePhotoActivity_ViewBinding(LagePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LagePhotoActivity_ViewBinding(LagePhotoActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_photo, "field 'mViewPager'", PhotoViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.rxandroid.frame.mymap.R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LagePhotoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvTitle = null;
  }
}
