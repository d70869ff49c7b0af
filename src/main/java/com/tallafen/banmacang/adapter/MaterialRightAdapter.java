/*
 * Shows a list of CateListBean names and tracks one tapped row. setmData swaps in a new list and
 * clears the selection. Each bound row marks its TextView as selected and coloured from
 * sparseBooleanArray. A tap makes the tapped position the only selected one, hands that position
 * and its cate_list_value list to CallBack.rightClick, and then redraws every row.
 */
package com.tallafen.banmacang.adapter;

import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.SortCateBean;
import com.tallafen.banmacang.utils.StringUtil;

import java.util.List;

public class MaterialRightAdapter extends RecyclerView.Adapter<MaterialRightAdapter.ViewHolder> {
    private Viewable viewable;
    /**
     * Holds the marked positions of the current list. A missing position reads as false.
     */
    private final SparseBooleanArray sparseBooleanArray;
    private List<SortCateBean.DataBean.CateListBean> mData;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private CallBack callBack;

    public interface CallBack {
        /**
         * Receives the tapped position together with that entry's own value list, so the receiver
         * does not need to look it up again.
         */
        void rightClick(int position, List<SortCateBean.DataBean.CateListBean.CateListValueBean> cateListValueBeans);
    }

    /**
     * The selection array is reset, so no entry is marked against the new list.
     */
    public void setmData(List<SortCateBean.DataBean.CateListBean> mData) {
        this.mData = mData;
        sparseBooleanArray.clear();
        notifyDataSetChanged();
    }

    public MaterialRightAdapter(Viewable viewable) {
        this.viewable = viewable;
        sparseBooleanArray = new SparseBooleanArray();
    }

    @Override
    public MaterialRightAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MaterialRightAdapter.ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_material_right_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MaterialRightAdapter.ViewHolder holder, final int position) {
        if (mData == null) {
            return;
        }
        SortCateBean.DataBean.CateListBean cateListBean = mData.get(position);
        // Sets the view's selected state from the array, so state-dependent drawables on tvContent
        // follow the mark along with the text colour set below.
        holder.tvContent.setSelected(sparseBooleanArray.get(position));
        holder.tvContent.setText(StringUtil.checkStringBlank(cateListBean.getCate_name_value()));
        holder.tvContent.setTextColor(Color.parseColor(sparseBooleanArray.get(position) ? "#5C6890" : "#D9000000"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing before the put leaves only the tapped position marked.
                sparseBooleanArray.clear();
                sparseBooleanArray.put(position, true);
                // callBack has no null check, so setCallBack must be called before rows can be
                // tapped.
                callBack.rightClick(position, cateListBean.getCate_list_value());
                // Redrawing every row also unmarks the previously tapped one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.tallafen.picture.R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
