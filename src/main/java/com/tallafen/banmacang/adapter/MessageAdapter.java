/*
 * Shows the message centre list. Position 0 is drawn as the order message entry and every other
 * position as the system message entry, each with its own icon, title string and detail type. The
 * text under the title comes from the DataBean at the same position in the list given to setData.
 * Tapping a row opens MessageDetailActivity with type 0 for the first row and 1 for all the
 * others.
 */
package com.tallafen.banmacang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.activity.MessageDetailActivity;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.MsgCenterModel;
import com.tallafen.banmacang.utils.StringUtil;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private Viewable viewable;
    private List<MsgCenterModel.DataBean> mData;

    public MessageAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    @Override
    public MessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageAdapter.ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_message_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageAdapter.ViewHolder holder, int position) {
        // Only the position decides the kind. With three items, row 0 opens type 0 and rows 1 and
        // 2 both open type 1.
        if (position == 0) {
            holder.ivImg.setImageResource(R.mipmap.icon_order_msg);
            holder.tvMessageTitle.setText(viewable.getTargetActivity().getString(R.string.order_msg));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageDetailActivity.intenteActivity(viewable.getTargetActivity(), 0);
                }
            });
        } else {
            holder.ivImg.setImageResource(R.mipmap.icon_stsystem_message);
            holder.tvMessageTitle.setText(viewable.getTargetActivity().getString(R.string.system_msg));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageDetailActivity.intenteActivity(viewable.getTargetActivity(), 1);
                }
            });
        }
        // mData is read without a null check. Rows are bound only for positions below
        // getItemCount, which is 0 while mData is null.
        holder.tvContent.setText(StringUtil.checkStringBlank(mData.get(position).getContent()));
    }

    /**
     * Replaces the list and redraws every row. Passing null empties the view.
     */
    public void setData(List<MsgCenterModel.DataBean> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(com.tallafen.picture.R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
