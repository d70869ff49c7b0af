/*
 * Finds ivImg, tvMessageTitle and tvContent in a MessageAdapter row and assigns them to the given
 * holder. It keeps the holder so that unbind can later null all three fields. unbind may run at
 * most once per binding: it drops target first and throws IllegalStateException if target is
 * already null.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type. tvContent's id comes
    // from the com.tallafen.picture module.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.tallafen.picture.R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivImg = null;
    target.tvMessageTitle = null;
    target.tvContent = null;
  }
}
