/*
 * Feeds a RecyclerView of description images: setmData swaps in a list and redraws every row, and
 * each row is a bare ImageView built in code rather than inflated. Glide loads each picture
 * through the activity that the Viewable returns.
 */
package com.tallafen.banmacang.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.MaterialDetailsBean;

import java.util.List;

/**
 * Goods detail images stacked full width, each at its own aspect ratio.
 */
public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ViewHolder> {

    /**
     * Gives the activity that Glide loads through, so image requests are tied to that activity.
     */
    private final Viewable viewable;
    private List<MaterialDetailsBean.DataBean.DescImgBean> mData;

    public ImgAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    /**
     * Keeps the given list (null shows nothing) and redraws.
     */
    public void setmData(List<MaterialDetailsBean.DataBean.DescImgBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Width fills the row and the height follows the picture's proportions.
        imageView.setAdjustViewBounds(true);
        // FIT_XY does not distort the picture here, because adjustViewBounds already sizes the
        // view to the picture's ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // mData is non-null whenever this runs, since getItemCount reports 0 for a null list.
        Glide.with(viewable.getTargetActivity()).load(mData.get(position).getImg_url()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row's whole view, so binding needs no lookup.
         */
        final ImageView imageView;

        ViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
