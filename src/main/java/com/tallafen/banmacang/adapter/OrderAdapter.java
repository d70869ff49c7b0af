/*
 * Shows a list of orders in a RecyclerView, one item_order_list row per OrderListBean, with
 * customer name, phone, address, time, avatar and a status label. setmData supplies the list and a
 * type and refreshes all rows, and onBindViewHolder fills a row and attaches its click listeners.
 * The row's two buttons report the position, order id and button text to the CallBack set with
 * setCallback. A row tap opens OrderDetailsActivity only when setDetails(true) was called.
 */
package com.tallafen.banmacang.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.activity.OrderDetailsActivity;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.OrderBean;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    private Viewable viewable;
    /**
     * Order type from setmData, sent to OrderDetailsActivity as text when a row is opened.
     */
    public int type = 0;
    private List<OrderBean.DataBean.OrderListBean> mData;
    private boolean isLeft = false;
    private boolean isRight = false;
    private boolean isMakeSaleOrder = false;
    /**
     * Read when a row is tapped, not when it is bound, so setDetails takes effect without a
     * refresh.
     */
    private boolean isDetails = false;
    private boolean isSubmit = false;
    private boolean isFinish = false;
    private boolean isSend = false;
    private boolean isPublish = false;
    private String roleType;

    public OrderAdapter(Viewable viewable) {
        this.viewable = viewable;
    }
    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }

    public void setSend(boolean send) {
        isSend = send;
    }

    public void setDetails(boolean details) {
        isDetails = details;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }

    public void setMakeSaleOrder(boolean makeSaleOrder){isMakeSaleOrder = makeSaleOrder;}

    public void setRight(boolean right) {
        isRight = right;
    }

    public void setPublish(boolean publish) {
        isPublish = publish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    /**
     * Replaces the list and type and asks for a redraw of every row; roleType is then read from
     * preferences under USER_GROUP_TYPE.
     */
    public void setmData(List<OrderBean.DataBean.OrderListBean> mData,int type) {
        this.mData = mData;
        this.type = type;
        notifyDataSetChanged();
        roleType = SharePreferencesUtil.getString(viewable.getTargetActivity(), "USER_GROUP_TYPE");
    }

    private CallBack callback;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_order_list, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // getItemCount already reports 0 for a null list, so this only guards a direct call.
        if (mData == null) {
            return;
        }


        final OrderBean.DataBean.OrderListBean orderListBean = mData.get(position);
        String customer_phone = StringUtil.checkStringBlank(orderListBean.getCustomer_phone());//联系人电话
        String order_status = StringUtil.checkStringBlank(orderListBean.getOrder_status());// 订单状态
        String customer_address = StringUtil.checkStringBlank(orderListBean.getCustomer_address());// 地址
        String ctime = StringUtil.timesOvalYMDHMS(orderListBean.getCtime());// 时间
        String customer_name = StringUtil.checkStringBlank(orderListBean.getCustomer_name());//姓名
        String order_id = StringUtil.checkStringBlank(orderListBean.getOrder_id());//订单id
        String cus_image = StringUtil.checkStringBlank(orderListBean.getCus_image());//图片

        //图片/字母展示
        holder.tvHead.setVisibility(StringUtil.isBlank(cus_image) ? View.VISIBLE : View.GONE);
        // Exactly one head view shows: a blank image URL shows the initials text and leaves the
        // image INVISIBLE, so it still takes its space; otherwise the image shows and the text is
        // GONE.
        holder.ivHead.setVisibility(StringUtil.isBlank(cus_image) ? View.INVISIBLE : View.VISIBLE);
        holder.tvPersonName.setText(customer_name);
        holder.tvPhone.setText(customer_phone);
        holder.tvOrderNumber.setText("订单：" + order_id);
        holder.tvAdress.setText(customer_address);
        holder.tvTime.setText(ctime);
        // Glide's into replaces any earlier request on this ImageView, so a recycled row does not
        // keep the previous order's image load.
        Glide.with(viewable.getTargetActivity()).load(cus_image).into(holder.ivHead);
        holder.tvHead.setText(StringUtil.getHeadText(customer_name));
        // Codes not listed, such as "4" or an empty string, leave the label empty.
        switch (order_status) {
            case "1": holder.tvStatus.setText("待询货"); break;
            case "2": holder.tvStatus.setText("待确认"); break;
            case "3": holder.tvStatus.setText("已确认"); break;
            case "6": holder.tvStatus.setText("待发货"); break;
            case "8": holder.tvStatus.setText("待验收"); break;
            case "9": holder.tvStatus.setText("已完成"); break;
            case "13": holder.tvStatus.setText("已关闭"); break;
            case "14": holder.tvStatus.setText("待收款"); break;
            case "15": holder.tvStatus.setText("待采购"); break;
            default: holder.tvStatus.setText("");
        }
        // Color follows the label, not the code: the labels for "3", "9" and "13" start with 已 and
        // take the first color; every other code, including an unknown one with an empty label,
        // takes the second.
        if (holder.tvStatus.getText().toString().startsWith("已")) {
            holder.tvStatus.setTextColor(Color.parseColor("#33CC00"));
        } else {
            holder.tvStatus.setTextColor(Color.parseColor("#FC8829"));
        }

        // Listeners are set again on each bind so a recycled holder reports the order it now
        // shows; the button text is passed so the callback can tell the two actions apart.
        holder.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.upStatusClick(position, order_id, holder.tvRight.getText().toString());
            }
        });
        holder.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.upStatusClick(position, order_id, holder.tvLeft.getText().toString());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDetails) {
                    // Passes the order id, the adapter's current type as text, this row's status
                    // code and an empty last argument.
                    OrderDetailsActivity.intentActivity(viewable, order_id,  String.valueOf(type),order_status,"");
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.tv_left)
        TextView tvLeft;
        @BindView(R.id.tv_head)
        TextView tvHead;
        @BindView(R.id.tv_person_name)
        TextView tvPersonName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_adress)
        TextView tvAdress;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.rl_comment)
        RelativeLayout rlComment;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface CallBack {
        void upStatusClick(int position, String order_id, String string);
    }
}
