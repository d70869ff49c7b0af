/*
 * Full-screen image pager. It reads a serializable list under photo_data and a start index under
 * position from the launching intent, feeds them to MyImageAdapter, and keeps the page counter in
 * the title up to date.
 */
package com.tallafen.banmacang.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.MyImageAdapter;
import com.tallafen.banmacang.base.BaseActivity;
import com.tallafen.banmacang.widget.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 全屏立即查看图片
 */
public class LagePhotoActivity<T> extends BaseActivity {

    @BindView(R.id.view_pager_photo)
    PhotoViewPager mViewPager;
    @BindView(com.rxandroid.frame.mymap.R.id.tv_title)
    TextView tvTitle;
    private MyImageAdapter<T> adapter;
    private int currentPosition;
    private List<T> listBeen = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_large_photo_layout;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("position", 0);
        // Unchecked cast: the sender must put a List whose items MyImageAdapter can display.
        listBeen = (List<T>) intent.getSerializableExtra("photo_data");
        adapter = new MyImageAdapter<>(listBeen, this, "");
        mViewPager.setAdapter(adapter);
        // Passing false jumps straight to the start page without a scroll animation.
        mViewPager.setCurrentItem(currentPosition, false);
        //当前页码/总共页码
        tvTitle.setText((currentPosition + 1) + "/" + listBeen.size());
        //监听当前页
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The counter is one-based: with five images, page index 2 shows 3/5.
                currentPosition = position;
                //当前页码/总共页码
                tvTitle.setText((currentPosition + 1) + "/" + listBeen.size());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with no exit animation and returns true, so the default back
        // handling does not also run.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            overridePendingTransition(0, 0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
