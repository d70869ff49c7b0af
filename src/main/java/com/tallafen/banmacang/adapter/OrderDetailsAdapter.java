/*
 * Lists the goods lines of one order in a RecyclerView, one row per GoodDetailsBean, showing name,
 * quantity, attributes, price, install fee and stock state. Edit, delete and expand taps are
 * forwarded to a CallBack. A row whose type is "single" is one goods item; any other type is a
 * combination whose total is its count times its combination price. For single rows, the order
 * status given to the constructor or to setOrderStatus, together with the isEdit and isDelete
 * flags, decides whether the edit and delete buttons show. setCallBack must be called before any
 * of those buttons is tapped.
 */
package com.tallafen.banmacang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.OrderDetailsBean;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.utils.StringUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.ViewHolder> {
    private Viewable viewable;
    private List<OrderDetailsBean.DataBean.GoodDetailsBean> mData;
    private CallBack callBack;
    /**
     * Both start true, so edit and delete buttons show on single rows with status "1" to "3" until
     * a setter turns them off.
     */
    private boolean isEdit = true;
    private boolean isDelete = true;
    private boolean isExpand = false;
    /**
     * orderStatus is compared with "1", "2" and "3" in onBindViewHolder and must be non-null
     * there, since equals is called on it.
     */
    private String orderStatus,orderType;
    private String roleType;

    public OrderDetailsAdapter(Viewable viewable,String orderStatus,String orderType) {
        this.viewable = viewable;
        this.orderStatus = orderStatus;
        this.orderType = orderType;
        roleType = SharePreferencesUtil.getString(viewable.getTargetActivity(), "USER_GROUP_TYPE");
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Replaces the list and redraws all rows; setOrderStatus and the flag setters do not notify,
     * so their changes show only on the next bind.
     */
    public void setmData(List<OrderDetailsBean.DataBean.GoodDetailsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
    public void setOrderStatus(String orderStatus){this.orderStatus = orderStatus;}
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_new_order_details_list, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (mData == null) {
            return;
        }
        viewable.setTypeFace(holder.tvSingleAllMoney);

        final OrderDetailsBean.DataBean.GoodDetailsBean goodDetailsBean = mData.get(position);

        String goods_name = StringUtil.checkStringBlank(goodDetailsBean.getGoods_name());
        String goods_num = StringUtil.checkStringBlank(goodDetailsBean.getGoods_num());
        String comb_num = StringUtil.checkStringBlank(goodDetailsBean.getComb_num());
        String comb_name = StringUtil.checkStringBlank(goodDetailsBean.getComb_name());
        String goods_specification = StringUtil.checkStringBlank(goodDetailsBean.getGoods_specification());
        String count = StringUtil.checkStringBlank(goodDetailsBean.getCount());
        String single_price = StringUtil.checkStringBlank(goodDetailsBean.getGoods_price());
        String num = StringUtil.checkStringBlank(goodDetailsBean.getComb_num());
        double allMoney = StringUtil.checkStringBlankDouble(goodDetailsBean.getComb_price());
        // A blank show_price becomes "0", which the check further down treats as a request to hide
        // the price.
        String show_price = StringUtil.isBlank(goodDetailsBean.getShow_price()) ? "0" : goodDetailsBean.getShow_price();
        String goods_brand = StringUtil.checkStringBlank(goodDetailsBean.getGoods_brand());
        String goods_sale_unit = StringUtil.checkStringBlank(goodDetailsBean.getGoods_sale_unit());
        String goods_unit = StringUtil.checkStringBlank(goodDetailsBean.getGoods_unit());
        String status = StringUtil.checkStringBlank(goodDetailsBean.getStatus());
        String pack_unit = StringUtil.checkStringBlank(goodDetailsBean.getPack_unit());
        String goods_id = StringUtil.checkStringBlank(goodDetailsBean.getGoods_id());
        String unique_id = StringUtil.checkStringBlank(goodDetailsBean.getUnique_id());
        String imageUrl = StringUtil.checkStringBlank(goodDetailsBean.getImage_list());
        String demand_time = StringUtil.timeLongMulit1000(goodDetailsBean.getDemand_time());
        String model = StringUtil.checkStringBlank(goodDetailsBean.getGoods_model());
        String is_has_goods = StringUtil.checkStringBlank(goodDetailsBean.getStatus_str());
        // The install fee subtotal is the erection price times goods_num, each converted by
        // checkStringBlankDouble; for example 12.5 and "4" give 50.0, later formatted for the
        // single-row label.
        double installMoney = StringUtil.checkStringBlankDouble( goodDetailsBean.getErection_price()) * StringUtil.checkStringBlankDouble(goodDetailsBean.getGoods_num());
        goodDetailsBean.getGoods_attr_idlist();
        // Type "single" marks one goods item; every other type, including blank, takes the
        // combination branch.
        if (StringUtil.checkStringBlank(goodDetailsBean.getType()).equals("single")) {
            holder.tvExpand.setVisibility(View.GONE);
            // The stock icon depends on the first character of status_str: one image for text
            // starting with 有, another for 无, and no icon otherwise.
            if (is_has_goods.startsWith("有")) {
                holder.ivIsHasGoods.setVisibility(View.VISIBLE);
                holder.ivIsHasGoods.setImageResource(R.mipmap.order_detail_youhuo);
            } else if (is_has_goods.startsWith("无")) {
                holder.ivIsHasGoods.setVisibility(View.VISIBLE);
                holder.ivIsHasGoods.setImageResource(R.mipmap.order_detail_wuhuo);
            } else {
                holder.ivIsHasGoods.setVisibility(View.GONE);
            }
            // Edit follows isEdit and delete follows isDelete, and only when the order status is
            // "1", "2" or "3".
            if(orderStatus.equals("1") || orderStatus.equals("2") || orderStatus.equals("3")){
                holder.tvEidt.setVisibility(isEdit ?  View.VISIBLE : View.GONE);
                holder.tvDelete.setVisibility(isDelete ?  View.VISIBLE : View.GONE);
            }else{
                holder.tvEidt.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.GONE);
            }

            // Quantity text is "x" followed by the goods count and its unit, e.g. "3" and "box"
            // give "x3box".
            holder.tvNum.setText("x".concat(goods_num).concat(goods_unit));
            holder.tvContent.setText(goods_name);
            // For single rows the total column shows the count field as given, without money
            // formatting.
            holder.tvSingleAllMoney.setText(count);
            holder.tvInstallFees.setText("安装费小计：¥"+StringUtil.formatMoneyString(installMoney));
        } else {
            holder.ivIsHasGoods.setVisibility(View.GONE);
            holder.tvNum.setText("x".concat(comb_num));
            holder.tvContent.setText(comb_name);
            double comb_price = allMoney;
            double multiNum = StringUtil.checkStringBlankDouble(num);
            // The combination total is comb_num times comb_price: "2" and 15.5 give 31.0, which
            // subMoneyString turns into the shown text.
            comb_price = multiNum * comb_price;
            holder.tvSingleAllMoney.setText(StringUtil.subMoneyString(String.valueOf(comb_price)));
            // Combinations always show a zero install fee, whatever erection price the entry
            // carries.
            holder.tvInstallFees.setText("安装费小计：¥0.00");
        }
        // This runs after the type branch, so a row with a non-empty goods_list shows the expand
        // link even when the single branch hid it; a tap hands that sub-list to the callback.
        if(goodDetailsBean.getGoods_list()!=null && goodDetailsBean.getGoods_list().size()>0){
            holder.tvExpand.setVisibility(View.VISIBLE);
            holder.ivExpand.setVisibility(View.VISIBLE);
            holder.tvExpand.setText("展开"+goodDetailsBean.getGoods_list().size()+"个商品");
            holder.tvExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   callBack.expandClick(goodDetailsBean.getGoods_list());
                }
            });
        }else{
            holder.tvExpand.setVisibility(View.GONE);
            holder.ivExpand.setVisibility(View.GONE);
        }
        String attr = "";

        // Attributes are joined as name:unit; pairs, then spec and model are appended; e.g. one
        // attribute Color/Red with spec 10m and model A1 gives "Color:Red;规格:10m;型号:A1".
        if (goodDetailsBean.getGoods_attr() != null && goodDetailsBean.getGoods_attr().size() > 0) {
            for (int i = 0; i < goodDetailsBean.getGoods_attr().size(); i++) {
                attr += goodDetailsBean.getGoods_attr().get(i).getAttr_name() + ":" + goodDetailsBean.getGoods_attr().get(i).getUnit_name() + ";";
            }
        }
        String attrs = attr + "规格:" +goods_specification + ";型号:" + model;
        holder.tvAttr.setText(attrs);
        // A show_price of zero shows the alternate money text and hides the price; INVISIBLE keeps
        // the price view's space in the row layout.
        if (Double.valueOf(show_price) == 0) {
            holder.tvMoneyText.setVisibility(View.VISIBLE);
            holder.tvSingleMoney.setVisibility(View.INVISIBLE);
        } else {
            holder.tvMoneyText.setVisibility(View.INVISIBLE);
            holder.tvSingleMoney.setVisibility(View.VISIBLE);
            holder.tvSingleMoney.setText("¥" + single_price);
        }

        Glide.with(viewable.getTargetActivity()).load(imageUrl).into(holder.ivImg);
        // Edit and delete listeners are set on every bind, even when the buttons are GONE, and
        // report the bind-time position along with the bean itself.
        holder.tvEidt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.itemEditeClick(position, goodDetailsBean);
            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.itemDeleteClick(position, goodDetailsBean);
            }
        });
        // The raw status_str, already used to pick the stock icon, is also shown as text.
        holder.tvStatus.setText(is_has_goods);
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * tvContent binds to an id from com.tallafen.picture.R, not this app's R. The binding class
     * follows the same split.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(com.tallafen.picture.R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_attr)
        TextView tvAttr;
        @BindView(R.id.tv_single_money)
        TextView tvSingleMoney;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_single_all_money)
        TextView tvSingleAllMoney;
        @BindView(R.id.tv_left)
        TextView tvEidt;
        @BindView(R.id.tv_right)
        TextView tvDelete;
        @BindView(R.id.iv_is_has_goods)
        ImageView ivIsHasGoods;
        @BindView(R.id.tv_demind_time)
        TextView tvDemindTime;
        @BindView(R.id.tv_money_text)
        TextView tvMoneyText;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_expand)
        TextView tvExpand;
        @BindView(R.id.iv_down)
        ImageView ivExpand;
        @BindView(R.id.tv_install_money)
        TextView tvInstallFees;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Taps are reported with the bind-time position; expandClick receives the row's own
     * goods_list.
     */
    public interface CallBack {
        void itemEditeClick(int position, OrderDetailsBean.DataBean.GoodDetailsBean goodDetailsBean);

        void itemDeleteClick(int position, OrderDetailsBean.DataBean.GoodDetailsBean goodDetailsBean);

        void expandClick(List<OrderDetailsBean.DataBean.GoodDetailsBean.GoodsDetailsX> goods_list);
    }

}
