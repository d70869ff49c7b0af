/*
 * Lists customers with an avatar, a short name badge, name, phone and full address, and passes
 * taps and long presses to the hosting screen. setData replaces the list and addData appends more
 * entries; each is followed by a full redraw. Binding also wires a phone icon that opens a call
 * dialog for that customer. Row listeners forward to the click and long-click listeners when they
 * are set and skip them when they are null.
 */
package com.tallafen.banmacang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.bean.CustomerListModel;
import com.tallafen.banmacang.utils.DialogUtils;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/*
 * 客户管理适配器
 * */
public class CustomerManagementAdapter extends RecyclerView.Adapter<CustomerManagementAdapter.CustomerManagementHolder> {

    /**
     * Used for inflating rows, loading avatars and opening the call dialog.
     */
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;//点击
    private OnItemLongClickListener mOnItemLongClickListener;//长按
    private List<CustomerListModel.DataBean.CustomerListBean> mData;

    public CustomerManagementAdapter(Context mContext) {
        this.mContext = mContext;
    }

    //点击接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position, CustomerListModel.DataBean.CustomerListBean customerListBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    //长按接口
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public CustomerManagementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerManagementHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_customer_management_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomerManagementHolder holder, int position) {

        // Centre crop makes the avatar fill the circular view.
        Glide.with(mContext).load(mData.get(position).getDesc_img())
                .apply(new RequestOptions().centerCrop()).into(holder.ivCustomerHead);
        // The badge shows at most the first two characters of the name. A four-character name
        // shows its first two, and a blank name leaves the badge empty.
        if (!StringUtil.isBlank( mData.get(position).getName())){
            if (mData.get(position).getName().length()>2){
                holder.tvCustomerHeadName.setText(mData.get(position).getName().substring(0, 2));
            }else {
                holder.tvCustomerHeadName.setText(mData.get(position).getName());
            }

        }else {
            holder.tvCustomerHeadName.setText("");
        }
        String province = StringUtil.checkStringBlank(mData.get(position).getProvince());
        String city = StringUtil.checkStringBlank(mData.get(position).getCity());
        String district = StringUtil.checkStringBlank(mData.get(position).getDistrict());
        String address = StringUtil.checkStringBlank(mData.get(position).getAddress());
        // The address parts are joined with no separators, from province down to street address.
        holder.tvCustomerAddress.setText(province+city+district+address);
        holder.tvCustomerName.setText(StringUtil.checkStringBlank(mData.get(position).getName()));
        holder.tvCustomerPhone.setText(StringUtil.checkStringBlank(mData.get(position).getPhone()));
        holder.ivCustomerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets an empty title and the raw phone value rather than the checked
                // text shown in the row.
                DialogUtils.createCallDialog(mContext,"", mData.get(position).getPhone());
            }
        });
        setItemClick(holder, position);
    }

    /**
     * The listeners capture this holder and position at bind time. Each rebind replaces them, so a
     * holder never carries more than one of each.
     */
    private void setItemClick(CustomerManagementHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, position,mData.get(position));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnItemLongClickListener!=null){
                    mOnItemLongClickListener.onItemLongClick(holder.itemView,position);
                }
                // Returning true consumes the long press even when no listener is set, so no
                // ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<CustomerListModel.DataBean.CustomerListBean> customerlist) {
        this.mData = customerlist;
        notifyDataSetChanged();
    }

    /*
     * 添加数据*/
    public void addData(List<CustomerListModel.DataBean.CustomerListBean> customerlist) {
        // Appends to the same list object handed to setData, so setData must have been called
        // first, and the caller's list grows too.
        mData.addAll(customerlist);
        notifyDataSetChanged();
    }

    //    客户管理holder
    class CustomerManagementHolder extends RecyclerView.ViewHolder {

        /*客户头像*/
        @BindView(R.id.iv_customer_head)
        CircleImageView ivCustomerHead;
        /*客户头像名字*/
        @BindView(R.id.tv_customer_head_name)
        TextView tvCustomerHeadName;
        /*客户名字*/
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        /*客户电话*/
        @BindView(R.id.tv_customer_phone)
        TextView tvCustomerPhone;
        /*客户地址*/
        @BindView(R.id.tv_customer_address)
        TextView tvCustomerAddress;
        @BindView(R.id.iv_customer_order)
        ImageView ivCustomerOrder;
        /*拨打电话*/
        @BindView(R.id.iv_customer_phone)
        ImageView ivCustomerPhone;

        public CustomerManagementHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
