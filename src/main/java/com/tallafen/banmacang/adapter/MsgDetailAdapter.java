/*
 * Shows one list of messages in a RecyclerView: order messages or system messages, chosen by
 * messageType. The set*Data methods replace a list and refresh every row. onBindViewHolder fills
 * each row from the active list and dims rows already read. A tap on an unread row only reports
 * the message id, type and position to the onMessageReadListener. updateMessage marks a row read,
 * refreshes, and runs messageJumpActivity, which opens an order, material or project screen unless
 * the row is flagged not clickable.
 */
package com.tallafen.banmacang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.activity.NewMaterilaDetailsActivity;
import com.tallafen.banmacang.activity.OrderDetailsActivity;
import com.tallafen.banmacang.activity.ProjectDetailsActivity;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.MsgDetailsModel;
import com.tallafen.banmacang.bean.OrderMsgBean;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.utils.TimeUtils;

import java.util.List;

public class MsgDetailAdapter extends RecyclerView.Adapter<MsgDetailAdapter.ViewHolder> {

    private Viewable viewable;
    private List<OrderMsgBean.DataBean.OrderMessageBean> orderData;
    private List<MsgDetailsModel.DataBean> sysData;
    /**
     * 0 selects orderData for counting, binding and jumping, and any other value selects sysData.
     * setMessageType does not refresh, so set it before the data arrives or the first layout
     * counts the other list.
     */
    private int messageType;

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public MsgDetailAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    public void setOrderData(List<OrderMsgBean.DataBean.OrderMessageBean> orderData) {
        this.orderData = orderData;
        notifyDataSetChanged();
    }

    public void setSysData(List<MsgDetailsModel.DataBean> sysData) {
        this.sysData = sysData;
        notifyDataSetChanged();
    }

    private onMessageReadListener onMessageReadListener;

    public void setOnMessageReadListener(MsgDetailAdapter.onMessageReadListener onMessageReadListener) {
        this.onMessageReadListener = onMessageReadListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_msg_detail_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (messageType == 0) {
            if (orderData == null)
                return;
            OrderMsgBean.DataBean.OrderMessageBean orderMessageBean = orderData.get(position);
            // clickable is captured here for the click handler. A value of 1 later makes
            // messageJumpActivity return without opening anything.
            int clickable = orderMessageBean.getClickable();
            holder.tvContent.setText(StringUtil.checkStringBlank(orderMessageBean.getContent()));
            // Read times are in seconds. Multiplying by the long 1000L widens first, so
            // 1,600,000,000 seconds becomes 1,600,000,000,000 ms without int overflow.
            holder.tvTime.setText(TimeUtils.milliseconds2String(orderMessageBean.getRead_time() * 1000L, TimeUtils.OVAL_MDHM));
            // Unread (0) rows are drawn at full opacity and read (1) rows at 0.45. Any other flag
            // leaves whatever alpha the recycled holder had.
            if (orderMessageBean.getRead_flag() == 0) {//未读
                holder.tvContent.setAlpha(1.0f);
                holder.tvTitle.setAlpha(1.0f);
                holder.tvTime.setAlpha(1.0f);
            } else if (orderMessageBean.getRead_flag() == 1) {//已读
                holder.tvContent.setAlpha(0.45f);
                holder.tvTitle.setAlpha(0.45f);
                holder.tvTime.setAlpha(0.45f);
            }
            // The red dot shows only for flag 0. INVISIBLE keeps its space, so the text does not
            // shift between states.
            holder.viewRedRead.setVisibility(orderMessageBean.getRead_flag() == 0 ? View.VISIBLE : View.INVISIBLE);
            holder.tvTitle.setText(StringUtil.checkStringBlank(orderMessageBean.getTitle()));
            // The handler keeps the bind-time position. Each data change goes through
            // notifyDataSetChanged, which rebinds every row and keeps that index in step with the
            // list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An unread tap only reports the read; the detail screen opens through
                    // updateMessage. A read tap jumps straight away.
                    if (orderData.get(position).getRead_flag() == 0) {
                        if (onMessageReadListener != null) {
                            onMessageReadListener.onMessageRead(orderData.get(position).getMessage_id(), orderData.get(position).getMessage_type(), position);
                        }
                    } else {
                        messageJumpActivity(position, clickable);
                    }
                }
            });
        } else {
            if (sysData == null)
                return;
            MsgDetailsModel.DataBean messageSystemBean = sysData.get(position);
            messageSystemBean.getClickable();
            holder.tvContent.setText(StringUtil.checkStringBlank(messageSystemBean.getContent()));
            holder.tvTime.setText(TimeUtils.milliseconds2String(messageSystemBean.getRead_time() * 1000L, TimeUtils.PAY_ORDER_SDF));
            if (messageSystemBean.getRead_flag() == 0) {//未读
                holder.tvContent.setAlpha(1.0f);
                holder.tvTitle.setAlpha(1.0f);
                holder.tvTime.setAlpha(1.0f);
            } else if (messageSystemBean.getRead_flag() == 1) {//已读
                holder.tvContent.setAlpha(0.45f);
                holder.tvTitle.setAlpha(0.45f);
                holder.tvTime.setAlpha(0.45f);
            }
            holder.viewRedRead.setVisibility(messageSystemBean.getRead_flag() == 0 ? View.VISIBLE : View.INVISIBLE);
            holder.tvTitle.setText(StringUtil.checkStringBlank(messageSystemBean.getTitle()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For system messages, a tap on a read row does nothing, and only unread rows
                    // report to the listener.
                    if (sysData.get(position).getRead_flag() == 0) {
                        if (onMessageReadListener != null) {
                            onMessageReadListener.onMessageRead(sysData.get(position).getMessage_id(), sysData.get(position).getMessage_type(), position);
                        }
                    }
                }
            });
        }

    }

    /**
     * For messageType 0 it opens order details with the order id and the order type as a string.
     * For 1 it switches on product_type: 1 opens material details, 3 opens project details, and 2
     * or other values do nothing. Any other messageType also does nothing.
     */
    private void messageJumpActivity(int position, int clickable) {
        if (clickable == 1) {
            return;
        }
        if (messageType == 0) {
            OrderDetailsActivity.intentActivity(viewable, orderData.get(position).getOrder_id(), orderData.get(position).getOrder_type() + "", "", "");
        } else if (messageType == 1) {
            int product_type = sysData.get(position).getProduct_type();
            switch (product_type) {
                case 1:
                    NewMaterilaDetailsActivity.Companion.intentActivity(viewable.getTargetActivity(), "", sysData.get(position).getProduct_id(), sysData.get(position).getOrder_type());
                    break;
                case 2:
                    break;
                case 3:
                    ProjectDetailsActivity.intentActivity(viewable, sysData.get(position).getProduct_id());
                    break;
            }
        }
    }

    /**
     * Counts only the list that messageType selects, and returns 0 while that list is null, so a
     * missing list shows as empty.
     */
    @Override
    public int getItemCount() {

        if (messageType == 0) {
            return orderData != null ? orderData.size() : 0;
        } else {
            return sysData != null ? sysData.size() : 0;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.view_red_read)
        View viewRedRead;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sets the read flag of the row in the active list and refreshes all rows, so the dot and
     * dimming update. It then calls messageJumpActivity with that row's clickable. Positions at or
     * past the list end are ignored.
     */
    public void updateMessage(int position) {

        if (messageType == 0) {
            if (position < orderData.size()) {
                orderData.get(position).setRead_flag("1");
                notifyDataSetChanged();
                messageJumpActivity(position, orderData.get(position).getClickable());
            }
        } else {
            if (position < sysData.size()) {
                sysData.get(position).setRead_flag("1");
                notifyDataSetChanged();
                messageJumpActivity(position, sysData.get(position).getClickable());
            }
        }
    }

    public interface onMessageReadListener {
        void onMessageRead(String messageId, String messageType, int position);
    }
}
