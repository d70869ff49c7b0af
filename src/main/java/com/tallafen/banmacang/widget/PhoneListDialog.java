/*
 * Shows a person's name as a title above a vertical list of that person's phone numbers, both
 * taken from the SamePersonBean given to the constructor. initView fills the adapter with the
 * bean's phone list. A row tap reports the row index, the name and the tapped number through
 * PositionCallBack and then dismisses the dialog. The cancel text only dismisses.
 * setPositionCallBack must be called before a row is tapped, because the click handler calls the
 * callback directly.
 */
package com.tallafen.banmacang.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tallafen.banmacang.adapter.rv.CommonAdapter;
import com.tallafen.banmacang.adapter.rv.MultiItemTypeAdapter;
import com.tallafen.banmacang.adapter.rv.ViewHolder;
import com.tallafen.banmacang.base.BaseCustomDialog;
import com.tallafen.banmacang.bean.SamePersonBean;
import com.tallafen.banmacang.common.PositionCallBack;
import com.tallafen.banmacang.utils.StringUtil;
import com.rxandroid.frame.mymap.R;

public class PhoneListDialog extends BaseCustomDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.tallafen.banmacang.R.id.tv_cancel)
    TextView tvCancel;
    @BindView(com.tallafen.banmacang.R.id.rv_list)
    RecyclerView rvList;
    /**
     * Source of both the title and the rows; the click handler reads the number back from this
     * bean's phone list at the same position the adapter reports.
     */
    private SamePersonBean samePersonBean;
    private PhoneListAdapter mAdapter;

    public PositionCallBack positionCallBack;

    public void setPositionCallBack(PositionCallBack positionCallBack) {
        this.positionCallBack = positionCallBack;
    }

    public PhoneListDialog(Context context, SamePersonBean samePersonBean) {
        super(context);
        this.samePersonBean = samePersonBean;
    }

    @Override
    protected void initView() {
        tvTitle.setText(StringUtil.checkStringBlank(samePersonBean.getName()));
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PhoneListAdapter(getContext());
        rvList.setAdapter(mAdapter);
        mAdapter.update(samePersonBean.getPhoneList(),true);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reports the index, the name and the number at that index. For example, tapping
                // the second row of ["111", "222"] gives (1, name, "222"). The dialog then closes,
                // so one tap yields one callback.
                positionCallBack.positionCallBack(position,samePersonBean.getName(),samePersonBean.getPhoneList().get(position));
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getDialogLayout() {
        return com.tallafen.banmacang.R.layout.phone_list_dialog;
    }

    private class PhoneListAdapter extends CommonAdapter<String> {

        public PhoneListAdapter(Context context) {
            super(context);
        }

        @Override
        protected void convert(ViewHolder holder, String data, int position) {
            holder.setText(com.tallafen.banmacang.R.id.tv_text,data);
            // The divider is hidden only on the last row: with three numbers, positions 0 and 1
            // show it and position 2 (size - 1) does not.
            holder.setVisible(com.tallafen.banmacang.R.id.view_line,position!=getDataList().size()-1);
        }

        @Override
        protected int itemLayoutId() {
            return com.tallafen.banmacang.R.layout.item_phone_list_layout;
        }
    }
}
