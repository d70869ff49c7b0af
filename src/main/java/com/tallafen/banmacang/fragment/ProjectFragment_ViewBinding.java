/*
 * Connects ProjectFragment's four view fields to views in the inflated layout, and clears them
 * again on unbind.
 */
package com.tallafen.banmacang.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.widget.refreshload.SpringView;
import com.tallafen.picture.R;

public class ProjectFragment_ViewBinding implements Unbinder {
    private ProjectFragment target;

    public ProjectFragment_ViewBinding(ProjectFragment target, View source) {
        this.target = target;

        // Each lookup is required and type-checked, so a missing id or a view of the wrong class
        // fails here with an error naming the field.
        target.rvList = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.sv = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.sv, "field 'sv'", SpringView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        ProjectFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.sv = null;
        target.llEmpty = null;
        target.tvEmpty = null;
    }
}
