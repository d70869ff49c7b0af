/*
 * Lists the values of one app group as rows, each with a name, a checked or unchecked icon and a
 * divider, and lets a tap flip each value's selection. setmData stores the list and redraws it.
 * onBindViewHolder reads each bean's select flag to choose the icon. The row tap writes the flag
 * back to the same bean and redraws all rows, so the icon follows the bean's flag.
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
import com.tallafen.banmacang.bean.HomeAppBean;

import java.util.List;

public class AppManagerItemAdapter extends RecyclerView.Adapter<AppManagerItemAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list, kept by reference; selection toggles are written into its beans.
     */
    private List<HomeAppBean.DataBean.ValueBean > mData;


    public AppManagerItemAdapter(Context context) {
        mContext = context;
    }

    public void setmData(List<HomeAppBean.DataBean.ValueBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_app_manager_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // When no list has been set, the row is left untouched; getItemCount reports 0 in that
        // case.
        if (mData == null) {
            return;
        }
        HomeAppBean.DataBean.ValueBean data = mData.get(position);
        holder.tvContent.setText(data.getName());
        // Hides the divider only under the last row. For example, with three values position 2
        // hides it and positions 0 and 1 show it.
        holder.viewLine.setVisibility(position == mData.size() -1? View.GONE :View.VISIBLE);
        holder.ivSelect.setImageResource(mData.get(position).isSelect() ? R.mipmap.icon_check_shadow : R.mipmap.icon_unchecked_shadow);
        // The handler uses the position captured at bind time. notifyDataSetChanged rebinds every
        // row, so each row gets a new handler after every toggle.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.get(position).isSelect()) {
                    mData.get(position).setSelect(false);
                } else {
                    mData.get(position).setSelect(true);
                }
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * This id comes from a different R class than the other two fields, and the binding class
         * looks it up from that same class.
         */
        @BindView(com.rxandroid.frame.mymap.R.id.tv_title)
        TextView tvContent;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
