/*
 * Deprecated two-page detail screen whose pages, a MaterialDetailsFragment and a
 * MaterialH5Fragment, sit in a ViewPager linked to a tab bar. Both fragments report scrolling back
 * through onScrollChangeListener, which fades the tab bar and title background in as the content
 * scrolls. The getters expose the launch data that initData reads. The screen closes on the left
 * title button or when a matching String event arrives on EventBus.
 */
package com.tallafen.banmacang.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.mytablayout.TabLayout;
import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseActivity;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.fragment.MaterialDetailsFragment;
import com.tallafen.banmacang.fragment.MaterialH5Fragment;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.widget.scroll.ScrollChangeListener;
import com.liaoinstan.springview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @desc 商品详情界面
 */
@Deprecated
public class GoodsDetailsActivity extends BaseActivity implements ScrollChangeListener {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_title_left)
    LinearLayout llTitleLeft;
    @BindView(R.id.tab_bar)
    TabLayout tabBar;
    @BindView(R.id.ll_title_text)
    RelativeLayout llTitleText;
    @BindView(R.id.iv_title_right_image)
    ImageView ivTitleRightImage;
    @BindView(R.id.ll_title_right_image)
    LinearLayout llTitleRightImage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private String[] tabs;
    /**
     * True once the title has been made fully opaque, so that branch runs only once until
     * scrolling returns below the threshold.
     */
    private boolean isMaxHeight;
    private String intentFrom; //进入来源
    private String id; //详情ID
    /**
     * Read as an int extra under FROM_TYPE; intentActivity does not put it, so launches through
     * that method see 0.
     */
    private int fromType;

    /**
     * Passes id and the source string under INTENT_FROM, which initData reads back.
     */
    public static void intentActivity(Viewable viewable, String id, String fromType) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("INTENT_FROM", fromType);
        viewable.startActivity(GoodsDetailsActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    public void initView() {
        // initTab adds the two tab titles before setupWithViewPager links the bar to the pager.
        initTab();
        List<Fragment> fragments = new ArrayList<>();
        List<String> listTitle = new ArrayList<>();
        MaterialDetailsFragment detailsFragment = new MaterialDetailsFragment();
        detailsFragment.setChangeListener(this);
        fragments.add(detailsFragment);
        MaterialH5Fragment bkDetialFragment = new MaterialH5Fragment();
        bkDetialFragment.setChangeListener(this);
        fragments.add(bkDetialFragment);
        listTitle.add(getString(R.string.goods));
        listTitle.add(getString(R.string.details));

        // Page count comes from listTitle while the pages come from fragments, so the two lists
        // must keep the same length.
        Adapter fragmentAdapter = new Adapter(getSupportFragmentManager(), getTargetActivity(), fragments, listTitle);
        viewpager.setAdapter(fragmentAdapter);
        tabBar.setupWithViewPager(viewpager);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        intentFrom = getIntent().getStringExtra("INTENT_FROM");
        fromType = getIntent().getIntExtra("FROM_TYPE", 0);
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean setEventBusRegister() {
        return true;
    }

    @Override
    public void onScrollChangeListener(int distance) {
        //滑动到背景需要改变
        int changeHeight = DensityUtil.dp2px(375) - DensityUtil.dp2px(65);
        // The fade range is 375dp minus 65dp in pixels. At distance 0 the bar and title are fully
        // transparent and the round back icon is shown. Inside the range, alpha is distance over
        // range: if the range came to 620 px, distance 310 gives alpha 0.5 and a background alpha
        // of 127. At or past the range the title turns opaque and shows the dark back icon.
        if (distance == 0) {
            tabBar.setAlpha(0f);
            rlTitle.setBackgroundColor(Color.argb(0, 244, 245, 246));
            ivLeft.setImageResource(R.mipmap.icon_back_quan);
        } else if (distance < changeHeight) {
            isMaxHeight = false;
            float alpha = (float) distance / changeHeight;
            tabBar.setAlpha(alpha);
            rlTitle.setBackgroundColor(Color.argb((int) (alpha * 255), 244, 245, 246));
        } else if (!isMaxHeight) {
            tabBar.setAlpha(1f);
            isMaxHeight = true;
            rlTitle.setBackgroundColor(Color.argb(255, 244, 245, 246));
            ivLeft.setImageResource(R.mipmap.icon_left_back_black);
        }
    }

    /**
     * Fills the tab bar with the goods and details titles, the same titles the pager reports.
     */
    private void initTab() {
        tabs = new String[]{getString(R.string.goods), getString(R.string.details)};
        for (int i = 0; i < tabs.length; i++) {
            tabBar.addTab(tabBar.newTab().setText(tabs[i]));
        }
    }


    /**
     * Serves the two prebuilt fragments by position, and their titles from listTitle.
     */
    public class Adapter extends FragmentPagerAdapter {
        private Context context;
        private List<Fragment> fragmentList;
        private List<String> listTitle;

        public Adapter(FragmentManager fragmentManager, Context context, List<Fragment> fragmentList, List<String> listTitle) {
            super(fragmentManager);
            this.context = context;
            this.fragmentList = fragmentList;
            this.listTitle = listTitle;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return listTitle.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return listTitle.get(position);
        }
    }

    public String getOrderId() {
        return id;
    }

    public int getFromType() {
        return fromType;
    }

    public String getIntentFrom() {
        return StringUtil.checkStringBlank(intentFrom);
    }

    /**
     * Both title containers are wired to this method, but only the left one closes the screen.
     */
    @OnClick({R.id.ll_title_right_image, R.id.ll_title_left})
    public void click(View view) {
        if (view.getId() == R.id.ll_title_left) {
            finish();
        }
    }

    /**
     * Closes this screen when FROM_MATERIAL_DETAILS or SUBCRIBE_BUY_SUCESS is posted; any other
     * string is ignored.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("FROM_MATERIAL_DETAILS".equals(event)||"SUBCRIBE_BUY_SUCESS".equals(event)) {
            finish();
        }
    }
}
