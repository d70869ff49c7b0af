/*
 * Renders a list of search strings as tag views in a flow layout and forwards selection changes to
 * an optional listener. Each event carries the group code given at construction.
 */
package com.tallafen.banmacang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.widget.search.TagSelectListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SearchTagAdapter extends TagAdapter<String> {
    private Context mContext;
    /**
     * An opaque code, passed unchanged to the listener with every event.
     */
    private int tagSearch; // 标签搜索
    private LayoutInflater layoutInflater;
    private TagSelectListener tagSelectListener;

    public void setTagSelectListener(TagSelectListener tagSelectListener) {
        this.tagSelectListener = tagSelectListener;
    }

    public SearchTagAdapter(List<String> datas, Context context, int tagSearch) {
        super(datas);
        this.mContext = context;
        this.tagSearch = tagSearch;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, String data) {
        // The tag layout's root must be a TextView, because it is cast directly.
        TextView view = (TextView) layoutInflater.inflate(R.layout.tag_search_layout, parent, false);
        view.setText(data);
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        // With no listener set, selection changes are handled only by the base adapter.
        if (null != tagSelectListener) {
            // Select events report the tag's string, while unselect events below report only its
            // position.
            tagSelectListener.onSelector(getItem(position), view, tagSearch);
        }
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        if (null != tagSelectListener) {
            tagSelectListener.onUnSelector(position, view, tagSearch);
        }
    }
}
