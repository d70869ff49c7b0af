/*
 * Serves a ViewPager from a prebuilt list of views, one per page, using each view itself as its
 * page key.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {

    private List<View> viewList;

    public MyViewPagerAdapter(List<View> views) {
        this.viewList = views;
    }

    /**
     * 获得size
     */
    @Override
    public int getCount() {
        return viewList != null ? viewList.size() : 0;
    }

    /**
     * 判断是不是由对象生成界面
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * 是PagerAdapter特有的，将View添加到ViewGroup中; 返回一个和添加的view有关系的对象
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views are reused rather than created, so destroyItem must detach each one before its
        // page is instantiated again; a view can have only one parent.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    /**
     * 是PagerAdapter特有的，移除一个缓存的item，删除当前位置的界面;
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
