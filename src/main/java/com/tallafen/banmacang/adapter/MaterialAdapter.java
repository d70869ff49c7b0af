/*
 * Binds one page of goods rows from a MaterialBean list into the shop layout, reusing recycled
 * holders, so every view it touches is reset on each bind. setmData supplies the list and
 * setAddCar toggles the add button, and both redraw every row. Taps go to the CallBack as the row
 * position plus the goods id, and the add tap also passes the name. Price visibility follows
 * show_price and the origin label follows origin.
 */
package com.tallafen.banmacang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallafen.banmacang.R;
import com.tallafen.banmacang.adapter.rv.ViewHolder;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.MaterialBean;

import java.util.List;

/**
 * Goods rows of the material shop list: picture, name, spec/model, brand, price and origin label.
 * A row tap opens the goods; the add button (shown only with add-to-cart permission) picks a spec.
 */
public class MaterialAdapter extends RecyclerView.Adapter<ViewHolder> {

    public interface CallBack {
        void add(int position, String goodsId, String goodsName);

        void itemClick(int position, String goodsId);
    }

    /**
     * Supplies the context once at construction and applies the price typeface on each bind.
     */
    private final Viewable viewable;
    private final Context mContext;
    private List<MaterialBean.DataBean.GoodsListBean> mData;
    private CallBack callBack;
    /**
     * Starts false, so the add button stays GONE until setAddCar(true).
     */
    private boolean isAddCar = false;

    /**
     * getTargetActivity is read only here, so the adapter keeps that context for its whole life.
     */
    public MaterialAdapter(Viewable viewable) {
        this.viewable = viewable;
        this.mContext = viewable.getTargetActivity();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Whether the add button is shown.
     */
    public void setAddCar(boolean addCar) {
        isAddCar = addCar;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list (null shows nothing) and redraws.
     */
    public void setmData(List<MaterialBean.DataBean.GoodsListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, R.layout.item_material_shop_layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MaterialBean.DataBean.GoodsListBean bean = mData.get(position);
        holder.setText(R.id.tv_material_name_and_money, bean.getName());
        String salePrice = String.valueOf(bean.getSale_price());
        // The match is exact string equality, so "-1.00" becomes "-" while "-1.0" or "-1" is shown
        // as it is.
        holder.setText(R.id.tv_sale_pric, "-1.00".equals(salePrice) ? "-" : salePrice);
        holder.setText(R.id.tv_factory_name, String.valueOf(bean.getBrand_name()));
        holder.setText(R.id.tv_sale_unit_name, "/" + bean.getSale_unit_name());
        holder.setText(R.id.tv_specification_and_model, "规格:" + nonNull(bean.getSpecification()) + "；型号:" + nonNull(bean.getModel()));
        Glide.with(mContext).load(bean.getDesc_image()).into((ImageView) holder.getView(R.id.iv_item_material_shop));
        // Holders are reused, so the else branch cancels any pending load and empties the image.
        // Without it, a row whose item has no label would still show the previous item's label.
        if (bean.getLabel_image() != null) {
            Glide.with(mContext).load(bean.getLabel_image()).into((ImageView) holder.getView(R.id.iv_other_service));
        } else {
            ImageView labelView = holder.getView(R.id.iv_other_service);
            Glide.with(mContext).clear(labelView);
            labelView.setImageDrawable(null);
        }

        // show_price "0" hides the price and shows the "price on request" text instead.
        boolean showPrice = !"0".equals(bean.getShow_price() == null ? "0" : String.valueOf(bean.getShow_price()));
        // The price-on-request text is GONE when a price shows, while the price and unit turn
        // INVISIBLE and keep their space. For show_price "0" or null, the text shows and the price
        // is hidden.
        holder.setVisible(R.id.tv_show_price, !showPrice);
        holder.setInVisible(R.id.tv_sale_pric, showPrice);
        holder.setInVisible(R.id.tv_sale_unit_name, showPrice);
        viewable.setTypeFace((TextView) holder.getView(R.id.tv_sale_pric));

        TextView mode = holder.getView(R.id.iv_acquisition_mode);
        String origin = bean.getOrigin();
        // Only "directly" and "self_operated" get their own text and colours. Any other value,
        // including "local" and null, gets the third label.
        if ("directly".equals(origin)) {
            mode.setText("直采");
            mode.setTextColor(ContextCompat.getColor(mContext, R.color.cl_4a90ff));
            mode.setBackgroundResource(R.drawable.bg_4a90ff_stroke_1);
        } else if ("self_operated".equals(origin)) {
            mode.setText("自营");
            mode.setTextColor(ContextCompat.getColor(mContext, R.color.cl_6F70FF));
            mode.setBackgroundResource(R.drawable.bg_6f70ff_stroke_1);
        } else {
            mode.setText("地采");
            mode.setTextColor(ContextCompat.getColor(mContext, R.color.cl_fe953c));
            mode.setBackgroundResource(R.drawable.bg_fe953c_stroke_1);
        }

        holder.setVisible(R.id.iv_add, isAddCar);
        // The listeners are rebuilt on each bind and capture the position of that bind.
        final int itemPosition = position;
        holder.setOnClickListener(R.id.iv_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing while no CallBack is set.
                if (callBack != null) callBack.add(itemPosition, bean.getGoods_id(), bean.getName());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) callBack.itemClick(itemPosition, bean.getGoods_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads mData while it is null.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Keeps a missing spec or model from printing as "null". For example, a spec of "10mm" with a
     * null model shows the model label with nothing after it.
     */
    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
