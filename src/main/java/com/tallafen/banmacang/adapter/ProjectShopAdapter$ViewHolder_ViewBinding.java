/*
 * Looks up the five views of a project list row for its holder and clears them on unbind, refusing
 * a second unbind.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class ProjectShopAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProjectShopAdapter.ViewHolder target;

    public ProjectShopAdapter$ViewHolder_ViewBinding(ProjectShopAdapter.ViewHolder target, View source) {
        this.target = target;

        // The field tvProjectCoTitle is bound to the tv_project_title view. Any missing or wrongly
        // typed view throws here, so the row layout must contain all five ids.
        target.tvProjectCoTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectCoTitle'", TextView.class);
        target.tvProjectComment = Utils.findRequiredViewAsType(source, R.id.tv_project_comment, "field 'tvProjectComment'", TextView.class);
        target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_project_item_img, "field 'ivImg'", ImageView.class);
        target.ivVr = Utils.findRequiredViewAsType(source, R.id.iv_vr_enter, "field 'ivVr'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProjectShopAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call hits the exception above.
        this.target = null;

        target.tvProjectCoTitle = null;
        target.tvProjectComment = null;
        target.tvUse = null;
        target.ivImg = null;
        target.ivVr = null;
    }
}
