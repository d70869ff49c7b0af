/*
 * Looks up the four views of CollectMaterialFragment by id in the source view and assigns them to
 * its fields; unbind sets them back to null. unbind also clears target first, so calling it a
 * second time throws IllegalStateException.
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

public class CollectMaterialFragment_ViewBinding implements Unbinder {
  private CollectMaterialFragment target;

  public CollectMaterialFragment_ViewBinding(CollectMaterialFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type, and the quoted string names the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.sv = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.sv, "field 'sv'", SpringView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectMaterialFragment target = this.target;
    // target being null means unbind has already run, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.sv = null;
    target.llEmpty = null;
    target.tvEmpty = null;
  }
}
