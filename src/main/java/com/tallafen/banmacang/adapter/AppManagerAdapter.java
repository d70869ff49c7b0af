/*
 * Shows home apps grouped into rows, with each group's key as the row title and the group's values
 * in a nested vertical list. Each bind builds a new AppManagerItemAdapter and LinearLayoutManager
 * for that row's inner RecyclerView. Selection therefore lives in the value beans returned by
 * getValue, which the inner adapter toggles, not in any adapter instance.
 */
package com.tallafen.banmacang.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallafen.banmacang.adapter.rv.CommonAdapter;
import com.tallafen.banmacang.adapter.rv.ViewHolder;
import com.tallafen.banmacang.bean.HomeAppBean;
import com.rxandroid.frame.mymap.R;

public class AppManagerAdapter extends CommonAdapter<HomeAppBean.DataBean> {
    /**
     * Holds only the inner adapter created by the most recent convert call; each bind overwrites
     * it.
     */
    private  AppManagerItemAdapter mAdapter;
    public AppManagerAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(ViewHolder holder, HomeAppBean.DataBean data, int position) {
        holder.setText(R.id.tv_title, data.getKey());
        RecyclerView rv = holder.getView(R.id.rv);
        mAdapter = new AppManagerItemAdapter(mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        mAdapter.setmData(data.getValue());
    }

    @Override
    protected int itemLayoutId() {
        // The row layout id comes from the app's own R class, while the title and list ids above
        // come from the imported R class.
        return com.tallafen.banmacang.R.layout.item_home_app_manager;
    }
}
