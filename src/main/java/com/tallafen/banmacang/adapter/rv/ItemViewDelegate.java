/*
 * Contract for one row type: its layout, its matching rule and its binding.
 */
package com.tallafen.banmacang.adapter.rv;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();
    boolean isForViewType(T item, int position);
    void convert(ViewHolder holder, T t, int position);
}
