/*
 * Shows a paged, pull-to-refresh list of collected schemes, with bulk un-collect and an online
 * check before opening a scheme's details. Requests go through the presenter created in initData,
 * which answers through sucessList, sucessCancelCollect and sucessCollectStatus. page, has_next
 * and schemeList carry paging state between calls: onRefresh resets to page 1 and clears the list,
 * onLoadmore moves to the next page, and each response is appended to schemeList. The host
 * MyCollectActivity drives manage mode, select-all and un-collect through the callback set in
 * initView, and EventBus strings report the empty state and trigger reloads.
 */
package com.tallafen.banmacang.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tallafen.banmacang.activity.MyCollectActivity;
import com.tallafen.banmacang.activity.ProjectDetailsActivity;
import com.tallafen.banmacang.adapter.CollectProjectAdapter;
import com.tallafen.banmacang.base.BaseFragment;
import com.tallafen.banmacang.bean.CollectPostbean;
import com.tallafen.banmacang.bean.CollectProjectBean;
import com.tallafen.banmacang.bean.Scheme;
import com.tallafen.banmacang.contract.ProjectContract;
import com.tallafen.banmacang.presenter.ProjectPresenter;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.widget.refreshload.DefaultFooter;
import com.tallafen.banmacang.widget.refreshload.DefaultHeader;
import com.tallafen.banmacang.widget.refreshload.SpringView;
import com.tallafen.picture.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProjectFragment extends BaseFragment<ProjectContract.ProjectPresenter> implements ProjectContract.ProjectView<ProjectContract.ProjectPresenter>,
    MyCollectActivity.CollectProjectCallBack,SpringView.OnFreshListener, CollectProjectAdapter.CallBack{

    @BindView(com.tallafen.banmacang.R.id.rv_list)
    RecyclerView rvList;
    @BindView(com.tallafen.banmacang.R.id.sv)
    SpringView sv;
    @BindView(com.tallafen.banmacang.R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private CollectProjectAdapter mAdapter;
    /**
     * Page number sent as the "page" parameter, starting at 1; onRefresh resets it to 1 and
     * onLoadmore increments it.
     */
    private int page = 1;
    /**
     * Taken from the latest list response; when false, onLoadmore sends no request.
     */
    private boolean has_next;

    /**
     * Rows from every page loaded since the last refresh, in arrival order; the adapter is always
     * given this same list.
     */
    private List<Scheme> schemeList = new ArrayList<>();
    private List<String> idList = new ArrayList<>();

    private Map<String,String> map;
    /**
     * Shared by itemClick and onCancelCollectClick; created on first use with all-null fields, and
     * only its scheme id is set before each request.
     */
    private CollectPostbean collectPostbean;

    private String schemeId;

    @Override
    public void initView(View view) {
        sv.setFooter(new DefaultFooter(getActivity()));
        sv.setHeader(new DefaultHeader(getActivity()));
        sv.setType(SpringView.Type.FOLLOW);
        sv.setListener(this);
        ((MyCollectActivity)getActivity()).setCollectProjectCallBack(this);
        mAdapter = new CollectProjectAdapter(this);
        mAdapter.setCallBack(this);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        prsenter = new ProjectPresenter(this);
        prsenter.getList(getMap());
    }

    @Override
    public int getLayoutId() {
        return com.tallafen.banmacang.R.layout.fragment_project;
    }

    public Map<String, String> getMap() {
        // The same map is reused and overwritten, so each request carries the current page, e.g.
        // page 3 after two load-mores, with a fixed size of 10.
        if (map == null){
            map = new HashMap<>();
        }
        map.put("page",String.valueOf(page));
        map.put("size","10");
        return map;
    }

    @Override
    public void onManagerClick(boolean done) {
        mAdapter.setDone(done);
    }

    @Override
    public void selectAllClick(boolean isSelectAll) {
        mAdapter.isSelectAll(isSelectAll);
    }

    @Override
    public void onCancelCollectClick() {
        if (collectPostbean == null){
            collectPostbean = new CollectPostbean(null,null,null,null);
        }
        if (idList == null){
            idList = new ArrayList<>();
        }

        idList.clear();

        // Gathers the ids of rows marked selected and joins them with commas, e.g. ids 12 and 15
        // give "12,15".
        for (Scheme scheme : schemeList){
            if (scheme.isSelect()){
                idList.add(scheme.getScheme_id());
            }
        }

        collectPostbean.setScheme_id(StringUtil.join(",",idList));

        // With nothing selected, only a toast is shown and no request is sent.
        if (idList.size() == 0){
            showToast(getString(com.tallafen.banmacang.R.string.now_no_option_data));
            return;
        }
        prsenter.cancelCollect(collectPostbean);
    }

    @Override
    public void sucessCancelCollect() {
        showToast(getString(com.tallafen.banmacang.R.string.collect_cancel));
        // Reloads from page 1 so the removed rows disappear.
        onRefresh();
    }

    @Override
    public void sucessList(CollectProjectBean bean) {
        // Ends the header or footer animation, whichever started this request.
        sv.onFinishFreshAndLoad();
        has_next = bean.getData().getHas_next();
        List<Scheme> scheme_list = bean.getData().getScheme_list();
        if (scheme_list != null && scheme_list.size() > 0){
            // Appends rather than replaces; onRefresh clears the list first, so a refresh starts
            // from empty.
            schemeList.addAll(scheme_list);
        }

        mAdapter.setmData(schemeList);

        // With no rows, the empty layout replaces the list and the matching string is posted on
        // EventBus for other subscribers.
        llEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        sv.setVisibility(mAdapter.getItemCount() == 0? View.GONE : View.VISIBLE);

        if (mAdapter.getItemCount() == 0){
            EventBus.getDefault().post("COLLECT_PROJECT_EMPTY");
        }else {
            EventBus.getDefault().post("COLLECT_PROJECT_NOT_EMPTY");
        }
    }

    @Override
    public void sucessCollectStatus(boolean isOnline) {
        // schemeId was stored by itemClick before the status request, so details open for the
        // tapped row only if it is still online.
        if (isOnline)
            ProjectDetailsActivity.intentActivity(this,schemeId);
        else
            showToast(getString(com.tallafen.banmacang.R.string.project_had_offline));
    }

    @Override
    public void onRefresh() {
        page = 1;
        schemeList.clear();
        prsenter.getList(getMap());
    }

    @Override
    public void onLoadmore() {
        if (!has_next){
            sv.onFinishFreshAndLoad();
            showToast(getString(com.tallafen.banmacang.R.string.no_more_data));
            return;
        }
        page ++;
        prsenter.getList(getMap());
    }

    @Override
    public void itemClick(int position,String schemeId) {
        this.schemeId = schemeId;
        if (collectPostbean == null){
            collectPostbean = new CollectPostbean(null,null,null,null);
        }
        collectPostbean.setScheme_id(schemeId);
        prsenter.collectStatus(collectPostbean);
    }

    @Override
    public boolean setEventBusRegister() {
        return true;
    }

    @Subscribe
    public void onEvent(String data) {
        // Reloads when a successful un-collect is reported through EventBus.
        if ("CANCEL_COLLECT_PROJECT_SUCESS".equals(data))
            onRefresh();
    }
}
