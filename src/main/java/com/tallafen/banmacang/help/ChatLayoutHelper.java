/*
 * Styles a TUIKit chat screen and adds a horizontal row of action buttons under the input bar that
 * let the user pick an order or a goods item and send it as a custom message. customizeChatLayout
 * must run first: it sets the title bar and bubble look, creates the action adapter and installs
 * the click handling, and setFunctionData can later replace the buttons. The setters store the
 * customer id and store id that are handed to the order and goods pickers when a button is tapped.
 * Each pick comes back through the host activity's result helper and is turned into a
 * Gson-serialized CustomGoodsMessage payload.
 */
package com.tallafen.banmacang.help;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.activity.ChatChooseGoodsActivity;
import com.tallafen.banmacang.activity.ChatChooseOrderActivity;
import com.tallafen.banmacang.activity.ChatMessageActivity;
import com.tallafen.banmacang.adapter.rv.CommonAdapter;
import com.tallafen.banmacang.adapter.rv.MultiItemTypeAdapter;
import com.tallafen.banmacang.adapter.rv.ViewHolder;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

import java.util.ArrayList;
import java.util.List;

public class ChatLayoutHelper {
    //自定义消息样式，UI 是在 TUIKit 基础上面做的扩展
    private static final String TAG = "ChatLayoutHelper";

    private ChatInputFunctionAdapter chatInputFunctionAdapter;  // 聊天页面底部自定义操作
    private Context mContext;
    /**
     * Passed to the order picker when the order action is tapped.
     */
    private String mCustomerId;
    private String groupId;

    private String storeTemplate;
    /**
     * Passed to the goods picker when a goods action is tapped.
     */
    private String storeId;


    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setCustomerId(String id){
        this.mCustomerId = id;
    }

    public void setStoreId(String id){
        this.storeId = id;
    }

    public void setStoreTemplate(String template) {
        this.storeTemplate = template;
    }

    /**
     * 设置自定义消息功能
     *
     * @param chatLayout 自定义聊天的界面
     */
    public void customizeChatLayout(final ChatLayout chatLayout) {
        //自定义标题栏
        TitleBarLayout topTitleBar = chatLayout.getTitleBar();
        topTitleBar.getLeftIcon().setImageResource(R.mipmap.icon_left_black_back);
        // INVISIBLE hides the right-hand group but keeps its space in the title bar layout.
        topTitleBar.getRightGroup().setVisibility(View.INVISIBLE);

        MessageLayout messageLayout = chatLayout.getMessageLayout();
        messageLayout.setBackground(new ColorDrawable(0xfff9f9f9));
        messageLayout.setAvatar(R.mipmap.user_head_default);
        messageLayout.setAvatarRadius(20);
        messageLayout.setAvatarSize(new int[]{40, 40});
        messageLayout.setRightBubble(ContextCompat.getDrawable(mContext, R.drawable.app_bg_gradient_0_fff9388_fc6730));
        messageLayout.setLeftBubble(ContextCompat.getDrawable(mContext, R.drawable.app_bg_ffffff_radius_8));
        messageLayout.setChatContextFontSize(14);
        messageLayout.setRightChatContentFontColor(ContextCompat.getColor(mContext, R.color.cl_FFFFFF));
        messageLayout.setLeftChatContentFontColor(ContextCompat.getColor(mContext, R.color.cl_333333));
        messageLayout.setChatTimeBubble(ContextCompat.getDrawable(mContext, R.drawable.app_bg_c5c7c8_radius_14));
        messageLayout.setChatTimeFontSize(12);
        messageLayout.setChatTimeFontColor(ContextCompat.getColor(mContext, R.color.cl_FFFFFF));

        //设置聊天页面输入栏自定义说的按钮
        RecyclerView inputRlv = chatLayout.getInputLayout().getFunctionList();
        // Horizontal, so the action buttons sit side by side in one row.
        LinearLayoutManager functionManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        inputRlv.setLayoutManager(functionManager);
        chatInputFunctionAdapter = new ChatInputFunctionAdapter(mContext);
        inputRlv.setAdapter(chatInputFunctionAdapter);

        chatInputFunctionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            // Resolved when the listener is created, so customizeChatLayout fails with a
            // ClassCastException unless the constructor was given a ChatMessageActivity.
            private final ChatMessageActivity baseActivity = (ChatMessageActivity)mContext;

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Dispatch is by the button's label text, so labels passed to setFunctionData must
                // match these case strings exactly; any other label does nothing.
                String function = (String) chatInputFunctionAdapter.getDataList().get(position);
                switch (function) {
                    case "订单查询":
                        // Opens the order picker for mCustomerId and keeps only RESULT_OK results;
                        // the subscription is handed to the activity's disposables.
                        baseActivity.addDisposable(baseActivity.getAvoidOnResult()
                            .startForResult(ChatChooseOrderActivity.Companion.intentResultActivity(mContext,
                                mCustomerId))
                            .filter(resultInfo ->resultInfo.getResultCode() == Activity.RESULT_OK)
                            .subscribe(result->{
                                ChatChooseOrderActivity.OrderData orderData = result
                                    .getData().getParcelableExtra(
                                        "CHAT_CHOOSE_ORDER_DATA_KEY");
                                Gson gson = new Gson();

                                CustomGoodsMessage dataCustomGoods = new CustomGoodsMessage();
                                dataCustomGoods.setVersion(TUIKitConstants.version);
                                dataCustomGoods.setMessageTitle(orderData.getOrderName());
                                dataCustomGoods.setMessagePrice(orderData.getOrderPrice());
                                dataCustomGoods.setMessageId(orderData.getOrderId());
                                dataCustomGoods.setMessageImageUrl(orderData.getOrderImageUrl());
                                // Type 2 marks an order; CustomGoodsTIMUIController shows it with
                                // the order tag and opens order details on tap.
                                dataCustomGoods.setMessageType(2);

                                String data = gson.toJson(dataCustomGoods);
                                //构建并发送自定义消息(自定义消息的payload)
                                chatLayout.sendMessage(MessageInfoUtil.buildCustomMessage(data, dataCustomGoods.getMessageTitle(), null), false);
                            }));
                        break;
                    // Both goods labels share one branch, which opens the goods picker for
                    // storeId.
                    case "发送商品":
                    case "查看商品":
                        baseActivity.addDisposable(baseActivity.getAvoidOnResult()
                            .startForResult(ChatChooseGoodsActivity.Companion.intentResultActivity(mContext,
                                storeId))
                            .filter(resultInfo ->resultInfo.getResultCode() == Activity.RESULT_OK)
                            .subscribe(result->{
                                ChatChooseGoodsActivity.GoodsData goodsData =
                                    result.getData().getParcelableExtra(
                                        "CHAT_CHOOSE_GOODS_DATA_KEY");
                                Gson gson = new Gson();

                                CustomGoodsMessage dataCustomGoods = new CustomGoodsMessage();
                                dataCustomGoods.setVersion(TUIKitConstants.version);
                                dataCustomGoods.setMessageTitle(goodsData.getGoodsName());
                                dataCustomGoods.setMessagePrice(goodsData.getGoodsPrice());
                                dataCustomGoods.setMessageId(goodsData.getGoodsId());
                                dataCustomGoods.setMessageImageUrl(goodsData.getGoodsImageUrl());
                                // Type 0 marks a goods item, shown with the goods tag and opening
                                // the goods manager on tap.
                                dataCustomGoods.setMessageType(0);

                                String data = gson.toJson(dataCustomGoods);
                                //构建并发送自定义消息(自定义消息的payload)
                                chatLayout.sendMessage(MessageInfoUtil.buildCustomMessage(data, dataCustomGoods.getMessageTitle(), null), false);
                            }));

                        break;
                    default:
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses on action buttons are not consumed.
                return false;
            }
        });

        // Only the goods button is shown by default; the order button appears only if
        // setFunctionData supplies its label.
        List<String> functionList = new ArrayList<>();
        functionList.add("发送商品");
        chatInputFunctionAdapter.update(functionList, true);
    }


    /**
     * 设置自定义消息功能
     *
     * @param messageLayout 自定义聊天的消息界面
     */
    public void customizeMessageLayout(MessageLayout messageLayout) {
    }

    /**
     * Replaces the action buttons; the adapter exists only after customizeChatLayout has run.
     */
    public void setFunctionData(List<String> list) {
        chatInputFunctionAdapter.update(list, true);
    }

    /**
     * 聊天界面输入栏自定义操作添加适配器
     */
    public static class ChatInputFunctionAdapter extends CommonAdapter<String> {

        public ChatInputFunctionAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        protected int itemLayoutId() {
            return R.layout.item_chat_input_function_layout;
        }

        @Override
        protected void convert(ViewHolder holder, String data, int position) {
            // Each row is a single button whose text is the label string.
            holder.setText(R.id.item_chat_input_function_btn, data);
        }
    }
}
