/*
 * Shows the options of one data group as a checklist nested inside a DataMangerAdapter row.
 * setmData takes the group's value list. Each bind draws the option name, its check icon and a
 * divider. A tap flips the option's own select flag, so the choice is stored in the data objects,
 * not in the adapter.
 */
package com.tallafen.banmacang.adapter;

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
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.HomeDataListBean;

import java.util.List;

public class DataManagerItemAdapter extends RecyclerView.Adapter<DataManagerItemAdapter.ViewHolder> {


    private Viewable viewable;
    private List<HomeDataListBean.DataBean.ValueBean> mData;
    private DataMangerAdapter.CallBack callBack;

    public DataManagerItemAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    public void setmData(List<HomeDataListBean.DataBean.ValueBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_data_manager_item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

           if (mData == null) {
            return;
        }
        HomeDataListBean.DataBean.ValueBean header = mData.get(position);
        // The divider is hidden only on the last row; with three options, position 2 hides it.
        holder.viewLine.setVisibility(position == (mData.size()-1)?View.GONE:View.VISIBLE);
        holder.tvContent.setText(header.getName());
        holder.ivSelect.setImageResource(mData.get(position).isSelect() ? R.mipmap.icon_check_shadow : R.mipmap.icon_unchecked_shadow);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag at the bound position, then redraws the whole list so every
                // icon is rebound.
                if (mData.get(position).isSelect()){
                    mData.get(position).setSelect(false);
                }else {
                    mData.get(position).setSelect(true);
                }

                notifyDataSetChanged();
            }
        });


    }


    @Override
    public int getItemCount() {
        // A missing list counts as empty.
        return mData == null ? 0 : mData.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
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
