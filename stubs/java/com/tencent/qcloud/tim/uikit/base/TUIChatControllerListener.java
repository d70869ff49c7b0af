/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.base;

import android.view.ViewGroup;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * Lets the app take over messages of its own types: turn an IM message into item data, create
 * and fill the view holder for it, and add input actions. Returning null / false leaves an item
 * to the next controller or to the kit.
 */
public interface TUIChatControllerListener {

    IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage);

    IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType);

    boolean bindCommonViewHolder(IBaseViewHolder baseViewHolder, IBaseInfo baseInfo, int position);

    List<IBaseAction> onRegisterMoreActions();
}
