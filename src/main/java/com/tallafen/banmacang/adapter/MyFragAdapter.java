/*
 * Shows a list of text labels. Each row's icon, and the activity its tap opens, are chosen by
 * matching the label against three fixed strings. setmData replaces the list and refreshes all
 * rows, and rows are inflated from the Viewable's activity.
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
import com.tallafen.banmacang.activity.MyCollectActivity;
import com.tallafen.banmacang.activity.MyinviteActivity;
import com.tallafen.banmacang.activity.SetActivity;
import com.tallafen.banmacang.base.Viewable;

import java.util.List;

public class MyFragAdapter extends RecyclerView.Adapter<MyFragAdapter.ViewHolder> {

    private List<String> mData;
    private Viewable viewable;


    public MyFragAdapter(Viewable viewable){
        this.viewable = viewable;
    }
    /**
     * Passing null empties the list, because getItemCount returns 0 for it.
     */
    public void setmData(List<String> data){
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_my_frag_list, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tvMy.setText(mData.get(position));
        // Only the three exact labels get an icon. Any other label keeps the icon the recycled
        // holder last showed, and tapping it does nothing.
        switch (mData.get(position)){
            case "我的邀请":
                holder.ivImg.setImageResource(R.mipmap.use_invite);
                break;
            case "我的收藏":
                holder.ivImg.setImageResource(R.mipmap.icon_my_collect);
                break;
            case "系统设置":
                holder.ivImg.setImageResource(R.mipmap.icon_stsystem_message);
                break;
        }

        // The handler rereads mData at the bind-time position when tapped. setmData's refresh
        // rebinds every row, so labels and positions stay matched.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mData.get(position)){
                    case "我的邀请":
                        // Each case starts its activity and sets the same icon that binding chose,
                        // so the row's look does not change.
                        viewable.startActivity(MyinviteActivity.class);
                        holder.ivImg.setImageResource(R.mipmap.use_invite);
                        break;
                    case "我的收藏":
                        viewable.startActivity(MyCollectActivity.class);
                        holder.ivImg.setImageResource(R.mipmap.icon_my_collect);
                        break;
                    case "系统设置":
                        viewable.startActivity(SetActivity.class);
                        holder.ivImg.setImageResource(R.mipmap.icon_stsystem_message);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_my)
        TextView tvMy;
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
