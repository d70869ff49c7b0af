/*
 * Binds each view of an OrderDetailsAdapter.ViewHolder row by id from the given source view into
 * the holder's fields, and clears them again in unbind. Every lookup is required: an id missing
 * from the row layout, or a view of another class, makes the constructor throw with the quoted
 * field name. Several fields are named differently from the ids they read, so the mapping below is
 * the place to check which layout view a field really points to.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.picture.R;

public class OrderDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.ViewHolder target;

  /**
   * com.tallafen.picture.R is imported for tv_content only. Every other id is fully qualified to
   * com.tallafen.banmacang.R, so the two R classes must not be swapped.
   */
  public OrderDetailsAdapter$ViewHolder_ViewBinding(OrderDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.tvSingleMoney = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_single_money, "field 'tvSingleMoney'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSingleAllMoney = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_single_all_money, "field 'tvSingleAllMoney'", TextView.class);
    // The edit field reads the row's tv_left view and the delete field reads tv_right, the same
    // ids that OrderAdapter rows use for their two buttons.
    target.tvEidt = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_left, "field 'tvEidt'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_right, "field 'tvDelete'", TextView.class);
    target.ivIsHasGoods = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.iv_is_has_goods, "field 'ivIsHasGoods'", ImageView.class);
    target.tvDemindTime = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_demind_time, "field 'tvDemindTime'", TextView.class);
    target.tvMoneyText = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_money_text, "field 'tvMoneyText'", TextView.class);
    // viewLine needs no type argument because the holder declares it as a plain View.
    target.viewLine = Utils.findRequiredView(source, com.tallafen.banmacang.R.id.view_line, "field 'viewLine'");
    target.tvExpand = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_expand, "field 'tvExpand'", TextView.class);
    // ivExpand and tvInstallFees read the ids iv_down and tv_install_money, not ids that match
    // their field names.
    target.ivExpand = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.iv_down, "field 'ivExpand'", ImageView.class);
    target.tvInstallFees = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_install_money, "field 'tvInstallFees'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws; the target is copied to a local and this.target is nulled before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvContent = null;
    target.tvAttr = null;
    target.tvSingleMoney = null;
    target.tvNum = null;
    target.tvSingleAllMoney = null;
    target.tvEidt = null;
    target.tvDelete = null;
    target.ivIsHasGoods = null;
    target.tvDemindTime = null;
    target.tvMoneyText = null;
    target.viewLine = null;
    target.tvExpand = null;
    target.ivExpand = null;
    target.tvInstallFees = null;
    target.tvStatus = null;
  }
}
