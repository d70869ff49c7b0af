/*
 * Supplies the banner library with one holder per page: createView inflates the page and keeps its
 * ImageView, then onBind loads the page's URL into that same view with Glide.
 */
package com.tallafen.banmacang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallafen.banmacang.R;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * One page of the home banner: the image at the given URL, centre-cropped.
 */
public class BannerViewHolder implements MZViewHolder<String> {

    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        // Inflated without a parent, so layout_ attributes on the item's root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_banner_img, null);
        mImageView = view.findViewById(R.id.iv_img);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        // A light grey colour shows until the image arrives; the scale type set in createView
        // decides the crop.
        Glide.with(context)
                .load(data)
                .apply(new RequestOptions().placeholder(R.color.cl_f5f5f5))
                .into(mImageView);
    }
}
