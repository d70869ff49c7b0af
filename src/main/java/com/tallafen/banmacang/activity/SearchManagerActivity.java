/*
 * Provides a base search screen; each subclass decides whether hot searches appear, supplies the
 * history list and the listener, and loads the data. initView reads these answers, binds the
 * history list to a tag layout, inflates the hot-search stub when it is enabled, and then fetches
 * the listener. initData hands off to the subclass's loading step. Each search with non-blank text
 * is appended to the history and stored in preferences under a key specific to the subclass. Tag
 * taps go to the history or hot callback, depending on the code each adapter was created with.
 */
package com.tallafen.banmacang.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.SearchTagAdapter;
import com.tallafen.banmacang.base.BaseTitleActivity;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.widget.search.SearchManagerListener;
import com.tallafen.banmacang.widget.search.TagSelectListener;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Objects;

/**
 * 搜索抽象类
 */
public abstract class SearchManagerActivity<T> extends BaseTitleActivity<T> implements TagSelectListener {

    @BindView(R.id.et_search)
    EditText       etSearch;
    @BindView(R.id.tv_search_btn)
    TextView       tvSearchBtn;
    @BindView(R.id.tv_history_delete)
    TextView       tvHistoryDelete;
    @BindView(R.id.tag_flow_search_history)
    TagFlowLayout  tagFlowSearchHistory;
    @BindView(R.id.vs_search_hot_layout)
    ViewStub       vsSearchHotLayout;

    // 标识 TagSelectListener 区分是历史数据还是热点数据
    private static final int DATA_HISTORY = 0;
    private static final int DATA_HOT     = 1;

    /**
     * Read once in initView; setHotList depends on it to know whether the hot layout exists.
     */
    private boolean            isHotShow;
    private List<String>       historyList;
    private List<String>       hotList;
    private SearchTagAdapter   historyTagAdapter;
    private SearchTagAdapter   hotTagAdapter;
    private SearchManagerListener searchManagerListener;

    /**
     * Prefix of the preference key; getDataSpKey adds the subclass name after it.
     */
    private final String SEARCH_KEY = "Search";

    @Override
    public int setContentView() {
        return R.layout.activity_search_manager;
    }

    /**
     * 是否显示热搜
     *
     * @return true 显示 false 不显示
     */
    abstract boolean isHotShow();

    /**
     * 获取保存历史数据集合
     *
     * @return 历史数据集合
     */
    abstract List<String> getHistoryList();

    /**
     * 获取Search监听器
     *
     * @return 监听器
     */
    abstract SearchManagerListener getListener();

    /**
     * 初始化搜索数据，用于加载搜索历史数据和搜索热点数据
     */
    abstract void initSearchData();

    /**
     * Replaces the list and builds a new adapter, so later searches and deletes act on this list
     * object.
     */
    public void setHistoryList(List<String> historyList) {
        this.historyList = historyList;
        historyTagAdapter = new SearchTagAdapter(historyList, this, DATA_HISTORY);
        historyTagAdapter.setTagSelectListener(this);
        tagFlowSearchHistory.setAdapter(historyTagAdapter);
    }

    public List<String> getSaveHistoryList() {
        return historyList;
    }

    public List<String> getHotList() {
        return hotList;
    }

    /**
     * The list is always stored, but an adapter is built only when hot searches are enabled,
     * because tagFlowSearchHot is set only by initHotView.
     */
    public void setHotList(List<String> hotList) {
        this.hotList = hotList;
        if (!isHotShow) {
            Log.e(getClass().getSimpleName(), "初始化时将isHotShow返回true");
            return;
        }
        hotTagAdapter = new SearchTagAdapter(hotList, this, DATA_HOT);
        hotTagAdapter.setTagSelectListener(this);
        tagFlowSearchHot.setAdapter(hotTagAdapter);
    }

    /**
     * 返回存储供 {@link SharePreferencesUtil} 使用的key
     *
     * @return 存储供 {@link SharePreferencesUtil} 使用的key
     */
    public String getDataSpKey() {

        // A subclass named FooActivity would store its history under "SearchFooActivity", so each
        // search screen keeps its own history.
        return SEARCH_KEY + getClass().getSimpleName();
    }

    @Override
    public void initView() throws NullPointerException {
        // The subclass is asked before anything is built, and a null history list stops initView
        // with a NullPointerException carrying the message.
        historyList = getHistoryList();

        isHotShow = isHotShow();

        Objects.requireNonNull(historyList, "历史数据集合不能为空");

        // 0 is the same value as DATA_HISTORY, so taps on these tags go to onHistorySearch.
        historyTagAdapter = new SearchTagAdapter(historyList, this, 0);

        historyTagAdapter.setTagSelectListener(this);

        tagFlowSearchHistory.setAdapter(historyTagAdapter);

        if (isHotShow) {
            // The stub is inflated only here, and only when enabled, because a ViewStub can be
            // inflated just once.
            initHotView();
        }

        // Fetched last, so the click and tag callbacks can use it only after initView has
        // finished.
        searchManagerListener = getListener();
    }

    
    /**
     * 填充热搜布局
     */
    private void initHotView() {
        // Inflating removes the stub from the layout and returns the new view, which is the only
        // place to find the hot tag layout.
        View inflate = vsSearchHotLayout.inflate();

        tagFlowSearchHot = inflate.findViewById(R.id.tag_flow_search_hot);

        // Uses whatever hotList holds at this point; data that arrives later goes through
        // setHotList, which builds a new adapter.
        hotTagAdapter = new SearchTagAdapter(hotList, this, DATA_HOT);

        hotTagAdapter.setTagSelectListener(this);

        tagFlowSearchHot.setAdapter(hotTagAdapter);

    }

    private TagFlowLayout tagFlowSearchHot;

    @Override
    public void initData() {
        // Subclasses load their data here, and may push it in through setHistoryList or
        // setHotList.
        initSearchData();
    }

    /**
     * 设置提示文本
     *
     * @param str 提示文本
     */
    protected void setEditHintTitle(String str) {

        etSearch.setHint(str);
    }

    @OnClick({R.id.iv_delete, R.id.tv_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:

                // Clears the same list object that was passed to the adapter, refreshes it, and
                // then saves the empty list so the history stays cleared after a restart.
                historyList.clear();
                historyTagAdapter.notifyDataChanged();

                SharePreferencesUtil.putValue(this, getDataSpKey(), historyList);

                break;

            case R.id.tv_search_btn:
                // Blank text is not saved, but the listener is still called with it. The same
                // query is not checked for duplicates, so searching it twice adds it twice.
                if (!StringUtil.isBlank(etSearch.getText().toString())) {
                    historyList.add(etSearch.getText().toString());

                    SharePreferencesUtil.putValue(this, getDataSpKey(), historyList);
                }

                searchManagerListener.onEditSearch(etSearch.getText().toString());

                break;
        }
    }


    @Override
    public void onSelector(String data, View position, int familyCode) {

        // The code comes from the adapter that built the tag; values other than the two constants
        // are ignored.
        if (familyCode == DATA_HISTORY) {
            searchManagerListener.onHistorySearch(data);
        } else if (familyCode == DATA_HOT) {
            searchManagerListener.onHotSearch(data);
        }
    }

    @Override
    public void onUnSelector(int position, View view, int familyCode) {

    }
}
