/*
 * Renders a CustomGoodsMessage inside a TUIKit message bubble and makes it open the matching
 * screen when tapped. onDraw inflates the card into the parent, fills in title, price, image and a
 * type tag, then attaches click and long-click handlers that capture the message data. Type 0 is
 * treated as a goods item and type 2 as an order, the same types ChatLayoutHelper sets when it
 * sends them.
 */
package com.tallafen.banmacang.help;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallafen.banmacang.MyApplication;
import com.tallafen.banmacang.R;
import com.tallafen.banmacang.activity.BjGoodsManagerActivity;
import com.tallafen.banmacang.activity.OrderBJDetailsActivity;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class CustomGoodsTIMUIController {

    private final static  String TAG = "CustomGoodsTIMUIController";

    /**
     * Builds one card per call; with null data the card still appears, with a placeholder title
     * and price, image and tag left unset.
     */
    public static void onDraw(final ICustomMessageViewGroup parent, final CustomGoodsMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info) {
        // 自定义消息 UI
        View view = LayoutInflater.from(MyApplication.instance()).inflate(R.layout.custom_goods_message_layout, null, false);
        // The view is inflated with the application instance and no parent, then attached through
        // the TUIKit view group.
        parent.addMessageContentView(view);
        TextView title = view.findViewById(R.id.tv_im_goods_title);
        TextView price = view.findViewById(R.id.tv_im_goods_price);
        ImageView imageView = view.findViewById(R.id.iv_im_goods_image);
        TextView tag = view.findViewById(R.id.tv_im_goods_tag);
        if (null == data) {
            title.setText("不支持的自定义消息");
        } else {
            title.setText(data.getMessageTitle());
            // Price gets a ¥ prefix, e.g. "99.00" is shown as "¥99.00".
            price.setText("¥"+data.getMessagePrice());
            Glide.with(imageView).load(data.getMessageImageUrl()).into(imageView);

            // Types other than 0 and 2 leave the tag text as it is in the layout.
            switch (data.getMessageType()) {
                case 0:
                    tag.setText("商品");
                    break;
                case 2:
                    tag.setText("订单");
                    break;
            }
        }

        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With null data a tap only logs.
                if (null == data) {
                    Logger.t(TAG).d("Do what?");
                    return;
                }

                switch (data.getMessageType()) {
                    case 0:{
                        Intent intent = new Intent(MyApplication.getContext(), BjGoodsManagerActivity.class);
                        // Started through MyApplication's context with FLAG_ACTIVITY_NEW_TASK,
                        // which Android requires when the starting context is not an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getContext().startActivity(intent);
                        break;
                    }
                    case 2: {
                        // Opens order details with the fixed argument "2" and the order id carried
                        // in messageId.
                        Intent intent = OrderBJDetailsActivity.Companion.intentActivity(MyApplication.getContext(),
                            "2", data.getMessageId());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getContext().startActivity(intent);
                        break;
                    }
                }
            }
        });


        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes the long press to TUIKit's handler with the position and message info.
                // Returning true consumes the press so the click does not also fire.
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onMessageLongClick(v, position, info);
                }
                return true;
            }
        });
    }
}
