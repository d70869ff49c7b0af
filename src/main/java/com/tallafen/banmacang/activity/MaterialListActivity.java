/*
 * Shows a list of stock items for one scheme, filtered by a row of category tabs. initView reads
 * the scheme id and the starting category from the intent, then asks the presenter for the list
 * and for the category names. sucessListData and sucessTab receive those answers in either order.
 * sucessTab builds the tabs and later selects the one matching the starting category. Once the
 * first list has arrived, each tab selection requests the list again for that category.
 */
package com.tallafen.banmacang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.mytablayout.TabLayout;
import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.MaterialListAdapter;
import com.tallafen.banmacang.base.BaseTitleActivity;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.MaterialListBean;
import com.tallafen.banmacang.contract.MaterialListContract;
import com.tallafen.banmacang.presenter.MaterialListPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialListActivity extends BaseTitleActivity<MaterialListContract.MaterialListPresenter> implements MaterialListContract.MaterialListView<MaterialListContract.MaterialListPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private String id;
    private MaterialListAdapter mAdapter;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(com.tallafen.picture.R.id.tv_empty)
    TextView tvNoData;
    private String type_name="";
    private int tabSelectPosition;
    /**
     * Stays true until the first list response arrives, which blocks tab-driven reloads until
     * then.
     */
    private boolean isFirst=true;
    private List<String> sortList;

    /**
     * orderType is stored under "id" and becomes scheme_id in every request. name is the starting
     * category and must equal a tab label to be preselected.
     */
    public static void intentActivity(Viewable viewable,String orderType,String name){
        Bundle bundle=new Bundle();
        bundle.putString("id",orderType);
        bundle.putString("KEY",name);
        viewable.startActivity(MaterialListActivity.class,bundle);
    }

    @Override
    public void initView() {
        setHeadTitle(getString(R.string.materia_lsit));
        id=getIntent().getStringExtra("id");
        type_name=getIntent().getStringExtra("KEY");
        mAdapter=new MaterialListAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        presenter=new MaterialListPresenter(this);
        //请求备货单列表
        presenter.materialList(getMap());
        //请求分类列表
        presenter.cateList(getMap());
    }
    /**
     * A single map is reused, cleared and refilled on each getMap call, so every caller gets the
     * same instance holding the current values. For example, id "12" with type_name "全部" gives
     * scheme_id=12, status=4 and an empty search.
     */
    Map<String ,String> map = new HashMap<>();
    public Map<String, String> getMap() {
        map.clear();
        map.put("scheme_id",id);
        map.put("status","4");
        map.put("search",type_name.equals("全部")?"":type_name);
        return map;
    }

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {
        super.initListener();
        //tab选中监听
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(!isFirst){
                    type_name=sortList.get(tab.getPosition());
                    //再次请求备货单列表
                    presenter.materialList(getMap());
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
    public void sucessListData(List<MaterialListBean.DataBean> list) {
        isFirst=false;
        mAdapter.setmData(list);
        rvList.scrollToPosition(0);
        tvNoData.setVisibility(mAdapter.getItemCount()==0?View.VISIBLE:View.GONE);
        hideProgress();
    }

    @Override
    public void sucessTab(List<String> list) {
        sortList=list;
        // Inserts "全部" at index 0 of the received list itself, so tab positions map directly onto
        // sortList indices.
        sortList.add(0,"全部");
        // isFirst is forced true while tabs are added, so any selection event raised by addTab
        // does not start a request. It is then put back to its earlier value.
        boolean wasFirst=isFirst;
        isFirst=true;
        for(int i=0;i<sortList.size();i++){
            tablayout.addTab(tablayout.newTab().setText(sortList.get(i)));
            // If no label equals type_name, tabSelectPosition keeps its current value, which is 0
            // unless set earlier, so the first tab gets selected.
            if(type_name.equals(sortList.get(i))){
                tabSelectPosition=i;
            }
        }
        isFirst=wasFirst;
        // Selection runs 100 ms later. If the list has already arrived, this triggers another
        // request for the selected label; otherwise isFirst still blocks it.
        tablayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                tablayout.getTabAt(tabSelectPosition).select();
            }
        },100);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_material_list;
    }
}
