/*
 * Shows a list of category names as rows and keeps track of which row was tapped. setmData
 * supplies the list. onBindViewHolder styles each row from the SparseBooleanArray of chosen
 * positions. A tap replaces that selection with the tapped position, reports it through
 * CallBack.itemClick and redraws all rows. Callers can reach the same array through getCheckArray.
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

import java.util.List;

public class MaterialLeftAdapter extends RecyclerView.Adapter<MaterialLeftAdapter.ViewHolder> {
    private Viewable viewable;
    private List<SortCateBean.DataBean> mData;
    /**
     * Maps a row position to whether it is marked. A position with no entry reads as false, so an
     * empty array draws every row unmarked.
     */
    private final SparseBooleanArray array;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private CallBack callBack;

    public interface CallBack {
        void itemClick(int position);
    }

    public MaterialLeftAdapter(Viewable viewable) {
        this.viewable = viewable;
        array = new SparseBooleanArray();
    }

    /**
     * The selection in array is left as it is, so a position chosen in the old list stays marked
     * in the new one.
     */
    public void setmData(List<SortCateBean.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }


    @Override
    public MaterialLeftAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MaterialLeftAdapter.ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_material_left_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MaterialLeftAdapter.ViewHolder holder, final int position) {
        // While no list is set, getItemCount returns 0 and no row is drawn.
        if (mData == null) {
            return;
        }
        String cateName = mData.get(position).getCate_name();
        holder.tvContent.setText(cateName);
        // The same flag drives three things together: the marker view is shown only when the row
        // is marked, the text changes colour, and the background is white instead of grey.
        holder.view.setVisibility(array.get(position) ? View.VISIBLE : View.GONE);
        holder.tvContent.setTextColor(Color.parseColor(array.get(position) ? "#89ACE0" : "#73000000"));
        holder.itemView.setBackgroundColor(Color.parseColor(array.get(position) ? "#FFFFFF" : "#F4F5F6"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first leaves exactly one marked position after a tap, for example
                // tapping row 2 after row 0 leaves only {2: true}.
                array.clear();
                array.put(position, true);
                // callBack is used without a null check, so setCallBack must be called before any
                // row can be tapped.
                callBack.itemClick(position);
                // Every row is redrawn so the previously marked row also loses its styling.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the adapter's own array, not a copy, so any change a caller makes shows on the next
     * bind.
     */
    public SparseBooleanArray getCheckArray() {
        return array;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view)
        View view;
        /**
         * This id comes from the com.tallafen.picture module's R class, not this app's.
         */
        @BindView(com.tallafen.picture.R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
