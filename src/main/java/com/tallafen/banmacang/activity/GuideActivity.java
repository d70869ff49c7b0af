/*
 * First-launch walkthrough: it records the FIRST_INSTALL preference and shows four full-screen
 * images in a BGABanner. Only the fourth page leads on: tapping it opens LoginActivity and closes
 * this screen. The text view over the banner is visible only while that fourth page is selected.
 */
package com.tallafen.banmacang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseActivity;
import com.tallafen.banmacang.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *@desc 引导页
 */

public class GuideActivity extends BaseActivity {
    @BindView(R.id.new_guide_banner_view)
    BGABanner newGuideBannerView;
    @BindView(R.id.new_guide_banner_imageView)
    TextView newGuideBannerImageView;
    private List<Integer> imageList = new ArrayList<>();
    private List<View> views = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_guide;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        //存储不再显示
        SharePreferencesUtil.putString(mContext,"FIRST_INSTALL","FIRST_INSTALL");

        //图标
        imageList.add(R.mipmap.guide_page1);
        imageList.add(R.mipmap.guide_page2);
        imageList.add(R.mipmap.guide_page3);
        imageList.add(R.mipmap.guide_page4);

        // One ImageView is built per image, in list order. Index 3 is the last of the four, so
        // adding or removing images means changing both checks on 3.
        for (int i = 0; i < imageList.size(); i++) {
            View pageView = getPageView(i);
            views.add(pageView);
            if (i == 3) {
                // Finishing right after starting the login screen keeps the guide out of the back
                // stack.
                pageView.setOnClickListener(view -> {
                    //跳转，结束
                    startActivity(new Intent(this,LoginActivity.class));
                    finish();
                });
            }
        }
        newGuideBannerView.setData(views);
        newGuideBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Shown on the last page only; on every other page it is hidden but still takes up
                // its space.
                if (i == 3) {
                    newGuideBannerImageView.setVisibility(View.VISIBLE);
                } else {
                    newGuideBannerImageView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * FIT_XY stretches each image to the page size without keeping its aspect ratio.
     */
    private View getPageView(int position) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(imageList.get(position));
        return  imageView;
    }
}
