/*
 * Shows material rows and opens a detail screen when a row is tapped. Each row has a first image,
 * a name, sale attributes and a code, quantity and pack line. setmData replaces the list and
 * redraws it. onBindViewHolder reads each DataBean, loads the image through Glide with 4dp rounded
 * corners and a colour placeholder, and builds the attribute text. The message value decides both
 * whether ivHadOut is visible and what a tap does: it either opens NewMaterilaDetailsActivity with
 * the row's goods id or shows a toast.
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
import com.tallafen.banmacang.activity.NewMaterilaDetailsActivity;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.MaterialListBean;
import com.tallafen.banmacang.bean.SaleAttrBean;
import com.tallafen.banmacang.bean.ValueBean;
import com.tallafen.banmacang.utils.DisplayUtils;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MaterialListAdapter extends RecyclerView.Adapter<MaterialListAdapter.ViewHolder> {
    private Viewable viewable;
    private List<MaterialListBean.DataBean> mData;

    public MaterialListAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    public void setmData(List<MaterialListBean.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public MaterialListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MaterialListAdapter.ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_material_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MaterialListAdapter.ViewHolder holder, int position) {
        if (mData == null) {
            return;
        }
        MaterialListBean.DataBean dataBean = mData.get(position);
        String name = StringUtil.checkStringBlank(dataBean.getName());
        String code = StringUtil.checkStringBlank(dataBean.getCode());
        String num = StringUtil.checkStringBlank(dataBean.getNum());
        String packNum = StringUtil.checkStringBlank(dataBean.getPack_num());
        // These locals are captured by the click listener below, so each row's listener keeps the
        // goodsId and message from its own bind.
        String goodsId = StringUtil.checkStringBlank(dataBean.getGoods_id());
        String message = StringUtil.checkStringBlank(dataBean.getMessage());
        List<String> imgList = dataBean.getImg_list();
        // Only the first image of the list is shown. Later entries are ignored.
        if (imgList != null && imgList.size() != 0) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dp2px(viewable.getTargetActivity(), 4.0F))).placeholder(R.color.cl_F4F5F6);
            Glide.with(viewable.getTargetActivity()).load(imgList.get(0)).apply(options).into(holder.ivImg);
        } else {
            // Loading an empty string into the view puts the same rounded placeholder there. A
            // recycled holder therefore does not keep the image of another row.
            Glide.with(viewable.getTargetActivity()).load("").apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dp2px(viewable.getTargetActivity(), 4.0F))).placeholder(R.color.cl_F4F5F6)).into(holder.ivImg);
        }

        holder.tvName.setText(name);
        String attr = "";
        // Builds the text as name, colon, then each value's unit name followed by ';'. For
        // example, Color with values Red and Blue plus Size with L gives Color:Red;Blue;Size:L;.
        // An attribute with no values adds just its name and a colon.
        if (dataBean.getSale_attr() != null && dataBean.getSale_attr().size() > 0) {
            for (SaleAttrBean saleAttr : dataBean.getSale_attr()) {
                List<ValueBean> value = saleAttr.getValue();
                String pzValue = "";
                if (value != null && value.size() > 0) {
                    for (ValueBean valueBean : value) {
                        pzValue += valueBean.getUnit_name() + ";";
                    }
                }
                attr += saleAttr.getName() + ":" + pzValue;
            }
        }
        holder.tvAttr.setText(attr);
        // Joins the three values with their labels and '|' separators. For example, code A1, num 3
        // and packNum 10 give 编码:A1|数量:3| 包装:10.
        holder.tvContent.setText("编码:" + code + "|" + "数量:".concat(num) + "| 包装:" + packNum);
        // ivHadOut is hidden only when message is "5". The click handler below checks the same
        // value.
        holder.ivHadOut.setVisibility(message.equals("5") ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With "5" the detail screen opens for this row's goodsId, tagged
                // FROM_MATERIAL_LIST and 0. Any other message only shows a centred toast.
                if ("5".equals(message)) {
                    NewMaterilaDetailsActivity.Companion.intentActivity(viewable.getTargetActivity(), "FROM_MATERIAL_LIST", goodsId, 0);
                } else {
                    ToastUtils.showCenter(viewable.getTargetActivity(), "该商品已下架");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_attr)
        TextView tvAttr;
        /**
         * This id is resolved from the com.tallafen.picture module's R class.
         */
        @BindView(com.tallafen.picture.R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_had_out)
        ImageView ivHadOut;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
