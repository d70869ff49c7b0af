/*
 * Shows a list of saved schemes and switches between a browse mode and a selection mode. setmData
 * supplies the list, setDone sets the mode flag that every bind reads, and isSelectAll marks or
 * clears the whole list; each of these redraws the rows. In browse mode a row tap goes to the
 * registered CallBack with the scheme id. In selection mode the tap flips that scheme's own select
 * flag and redraws the row.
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
import com.tallafen.banmacang.bean.Scheme;
import com.tallafen.banmacang.utils.DisplayUtils;
import com.tallafen.banmacang.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CollectProjectAdapter extends RecyclerView.Adapter<CollectProjectAdapter.ViewHolder> {


    /**
     * Supplies the activity used to inflate rows and to load images.
     */
    private Viewable viewable;
    private List<Scheme> mData;
    public  CallBack callBack;
    /**
     * True in selection mode: check icons are visible, and taps toggle selection instead of
     * calling back.
     */
    private boolean isDone;

    public interface CallBack {
        void itemClick(int position,String id);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CollectProjectAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    public void setmData(List<Scheme> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setDone(boolean done) {
        isDone = done;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_collect_project_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (mData == null) {
            return;
        }
        holder.ivIsSelect.setVisibility(isDone == true ? View.VISIBLE : View.GONE);
        Scheme header = mData.get(position);
        boolean select = header.isSelect();
        String id =StringUtil.checkStringBlank( header.getScheme_id());
        String url =  StringUtil.checkStringBlank(header.getDesc_img());
        String title =  StringUtil.checkStringBlank( header.getScheme_name());
        String floor =  StringUtil.checkStringBlank(  header.getScheme_color());
        String scheme =  StringUtil.checkStringBlank(  header.getScheme_style());
        // The subtitle joins colour and style with a bar, so "oak" and "modern" give "oak|modern".
        // When either one is blank, only the other is shown.
        if (StringUtil.isBlank(floor)){
            holder.tv1.setText(scheme);
        }else   if (StringUtil.isBlank(scheme)){
            holder.tv1.setText(floor);
        }else {
            holder.tv1.setText(floor+"|"+scheme);
        }
        holder.tvComment.setText(title);
        // The VR badge is visible only when the scheme has a VR link.
        holder.ivVr.setVisibility(StringUtil.isBlank(header.getVr_link())?View.GONE:View.VISIBLE);
        // Corners are rounded by 4dp converted to pixels for the screen density, so the look is
        // the same across devices.
        Glide.with(viewable.getTargetActivity())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dp2px(viewable.getTargetActivity(),4))))
                .into(holder.ivImg);

        // The icon mirrors the scheme's select flag, so rebinding after a flag change updates it.
        holder.ivIsSelect.setImageResource(select ? R.mipmap.icon_check_shadow : R.mipmap.icon_unchecked_shadow);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In selection mode the tap inverts the select value read at bind time. It then
                // redraws only this row, which rebinds its icon from the new flag.
                if (isDone){
                    if (select){
                        header.setSelect(false);
                    }else {
                        header.setSelect(true);
                    }
                    notifyItemChanged(position);
                }else {
                    // Otherwise the tap is forwarded with the position and the id read at bind
                    // time. A CallBack must be set before rows are tapped in browse mode.
                    callBack.itemClick(position,id);

                }
            }
        });

    }


    /**
     * Sets every scheme's flag to the given value and redraws all rows, whichever mode is active.
     */
    public void isSelectAll(boolean isSelectAll){
        for (Scheme bean : mData){
            if (isSelectAll){
                bean.setSelect(true);
            }else {
                bean.setSelect(false);
            }
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // A missing list counts as empty, so no row binds before setmData.
        return mData == null ? 0 : mData.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_is_select)
        ImageView ivIsSelect;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.iv_vr)
        ImageView ivVr;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }
}
