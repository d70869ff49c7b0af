/*
 * Shows the user's collected items in two pager tabs, materials at position 0 and projects at
 * position 1, with a shared title bar and bottom action bar. For each tab it keeps three flags:
 * manage mode, select-all and has-data. Title and bottom bar clicks flip these flags and pass them
 * to the callback registered for the current tab. Tab changes redraw the shared controls from that
 * tab's flags. EventBus string events keep the has-data flags up to date and can close the screen.
 */
package com.tallafen.banmacang.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.mytablayout.TabLayout;
import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseActivity;
import com.tallafen.banmacang.contract.MyCollectContract;
import com.tallafen.banmacang.fragment.CollectMaterialFragment;
import com.tallafen.banmacang.fragment.ProjectFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity<MyCollectContract.MyCollectPresenter> implements MyCollectContract.MyCollectView<MyCollectContract.MyCollectPresenter> {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.ll_title_left)
    LinearLayout llTitleLeft;
    @BindView(R.id.tabBar)
    TabLayout tabBar;
    @BindView(R.id.ll_title_text)
    RelativeLayout llTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_title_right)
    LinearLayout llTitleRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;


    /**
     * Set through setCollectManagerCallback. Every use is null-checked, so before a callback is
     * set, clicks still update this screen's controls but notify no one.
     */
    public CollectManagerCallback collectManagerCallback;
    public CollectProjectCallBack collectProjectCallBack;

    //当前位置
    private int position;

    //资料是否点击管理
    public boolean isDone = false;
    //项目管理
    public boolean projectDone = false;

    //全选
    public boolean isSelectAll = false;

    /**
     * Select-all state of the projects tab, kept apart from isSelectAll so each tab keeps its own
     * checkbox state across tab switches.
     */
    public boolean isProjectSelectAll = false;

    //是否有资料
    public boolean isMaterialData = false;

    //是否有项目
    public boolean isProjectData = false;

    public void setCollectManagerCallback(CollectManagerCallback collectManagerCallback) {
        this.collectManagerCallback = collectManagerCallback;
    }

    public void setCollectProjectCallBack(CollectProjectCallBack collectProjectCallBack) {
        this.collectProjectCallBack = collectProjectCallBack;
    }


    @Override
    public boolean setEventBusRegister() {
        // onEvent is an EventBus subscriber, so this must stay true for it to take part in event
        // delivery.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView() {

        /**1 数据 标题等*/
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> title = new ArrayList<>();

        /**2 添加Fragment*/
        fragmentList.add(new CollectMaterialFragment());
        // Order matters: index 0 must be the materials fragment and index 1 the projects fragment,
        // because position is compared against these indices everywhere.
        fragmentList.add(new ProjectFragment());
        /**3 添加标题*/
        title.add(getString(R.string.materia));
        title.add(getString(R.string.progect));
        // Both lists must stay the same length, because the adapter counts pages from the titles
        // but fetches fragments by the same index.
        for (int i = 0; i < title.size(); i++) {
            tabBar.addTab(tabBar.newTab().setText(title.get(i)));
        }

        viewPager.setAdapter(new Adapter(getSupportFragmentManager(), getTargetActivity(), fragmentList, title));
        tabBar.setupWithViewPager(viewPager);

        tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                // Redraws the shared controls from the newly selected tab's own flags. For
                // example, with materials in manage mode and projects not, switching to projects
                // hides the bottom bar and shows the manager text.
                if (position == 0) {
                    tvRight.setText(isDone ? getString(R.string.complete) : getString(R.string.manager));
                    ivAllSelect.setImageResource(!isSelectAll ? R.mipmap.icon_unchecked_shadow : R.mipmap.icon_check_shadow);
                    rlBottom.setVisibility(isDone ? View.VISIBLE : View.GONE);
                    // INVISIBLE rather than GONE keeps the button's space in the title bar.
                    tvRight.setVisibility(isMaterialData ? View.VISIBLE : View.INVISIBLE);
                } else {
                    ivAllSelect.setImageResource(!isProjectSelectAll ? R.mipmap.icon_unchecked_shadow : R.mipmap.icon_check_shadow);
                    rlBottom.setVisibility(projectDone ? View.VISIBLE : View.GONE);
                    tvRight.setText(projectDone ? getString(R.string.complete) : getString(R.string.manager));
                    tvRight.setVisibility(isProjectData ? View.VISIBLE : View.INVISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_title_left, R.id.ll_title_right, R.id.tv_cancel_collect, R.id.iv_all_select, R.id.tv_cancel})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_title_right:
                // Manage mode toggles only when the current tab has data. On materials with data,
                // a click sets isDone from false to true, switches the text to complete, shows the
                // bottom bar and calls onManagerClick(true); a second click reverses each step.
                if (position == 0) {
                    if (isMaterialData) {
                        isDone = !isDone;
                        tvRight.setText(isDone ? getString(R.string.complete) : getString(R.string.manager));
                        rlBottom.setVisibility(isDone ? View.VISIBLE : View.GONE);
                        if (collectManagerCallback != null) {
                            collectManagerCallback.onManagerClick(isDone);
                        }
                    }
                } else {
                    if (isProjectData) {
                        projectDone = !projectDone;
                        rlBottom.setVisibility(projectDone ? View.VISIBLE : View.GONE);
                        tvRight.setText(projectDone ? getString(R.string.complete) : getString(R.string.manager));
                        if (collectProjectCallBack != null) {
                            collectProjectCallBack.onManagerClick(projectDone);
                        }
                    }
                }

                break;
            // Both ids lead to the same select-all toggle for the current tab.
            case R.id.iv_all_select:
            case R.id.tv_cancel_collect:
                doSelect();
                break;
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.tv_cancel:
                // Passes the tv_cancel click to the current tab's callback and changes no flag on
                // this screen.
                if (position == 0) {
                    if (collectManagerCallback != null) {
                        collectManagerCallback.onCancelCollectClick();
                    }
                } else {
                    if (collectProjectCallBack != null) {
                        collectProjectCallBack.onCancelCollectClick();
                    }
                }

                break;
        }
    }

    private void doSelect() {
        if (position == 0) {
            // The flag is flipped first, then sent to the callback and used to redraw the
            // checkbox, so the callback and the icon always agree.
            isSelectAll = !isSelectAll;

            if (collectManagerCallback != null) {
                collectManagerCallback.selectAllClick(isSelectAll);
            }
            ivAllSelect.setImageResource(!isSelectAll ? R.mipmap.icon_unchecked_shadow : R.mipmap.icon_check_shadow);

        } else {
            isProjectSelectAll = !isProjectSelectAll;
            if (collectProjectCallBack != null) {
                collectProjectCallBack.selectAllClick(isProjectSelectAll);
            }

            ivAllSelect.setImageResource(!isProjectSelectAll ? R.mipmap.icon_unchecked_shadow : R.mipmap.icon_check_shadow);
        }
    }

    @Subscribe
    public void onEvent(String event) {
        // Event strings must match exactly; any other string is ignored.
        if ("SUBCRIBE_BUY_SUCESS".equals(event)) {
            finish();
        } else if ("COLLECT_MATERIAL_EMPTY".equals(event)) {
            // The flag is always updated, but visibility changes only when that tab is showing;
            // the other tab picks up the flag when it is selected.
            isMaterialData = false;
            if (position == 0) {
                tvRight.setVisibility(View.INVISIBLE);
            }
        } else if ("COLLECT_MATERIAL_NOT_EMPTY".equals(event)) {
            isMaterialData = true;

            if (position == 0) {
                tvRight.setVisibility(View.VISIBLE);
            }
        } else if ("COLLECT_PROJECT_EMPTY".equals(event)) {
            isProjectData = false;
            if (position == 1) {
                tvRight.setVisibility(View.INVISIBLE);
            }
        } else if ("COLLECT_PROJECT_NOT_EMPTY".equals(event)) {
            isProjectData = true;

            if (position == 1) {
                tvRight.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Callback for the materials tab. CollectProjectCallBack has the same shape for projects, and
     * click chooses between the two by position.
     */
    public interface CollectManagerCallback {
        void onCancelCollectClick();

        void onManagerClick(boolean isManager);

        void selectAllClick(boolean isSelect);
    }

    public interface CollectProjectCallBack {
        void onCancelCollectClick();

        void onManagerClick(boolean isManager);

        void selectAllClick(boolean isSelect);
    }

    /**
     * Pages are taken from the given lists by index. getCount uses the title list, so a title list
     * longer than the fragment list would fail in getItem.
     */
    public class Adapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList = new ArrayList<>();
        private List<String> listTitle = new ArrayList<>();
        private Context context;

        public Adapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List<String> listTitle) {
            super(fm);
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
}
