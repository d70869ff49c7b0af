/*
 * Backs a ViewPager banner with a list of drawable resource ids, inflating one center-cropped
 * image page per id.
 */
package com.tallafen.banmacang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.tallafen.banmacang.R;

import java.util.List;

public class MyBannerVpAdapter extends PagerAdapter {

    private Context context;
    private List<Integer> mImg;


    public MyBannerVpAdapter(Context context, List<Integer> mImg) {
        this.context = context;
        this.mImg = mImg;
    }

    @Override
    public int getCount() {
        return mImg.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * The page is inflated without attaching, added to the container by hand, and returned as its
     * own key, which isViewFromObject compares by identity.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_home_banner_img, container, false);
        ImageView ivHead = view.findViewById(R.id.iv_img);
        ivHead.setImageResource(mImg.get(position));
        ivHead.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(view);
        return view;
    }

    /**
     * Removes the same view the pager was given. mImg must not be null, because getCount reads its
     * size directly.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
