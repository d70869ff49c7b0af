/*
 * Shows customer contacts in a RecyclerView, one row per entry, with a photo, a short name badge,
 * the name, the phone and an optional remark label. Callers supply the list through setData, which
 * replaces it and redraws, or through addData, which appends to the current list. onBindViewHolder
 * fills each row and then passes it to setItemClick, which forwards row taps and long presses to
 * listeners set from outside. The phone icon opens a call dialog only after setCall(true), and
 * only on devices that DeviceUtils does not report as a pad.
 */
package com.tallafen.banmacang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.bean.AddressBookListModel;
import com.tallafen.banmacang.utils.DeviceUtils;
import com.tallafen.banmacang.utils.DialogUtils;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AddressBookAdapter extends RecyclerView.Adapter<AddressBookAdapter.AddressBookAdapterHolder> {
    private Context mContext;
    private List<AddressBookListModel.DataBean.CustomerListBean> mData;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Controls the phone icon's call dialog. It is false by default, so tapping the icon does
     * nothing until setCall(true) is called.
     */
    private boolean isCall = false;

    public void setCall(boolean call) {
        isCall = call;
    }

    public AddressBookAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(AddressBookAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(AddressBookAdapter.OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }


    @NonNull
    @Override
    public AddressBookAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressBookAdapterHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_book_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressBookAdapterHolder holder, int position) {
        // When no list has been set, the row is left as it was inflated; getItemCount reports 0 in
        // that case.
        if (mData == null) {
            return;
        }

        // Glide loads the photo asynchronously and crops it from the centre to fill the head view.
        Glide.with(mContext).load(mData.get(position).getDesc_img())
                .apply(new RequestOptions().centerCrop()).into(holder.ivStaffHead);

        // The head badge shows at most the first two characters of the name. For example,
        // "Zhangsan" shows "Zh". A blank name clears the badge.
        if (!StringUtil.isBlank(mData.get(position).getName())) {
            if (mData.get(position).getName().length() > 2) {
                holder.tvStaffHeadName.setText(mData.get(position).getName().substring(0, 2));
            } else {
                holder.tvStaffHeadName.setText(mData.get(position).getName());
            }
        } else {
            holder.tvStaffHeadName.setText("");
        }

        holder.tvStaffName.setText(StringUtil.checkStringBlank(mData.get(position).getName()));
        holder.tvStaffPhone.setText(StringUtil.checkStringBlank(mData.get(position).getPhone()));

        // Visibility is set in both branches because a recycled holder keeps the previous row's
        // state. GONE removes the label from the layout, so the row closes up when the remark is
        // blank.
        if (!StringUtil.isBlank(mData.get(position).getRemark())) {
            holder.tvStaffLabel.setVisibility(View.VISIBLE);
            holder.tvStaffLabel.setText(StringUtil.checkStringBlank(mData.get(position).getRemark()));
        } else {
            holder.tvStaffLabel.setVisibility(View.GONE);
        }

        // On a pad the icon keeps its space but is hidden and gets no listener. Elsewhere the
        // listener reads isCall at tap time, so setCall also changes the behaviour of rows already
        // on screen.
        if (DeviceUtils.isPad(mContext)) {
            holder.ivStaffPhone.setVisibility(View.INVISIBLE);
        } else {
            holder.ivStaffPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isCall) {
                        // Dials the phone of the entry at the position captured when this row was
                        // bound.
                        DialogUtils.createCallDialog(mContext, "", mData.get(position).getPhone());
                    }
                }
            });
        }
        setItemClick(holder, position);
    }

    /**
     * Attaches tap and long-press handlers to the whole row. Both report the position captured at
     * bind time. Because the listener fields are read on each event, a listener set after binding
     * still takes effect.
     */
    private void setItemClick(AddressBookAdapterHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onItemLongClick(holder.itemView, position);
                }
                // Returning true consumes the long press even when no listener is set, so no
                // ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    public void setData(List<AddressBookListModel.DataBean.CustomerListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<AddressBookListModel.DataBean.CustomerListBean> data) {
        // Appends to the list last passed to setData, so that list must have been set and must
        // accept additions. The whole list is redrawn, not only the new range.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * Row holder whose six fields ButterKnife.bind fills from the ids named in the annotations.
     */
    class AddressBookAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_staff_head)
        CircleImageView ivStaffHead;
        @BindView(R.id.tv_staff_head_name)
        TextView tvStaffHeadName;
        @BindView(R.id.tv_staff_name)
        TextView tvStaffName;
        @BindView(R.id.tv_staff_label)
        TextView tvStaffLabel;
        @BindView(R.id.tv_staff_phone)
        TextView tvStaffPhone;
        @BindView(R.id.iv_staff_phone)
        ImageView ivStaffPhone;

        public AddressBookAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
