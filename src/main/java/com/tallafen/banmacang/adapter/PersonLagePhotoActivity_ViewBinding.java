/*
 * Connects the photo screen's pager and title fields to views in its layout, and clears them again
 * on unbind.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.widget.PhotoViewPager;

public class PersonLagePhotoActivity_ViewBinding implements Unbinder {
    private PersonLagePhotoActivity target;

    public PersonLagePhotoActivity_ViewBinding(PersonLagePhotoActivity target) {
        // With only the activity given, views are looked up under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PersonLagePhotoActivity_ViewBinding(PersonLagePhotoActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from the source view or the view found is not of the
        // requested type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_photo, "field 'mViewPager'", PhotoViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.rxandroid.frame.mymap.R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonLagePhotoActivity target = this.target;
        // A second unbind is rejected with an exception rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tvTitle = null;
    }
}
