/*
 * Fills the four view fields of a project-details row holder from its item view, and nulls them on
 * unbind. A second unbind throws.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.tallafen.banmacang.R;

public class ProjectDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProjectDetailsAdapter.ViewHolder target;

    public ProjectDetailsAdapter$ViewHolder_ViewBinding(ProjectDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        // The banner is looked up by a raw numeric id rather than a resource constant. The same
        // number appears in the holder's @BindView, so the two must change together.
        target.ivImg = Utils.findRequiredViewAsType(source, 2131362701, "field 'ivImg'", BGABanner.class);
        // Each lookup throws if its view is absent or has a different type, so the row layout must
        // contain all four views.
        target.ivEnter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'ivEnter'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMaterialList = Utils.findRequiredViewAsType(source, R.id.tv_material_list, "field 'tvMaterialList'", TextView.class);
    }

    @Override
    public void unbind() {
        ProjectDetailsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.ivEnter = null;
        target.tvName = null;
        target.tvMaterialList = null;
    }
}
