/*
 * Lets the user choose which data items to keep, then saves the choice. initData reads the
 * DATA_FORM extra into dataFrom and asks the presenter for the data. sucessData reshapes that data
 * through APPSettingsHelper, preselects each value whose default_flag is 1 and hands the list to
 * the adapter. The save button gathers the data_id of every selected value into idList, and doPost
 * sends them as data_list together with dataFrom.
 */
package com.tallafen.banmacang.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.DataMangerAdapter;
import com.tallafen.banmacang.base.BaseTitleActivity;
import com.tallafen.banmacang.bean.HomeDataListBean;
import com.tallafen.banmacang.contract.DataManagerContract;
import com.tallafen.banmacang.help.APPSettingsHelper;
import com.tallafen.banmacang.presenter.DataManagerPresenter;
import com.tallafen.banmacang.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *@desc 数据管理
 */
public class DataManagerActivity extends BaseTitleActivity<DataManagerContract.DataManagerPresenter> implements DataManagerContract.DataManagerView<DataManagerContract.DataManagerPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private DataMangerAdapter mAdapter;
    /**
     * Rebuilt from the current selection on each save, and cleared first so that ids from an
     * earlier press are not sent again.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * Null until sucessData runs, so a save press before the data has arrived does nothing.
     */
    private List<HomeDataListBean.DataBean> dataBeans;
    //请求参数
    private Map<String, String> map;
    /**
     * Source selector taken from the DATA_FORM extra, 0 when it is absent; the same value is used
     * for both the load and the save request.
     */
    private int dataFrom = 0;


    public static void intentActivity(Context mContext,int dataForm) {
        Intent intent = new Intent(mContext,DataManagerActivity.class);
        intent.putExtra("DATA_FORM",dataForm);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        //标题内容
        setHeadTitle(getString(R.string.data_manager));
        //标题栏颜色
        setTitleMainBackground(R.color.cl_FFFFFF);
        //右边功能
        setRightText(getString(R.string.save), "#999999", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBeans == null || dataBeans.size() == 0)
                    return;
                idList.clear();
                for (HomeDataListBean.DataBean dataBean : dataBeans) {
                    for (HomeDataListBean.DataBean.ValueBean bean: dataBean.getValue()) {
                        if (bean.isSelect()){
                            idList.add(bean.getData_id());
                        }
                    }
                }
                // At least one value must stay selected; otherwise a toast is shown and no request
                // goes out.
                if (idList.size() == 0) {
                    showToast(getString(R.string.cant_select_less_one));
                    return;
                }
                doPost();
            }
        });

        mAdapter = new DataMangerAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
    }

    /**
     * The ids are joined by StringUtil.join with "," as the separator into the single data_list
     * parameter.
     */
    private void doPost() {
        // The map is created once and reused, so it is cleared before each request.
        if (map == null)  map = new HashMap<>();
        map.clear();
        map.put("data_list", StringUtil.join(",",idList));
        presenter.upDataManager(dataFrom,map);
    }

    @Override
    public void initData() {
        dataFrom = getIntent().getIntExtra("DATA_FORM",0);
        presenter = new DataManagerPresenter(this);
        presenter.homeData(dataFrom);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_data_manager;
    }


    @Override
    public void sucessData(List<HomeDataListBean.DataBean> data) {
        dataBeans = APPSettingsHelper.INSTANCE.factoryHomeManagerData(new String[]{"今日新增客户"},data,"DFH");
        for (HomeDataListBean.DataBean dataBean : dataBeans) {
            for (HomeDataListBean.DataBean.ValueBean bean: dataBean.getValue()) {
                // Selection always restarts from default_flag: a flag of 1 selects the value, any
                // other flag clears it, overwriting whatever the user picked before.
                if (bean.getDefault_flag() == 1){
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }
            }
        }
        mAdapter.setmData(dataBeans);
    }
}
