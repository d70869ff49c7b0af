/*
 * Shows a list of Goods in a RecyclerView with two modes switched by setDone. In the normal mode,
 * tapping a row reports its goods id through CallBack.itemClick. In the selection mode, each row
 * shows a tick icon and tapping it flips the Goods' select flag in the shared list. isSelectAll
 * sets or clears every flag at once and redraws.
 */
package com.tallafen.banmacang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.Goods;
import com.tallafen.banmacang.utils.StringUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 物料列表
 */
public class CollectMaterialAdapter extends RecyclerView.Adapter<CollectMaterialAdapter.ViewHodler> {


    /**
     * The caller's list, not a copy; select flags are changed on these objects directly.
     */
    private List<Goods> mData;
    private Viewable viewable;
    /**
     * True turns on selection mode: rows show the tick icon, and clicks toggle it instead of
     * calling callBack.
     */
    private boolean isDone;
    /**
     * Used only outside selection mode; it must be set before rows are tapped there, since it is
     * called without a null check.
     */
    public CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CollectMaterialAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    public void setmData(List<Goods> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows so the tick icons appear or disappear together with the mode.
     */
    public void setDone(boolean done) {
        isDone = done;
        notifyDataSetChanged();
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHodler(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_collect_material_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {

        if (mData == null) {
            return;
        }

        // Visibility is reset on every bind, so recycled rows follow the current mode.
        holder.ivIsSelect.setVisibility(isDone ? View.VISIBLE : View.GONE);
        Goods detailBean = mData.get(position);
        String goods_id = StringUtil.checkStringBlank(detailBean.getGoods_id());//id
        String brand_name = StringUtil.checkStringBlank(detailBean.getBrand_name());//品牌
        String specification = StringUtil.checkStringBlank(detailBean.getSpecification());//规格
        String model = StringUtil.checkStringBlank(detailBean.getModel());//型号
        String sale_price = StringUtil.checkStringBlank(detailBean.getSale_price());//售价
        String code_name = StringUtil.checkStringBlank(detailBean.getDesc_image());//图片
        String name = StringUtil.checkStringBlank(detailBean.getName());//名称
        String origin = StringUtil.checkStringBlank(detailBean.getOrigin());//来源

        String show_price = "";
        if (!StringUtil.isBlank(detailBean.getShow_price())) {
            show_price = detailBean.getShow_price();
        }

        // Captured for the click handler; notifyItemChanged rebinds the row after each toggle, so
        // the next click sees the updated value.
        final boolean select = detailBean.isSelect();
        holder.ivIsSelect.setImageResource(select ? R.mipmap.icon_check_shadow : R.mipmap.icon_unchecked_shadow);
        holder.tvSpecificationAndModel.setText("规格:" + specification + ";型号:" + model);
        holder.tvBrand.setText(brand_name);
        holder.tvContent.setText(name);
        // The row image is loaded from the goods' description-image field.
        Glide.with(viewable.getTargetActivity()).load(code_name).into(holder.ivImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDone) {
                    // 可以修改选择
                    if (select) {
                        detailBean.setSelect(false);
                    } else {
                        detailBean.setSelect(true);
                    }
                    notifyItemChanged(position);
                } else {
                    // Passes the goods id after checkStringBlank rather than the raw field.
                    callBack.itemClick(position, goods_id);
                }
            }
        });
    }

    /**
     * Needs mData already set, since the loop dereferences it; after flipping every flag, one full
     * refresh redraws all icons.
     */
    public void isSelectAll(boolean isSelect) {
        for (Goods goods : mData) {
            if (isSelect) {
                goods.setSelect(true);
            } else {
                goods.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.iv_is_select)
        ImageView ivIsSelect;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_money_unit)
        TextView tvMoneyUnit;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ll_money)
        LinearLayout llMoney;
        @BindView(R.id.tv_money_combination)
        TextView tvMoneyCombination;
        @BindView(R.id.tv_specification_and_model)
        TextView tvSpecificationAndModel;
        @BindView(R.id.iv_buy_way)
        ImageView ivBuyWay;
        @BindView(R.id.tv_brand)
        TextView tvBrand;


        public ViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the row position and goods id of a row tapped outside selection mode.
     */
    public interface CallBack {
        void itemClick(int position, String goods_id);
    }
}
