/*
 * Shows data groups, each as a title above a nested vertical list of its options. setmData
 * supplies the groups. Each bind builds a fresh DataManagerItemAdapter for that group's values.
 * Selections made in the nested list live in the shared value objects, so they survive a rebind of
 * the outer row.
 */
package com.tallafen.banmacang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.HomeDataListBean;

import java.util.List;

public class DataMangerAdapter extends RecyclerView.Adapter<DataMangerAdapter.ViewHolder> {


    private Viewable viewable;
    private List<HomeDataListBean.DataBean> mData;
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setmData(List<HomeDataListBean.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public DataMangerAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_data_manager_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (mData == null) {
            return;
        }
        HomeDataListBean.DataBean header = mData.get(position);
        holder.tvTitle.setText(header.getKey());
        // A new inner adapter is made on every bind, so a recycled row drops the previous group's
        // adapter and shows the current group's values.
        DataManagerItemAdapter adapter = new DataManagerItemAdapter(viewable);
        holder.rvList.setAdapter(adapter);
        // The default LinearLayoutManager lays the options out vertically.
        holder.rvList.setLayoutManager(new LinearLayoutManager(viewable.getTargetActivity()));
        // Setting the data last triggers a redraw of the already attached inner list.
        adapter.setmData(header.getValue());


    }


    @Override
    public int getItemCount() {
        // A missing list counts as empty, so no group binds before setmData.
        return mData == null ? 0 : mData.size();
    }

    public interface CallBack {
        void itemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.rxandroid.frame.mymap.R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_list)
        RecyclerView rvList;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }
}
