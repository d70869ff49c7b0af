/*
 * Shows a list of photos passed in through the launching Intent in a swipeable pager, opening at a
 * given index and keeping a "current/total" counter in the title in step with swipes. initView
 * reads the extras, builds the pager adapter and registers the page listener. The back key closes
 * the screen without a transition animation.
 */
package com.tallafen.banmacang.adapter;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseActivity;
import com.tallafen.banmacang.widget.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

public class PersonLagePhotoActivity<T> extends BaseActivity {
    @BindView(R.id.view_pager_photo)
    PhotoViewPager mViewPager;
    @BindView(com.rxandroid.frame.mymap.R.id.tv_title)
    TextView tvTitle;
    private int currentPosition;
    private MyImageAdapter<T> adapter;
    private  List<T> listBeen = new ArrayList<>();

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Index to open at; it defaults to 0 when the extra is absent.
        currentPosition = intent.getIntExtra("position", 0);
        listBeen = (List<T>) intent.getSerializableExtra("photo_data");
        adapter = new MyImageAdapter<T>(listBeen, PersonLagePhotoActivity.this, "");
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(currentPosition, false);
        // The counter is 1-based: opening at position 2 of a 5-photo list shows "3/5".
        tvTitle.setText((currentPosition + 1) + "/" + listBeen.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Kept in step with the page the user swiped to, so the counter stays right.
                currentPosition = position;
                tvTitle.setText((currentPosition + 1) + "/" + listBeen.size());
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            // Passing 0 for both animations suppresses the exit transition, so the screen
            // disappears at once.
            overridePendingTransition(0, 0);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    @Override
    public int getLayoutId() {
        return R.layout.person_large_activity;
    }

    @Override
    public void initData() {

    }

}
