/*
 * Shows one page of a shared NewHomeDataBean list as value and name rows. mIndex picks the page
 * and mPageSize its length, so several adapters over the same list can each show their own slice.
 */
package com.tallafen.banmacang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.NewHomeDataBean;
import com.tallafen.banmacang.utils.StringUtil;

import java.util.List;

public class MyRvAdapter extends RecyclerView.Adapter<MyRvAdapter.ViewHolder> {

    private Viewable viewable;
    private List<NewHomeDataBean> mData;
    private int mIndex;
    private int mPageSize;

    public MyRvAdapter(Viewable viewable, int mIndex, int mPageSize, List<NewHomeDataBean> mData) {
        this.viewable = viewable;
        this.mIndex = mIndex;
        this.mPageSize = mPageSize;
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_home_data_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(mData == null)
            return;
        // Maps the row to its place in the full list: with page size 4, row 1 of page 2 reads item
        // 9.
        NewHomeDataBean newHomeDataBean = mData.get(position + mIndex * mPageSize);
        String value = newHomeDataBean.getValue();
        String name = newHomeDataBean.getName();
        holder.tvNum.setText(StringUtil.checkStringBlank(value));
        holder.tvName.setText(StringUtil.checkStringBlank(name));
    }

    @Override
    public int getItemCount() {

        // Gives a full page unless the list ends within this page. For 10 items and page size 4,
        // pages 0 and 1 get 4 each, and page 2 gets 10 - 8 = 2.
        return mData.size() <= ((mIndex + 1) * mPageSize) ? mData.size() - (mIndex * mPageSize) : mPageSize;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
