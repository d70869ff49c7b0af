/*
 * Lets the user choose which entries of a grouped app list are enabled, then saves that choice.
 * initView wires the adapter and asks the presenter for the list. sucessAppData reshapes the
 * result through APPSettingsHelper and pre-selects entries from their default flag. The save
 * button collects the selected name ids, refuses an empty selection and hands them to doPost;
 * sucessUpDate then posts an EventBus event and closes the screen. Between load and save, the
 * selection state lives only in the adapter's data beans.
 */
package com.tallafen.banmacang.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.AppManagerAdapter;
import com.tallafen.banmacang.base.BaseTitleActivity;
import com.tallafen.banmacang.bean.HomeAppBean;
import com.tallafen.banmacang.contract.AppManagerContract;
import com.tallafen.banmacang.help.APPSettingsHelper;
import com.tallafen.banmacang.presenter.AppManagerPresenter;
import com.tallafen.banmacang.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AppManagerActivity extends BaseTitleActivity<AppManagerContract.AppManagerPresenter> implements AppManagerContract.AppManagerView<AppManagerContract.AppManagerPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private AppManagerAdapter mAdapter;
    /**
     * Reused for every save; it is cleared at the start of each click, so ids from an earlier tap
     * are not carried over.
     */
    private List<String> idList=new ArrayList<>();
    /**
     * Created on the first save and reused afterwards; doPost clears it before filling it, so it
     * only ever holds the apply_list entry.
     */
    private Map<String,String> map;

    @Override
    public int setContentView() {
        return R.layout.activity_data_manager;
    }

    @Override
    public void initView() {
        setHeadTitle(getString(R.string.app_manager));
        setRightText(getString(R.string.save), "#999999", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without this clear, a second tap on save would append the same ids again and
                // send duplicates.
                idList.clear();
                for (HomeAppBean.DataBean dataBean : mAdapter.getDataList()) {
                    for (HomeAppBean.DataBean.ValueBean valueBean : dataBean.getValue()) {
                        if (valueBean.isSelect()){
                            idList.add(valueBean.getName_id());
                        }
                    }
                }
                // At least one entry must stay selected; with none, a toast is shown and no
                // request is sent.
                if (idList.size()==0){
                    showToast(getString(R.string.cant_select_less_one));
                    return;
                }
                doPost();
            }
        });
        // The adapter must exist before appData is called, because sucessAppData writes straight
        // into mAdapter.
        mAdapter = new AppManagerAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(mAdapter);
        presenter = new AppManagerPresenter(this);
        presenter.appData();
    }


    private void doPost() {
        if (map==null){
          map=new HashMap<>();
        }
        map.clear();
        // All selected ids go into the single apply_list value via StringUtil.join with a comma
        // separator.
        map.put("apply_list", StringUtil.join(",",idList));
        presenter.upAppData(map);
    }

    @Override
    public void initData() {

    }

    @Override
    public void sucessAppData(List<HomeAppBean.DataBean> dataBeanList) {
        // The raw list is first reshaped by APPSettingsHelper, using two fixed labels and the code
        // "DFH", and only the reshaped list is shown and edited.
        List<HomeAppBean.DataBean> data = APPSettingsHelper.INSTANCE.factoryHomeAppData(new String[]{"线索","客户"},dataBeanList,"DFH");
        for (HomeAppBean.DataBean dataBean : data) {
            for (HomeAppBean.DataBean.ValueBean valueBean : dataBean.getValue()) {
                // The flag is reset on every load: "1" selects the entry and any other value
                // clears it, so earlier user ticks are not kept.
                if (valueBean.getDefault_flag().equals("1")){
                    valueBean.setSelect(true);
                }else{
                    valueBean.setSelect(false);
                }
            }
        }
        mAdapter.setDataList(data);
    }


    @Override
    public void sucessUpDate() {
        showToast(getString(R.string.update_sucess));
        // Other screens subscribed to EventBus can react to the "APP_MANAGER_UP" string before
        // this screen finishes.
        EventBus.getDefault().post("APP_MANAGER_UP");
        finish();
    }
}
