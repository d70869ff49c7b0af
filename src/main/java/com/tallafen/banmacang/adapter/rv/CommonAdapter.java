/*
 * Shows a list of items in one row layout. The constructor registers a single delegate that takes
 * every item and hands the layout id and row binding to the subclass's itemLayoutId and convert.
 * The update, clear, remove and setDataList methods change the inherited mDatas list and then send
 * a change notice.
 */
package com.tallafen.banmacang.adapter.rv;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.Collection;
import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected Context mContext;
    protected int mLayoutId;
    protected LayoutInflater mInflater;

    public CommonAdapter(final Context context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return itemLayoutId();
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Returns true whatever the item or position is, so this delegate takes every row.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    protected abstract int itemLayoutId();

    @Override
    public void update(List<T> data) {
        // Adds the new items after the ones already in the list. A null list only sends the change
        // notice.
        if (data != null) mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void update(List<T> data, Boolean isRefresh) {
        // isRefresh is a Boolean that gets unboxed, so it must not be null.
        if (isRefresh) {
            clear();
        }
        if (data != null) mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void update(List<T> data, Boolean isRefresh, int position) {
        if (isRefresh) {
            clear();
        }
        if (data != null) mDatas.addAll(data);
        // Only the row at position is notified, not the whole list.
        notifyItemChanged(position);
    }

    @Override
    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public void remove(int position) {
        // Does nothing when the list is null or empty.
        if (this.mDatas == null || this.mDatas.size() <= 0) {
            return;
        }
        // position counts from one: position 1 removes index 0. All remaining rows are then
        // re-notified so their positions rebind.
        this.mDatas.remove(position - 1);
        this.notifyItemRemoved(position - 1);
        this.notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public List<T> getDataList() {
        return mDatas;
    }

    @Override
    public void setDataList(Collection<T> datas) {
        mDatas.clear();
        // A null or empty collection leaves the list empty.
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

}
