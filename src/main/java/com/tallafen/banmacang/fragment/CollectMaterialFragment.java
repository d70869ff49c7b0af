/*
 * Shows a paged list of collected goods with pull-to-refresh and load-more, and supports bulk
 * cancelling and opening a single item. initData creates the presenter and requests page 1, and
 * each sucessList appends the returned goods to goodsList and updates the empty view. sucessList
 * also posts an EventBus string saying whether the list is empty. onRefresh resets the page and
 * clears goodsList before fetching again, and onLoadmore fetches only while has_next is true.
 * Manage, select-all and delete actions come from the host MyCollectActivity, and an item tap
 * first checks online status before opening details.
 */
package com.tallafen.banmacang.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tallafen.banmacang.activity.MyCollectActivity;
import com.tallafen.banmacang.activity.NewMaterilaDetailsActivity;
import com.tallafen.banmacang.adapter.CollectMaterialAdapter;
import com.tallafen.banmacang.base.BaseFragment;
import com.tallafen.banmacang.bean.CollectGoodsBean;
import com.tallafen.banmacang.bean.CollectPostbean;
import com.tallafen.banmacang.bean.Data;
import com.tallafen.banmacang.bean.Goods;
import com.tallafen.banmacang.contract.CollectMaterialContract;
import com.tallafen.banmacang.presenter.CollectMaterialPresenter;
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

public class CollectMaterialFragment extends BaseFragment<CollectMaterialContract.MaterialCollectPresenter> implements
        CollectMaterialContract.MaterialCollectView<CollectMaterialContract.MaterialCollectPresenter>, MyCollectActivity.CollectManagerCallback, SpringView.OnFreshListener, CollectMaterialAdapter.CallBack {
    @BindView(com.tallafen.banmacang.R.id.rv_list)
    RecyclerView rvList;
    @BindView(com.tallafen.banmacang.R.id.sv)
    SpringView sv;
    @BindView(com.tallafen.banmacang.R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * The id for tvEmpty comes from com.tallafen.picture.R, while the other three bound views use
     * com.tallafen.banmacang.R.
     */
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private CollectMaterialAdapter mAdapter;

    /**
     * Next page to request: starts at 1, is reset to 1 by onRefresh and is incremented by
     * onLoadmore.
     */
    private int page = 1;
    /**
     * Copied from the last list response; while it is false, onLoadmore sends no request.
     */
    private boolean has_next;
    /**
     * One map reused for every getList call; getMap overwrites its page and size entries each
     * time.
     */
    private Map<String, String> map = new HashMap<>();
    private Data data;
    /**
     * Holds all goods loaded since the last refresh. The adapter is given this list, and the
     * delete action scans its select flags.
     */
    private List<Goods> goodsList = new ArrayList<>();
    /**
     * Id of the last tapped item, kept because sucessCollectStatus only receives a boolean.
     */
    private String goodsId;
    /**
     * Created on first use and shared by delete and item tap, each of which overwrites goods_id
     * before sending.
     */
    private CollectPostbean collectPostbean;
    /**
     * Scratch list of selected ids, cleared at the start of every delete.
     */
    private List<String> idList;

    @Override
    public int getLayoutId() {
        return com.tallafen.banmacang.R.layout.fragment_material;
    }

    @Override
    public boolean setEventBusRegister() {
        return true;
    }

    @Override
    public void initView(View view) {
        sv.setFooter(new DefaultFooter(getActivity()));
        sv.setHeader(new DefaultHeader(getActivity()));
        sv.setType(SpringView.Type.FOLLOW);
        sv.setListener(this);
        ((MyCollectActivity) getActivity()).setCollectManagerCallback(this);
        mAdapter = new CollectMaterialAdapter(this);
        mAdapter.setCallBack(this);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // The presenter is assigned here, so no request can be made before initData runs.
        prsenter = new CollectMaterialPresenter(this);
        prsenter.getList(getMap());
    }

    /**
     * Puts the current page and a fixed size of "10" into the shared map and returns that same
     * map. For example, after two load-mores page is 3 and the request carries page=3 and size=10.
     */
    public Map<String, String> getMap() {
        map.put("page", String.valueOf(page));
        map.put("size", "10");
        return map;
    }

    /**
     * 管理
     */
    @Override
    public void onManagerClick(boolean select) {
        mAdapter.setDone(select);
    }

    /**
     * 全选
     */
    @Override
    public void selectAllClick(boolean select) {
        mAdapter.isSelectAll(select);
    }

    /**
     * 删除
     */
    @Override
    public void onCancelCollectClick() {
        // The bean is built with all four constructor arguments null, and only goods_id is set
        // before it is sent.
        if (collectPostbean == null) {
            collectPostbean = new CollectPostbean(null, null, null, null);
        }
        if (idList == null) {
            idList = new ArrayList<>();
        }
        idList.clear();
        for (Goods goods : goodsList) {
            if (goods.isSelect()) {
                idList.add(goods.getGoods_id());
            }
        }
        // With nothing selected, a toast is shown and no request is sent.
        if (idList.size() == 0) {
            showToast(getString(com.tallafen.banmacang.R.string.now_no_option_data));
            return;
        }
        // Ids of every selected goods are combined with a comma separator into the single goods_id
        // field.
        collectPostbean.setGoods_id(StringUtil.join(",", idList));
        prsenter.cancelCollect(collectPostbean);
    }

    /**
     * 删除收藏成功
     */
    @Override
    public void sucessCancelCollect() {
        showToast(getString(com.tallafen.banmacang.R.string.collect_cancel));
        // After a successful cancel the list reloads from page 1, discarding what was loaded.
        onRefresh();
    }

    /**
     * 收藏列表
     */
    @Override
    public void sucessList(CollectGoodsBean collectGoodsBean) {
        data = collectGoodsBean.getData();
        // has_next is updated first, so a later onLoadmore sees the value from this response.
        has_next = data.getHas_next();
        // Stops both the refresh and load-more indicators regardless of what the page contains.
        sv.onFinishFreshAndLoad();
        List<Goods> goods_list = collectGoodsBean.getData().getGoods_list();
        // A null goods list adds nothing; otherwise the page is appended, so pages accumulate
        // until onRefresh clears them.
        if (goods_list != null)
            goodsList.addAll(goods_list);
        mAdapter.setmData(goodsList);
        // The empty view and the list swap visibility based on the adapter's item count.
        llEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        sv.setVisibility(mAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        // Plain string events on the default EventBus tell other subscribers whether the
        // collection is now empty.
        if (mAdapter.getItemCount() == 0) {
            EventBus.getDefault().post("COLLECT_MATERIAL_EMPTY");
        } else {
            EventBus.getDefault().post("COLLECT_MATERIAL_NOT_EMPTY");
        }
    }

    @Override
    public void sucessCollectStatus(boolean isOnLine) {
        // Online goods open the details screen with an empty string, the saved goodsId and 1;
        // offline goods only show a toast.
        if (isOnLine) {
            NewMaterilaDetailsActivity.Companion.intentActivity(getActivity(), "", goodsId, 1);
        } else {
            showToast(getString(com.tallafen.banmacang.R.string.goods_had_offline));
        }
    }

    @Override
    public void onRefresh() {
        // The reset and clear must happen before the request, so that the reply arriving in
        // sucessList becomes page 1 rather than being appended to stale items.
        page = 1;
        goodsList.clear();
        prsenter.getList(getMap());
    }

    @Override
    public void onLoadmore() {
        // No request is sent here, so sucessList will not run and the load-more indicator has to
        // be stopped directly.
        if (!has_next) {
            sv.onFinishFreshAndLoad();
            showToast(getString(com.tallafen.banmacang.R.string.no_more_data));
            return;
        }
        // The page is incremented before getMap so that the following page is requested; for
        // example, 1 becomes 2.
        page++;
        prsenter.getList(getMap());
    }

    /**
     * 进入详情
     */
    @Override
    public void itemClick(int position, String id) {
        // Saved so that sucessCollectStatus, which receives only a boolean, can open the right
        // goods.
        goodsId = id;
        if (collectPostbean == null) {
            collectPostbean = new CollectPostbean(null, null, null, null);
        }
        collectPostbean.setGoods_id(id);
        prsenter.collectStatus(collectPostbean);

    }

    /**
     * Handles String events from EventBus: CANCEL_COLLECT_GOODS_SUCESS reloads from page 1 and any
     * other string is ignored.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("CANCEL_COLLECT_GOODS_SUCESS".equals(event)) {
            onRefresh();
        }
    }

}
