/*
 * Shows shopping-cart line items in a RecyclerView and lets the user toggle selection, select or
 * clear all rows, and edit quantities. setmData supplies the list that the adapter both reads and
 * changes in place. onBindViewHolder fills each row from its bean and, depending on the FromType
 * fixed at construction, draws either a read-only summary or a selectable row. Row taps go out
 * through CallBack, which must be set before the user can tap. The quantity dialog opened by
 * showDialog reports back to numCallBack, which recomputes the package count for the row stored in
 * itemPosition.
 */
package com.tallafen.banmacang.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.ShopCarBean;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.widget.CustomEdietDialog;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ShopCarAdapter extends RecyclerView.Adapter<ShopCarAdapter.ViewHodler> implements CustomEdietDialog.CustomEditeDialogCallBack {
    private Viewable viewable;
    /**
     * This is the same list object passed to setmData; selection flags and quantities are written
     * straight into its beans, so the caller's list changes too.
     */
    private List<ShopCarBean.DataBeanX.DataBean.DetailBean> mData;
    public CallBack callBack;
    private List<Integer> sortList = new ArrayList<>();
    /**
     * Fixed at construction; it decides which row variant onBindViewHolder draws.
     */
    private final FromType fromType;

    public ShopCarAdapter(Viewable v, FromType fromType) {
        viewable = v;
        this.fromType = fromType;
    }

    public void setmData(List<ShopCarBean.DataBeanX.DataBean.DetailBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, because RecyclerView
        // attaches the row itself.
        return new ViewHodler(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_shop_car_layout, parent, false));
    }

    /**
     * The row whose quantity is being edited; it is set only when the number text is tapped and is
     * read later by numCallBack.
     */
    private int itemPosition;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHodler hodler, int position) {
        // Guards against a null list; in that state getItemCount returns 0, so normally no row is
        // bound.
        if (mData == null) {
            return;
        }
        ShopCarBean.DataBeanX.DataBean.DetailBean detailBean = mData.get(position);

        // Read-only variant: hides the checkbox and the quantity controls, and shows the divider
        // line.
        if (fromType == FromType.FROM_NOSELECT) {
            hodler.llNum.setVisibility(View.INVISIBLE);
            hodler.viewLine.setVisibility(View.VISIBLE);
            hodler.ivIsSelect.setVisibility(View.GONE);
            hodler.clAttr.setBackgroundResource(R.color.cl_FFFFFF);
            hodler.ivAttr.setVisibility(View.INVISIBLE);
            List<ShopCarBean.DataBeanX.DataBean.DetailBean.SelectAttrBean> selectAttrBeans = detailBean.getSelect_attr();
            String str = "";
//            组合属性
            if (selectAttrBeans != null && selectAttrBeans.size() > 0) {
                // Chosen attributes are joined as name:attr; pairs. For example, colour red and
                // size L give "colour:red;size:L;".
                for (ShopCarBean.DataBeanX.DataBean.DetailBean.SelectAttrBean selectAttrBean : selectAttrBeans) {
                    str += selectAttrBean.getName() + ":" + selectAttrBean.getAttr() + ";";
                }
                hodler.tvAttr.setText(str);
            } else {
                // With no chosen attributes, every sale attribute is listed with its values
                // instead: a name with values A and B yields "name:A;B;", and a name with no
                // values yields just "name:".
                List<ShopCarBean.DataBeanX.DataBean.DetailBean.SaleAttrBean> saleAttrBeansList = detailBean.getSale_attr();
                String innerStr;
                if (saleAttrBeansList != null && saleAttrBeansList.size() > 0) {
                    for (ShopCarBean.DataBeanX.DataBean.DetailBean.SaleAttrBean saleAttrBean : saleAttrBeansList) {
                        innerStr = "";
                        if (saleAttrBean.getValue() != null && saleAttrBean.getValue().size() > 0) {
                            for (ShopCarBean.DataBeanX.DataBean.DetailBean.SaleAttrBean.ValueBean valueBean : saleAttrBean.getValue()) {
                                innerStr += valueBean.getUnit_name() + ";";
                            }
                        }
                        str += saleAttrBean.getName() + ":" + innerStr;
                    }
                }
                hodler.tvAttr.setText(str);
            }
        } else if (fromType == FromType.FROME_SELECT) {
            hodler.ivIsSelect.setVisibility(View.VISIBLE);
            hodler.viewLine.setVisibility(View.INVISIBLE);
            hodler.clAttr.setBackgroundResource(R.drawable.bg_f4f4f4_rad_2);

            List<ShopCarBean.DataBeanX.DataBean.DetailBean.SaleAttrBean> saleAttrBeansList = detailBean.getSale_attr();
            String str = "";
            if (saleAttrBeansList != null && saleAttrBeansList.size() > 0) {
                for (ShopCarBean.DataBeanX.DataBean.DetailBean.SaleAttrBean saleAttrBean : saleAttrBeansList) {
                    String innerStr = "";
                    if (saleAttrBean.getValue() != null && saleAttrBean.getValue().size() > 0) {
                        for (ShopCarBean.DataBeanX.DataBean.DetailBean.SaleAttrBean.ValueBean valueBean : saleAttrBean.getValue()) {
                            innerStr += valueBean.getUnit_name() + ";";
                        }
                    }
                    str += saleAttrBean.getName() + ":" + innerStr;
                }
            }
            hodler.tvAttr.setText(str);
        }
        // The icon follows the bean's select flag on every bind, so changing the flag and
        // rebinding is enough to update it.
        hodler.ivIsSelect.setImageResource(mData.get(position).isSelect() ? R.mipmap.icon_check_shadow : R.mipmap.icon_unchecked_shadow);
        String money = StringUtil.checkStringBlank(detailBean.getSingle_price());
        double showPrice = StringUtil.checkStringBlankDouble(detailBean.getShow_price());
        String imgUrl = StringUtil.checkStringBlank(detailBean.getDesc_img());
        String shopName = StringUtil.checkStringBlank(detailBean.getName());
        String spec = StringUtil.checkStringBlank(detailBean.getSpecification());
        String goodId = StringUtil.checkStringBlank(detailBean.getGoods_id());
        String brand = StringUtil.checkStringBlank(detailBean.getBrand());
        String buyUnit = StringUtil.checkStringBlank(detailBean.getSale_unit());
        String saleNum = StringUtil.checkStringBlank(detailBean.getNum());
        String countNum = StringUtil.checkStringBlank(detailBean.getCount_num());
        String buyNum = StringUtil.checkStringBlank(detailBean.getSale_num());
        String packUnit = StringUtil.checkStringBlank(detailBean.getPack_unit());
        String unitName = StringUtil.checkStringBlank(detailBean.getUnit_num());
        String specification = StringUtil.checkStringBlank(detailBean.getModel());
        // When sale_by_package is 0 the sale_num field is shown; any other value shows count_num.
        if (detailBean.getSale_by_package() == 0) {
            hodler.tvNum.setText(buyNum);
        } else {
            hodler.tvNum.setText(countNum);
        }

        hodler.tvContent.setText(shopName);
        // Read-only rows prefix the quantity with "x", for example "x3 box"; selectable rows show
        // only the buy unit.
        if (fromType == FromType.FROM_NOSELECT) {
            if (detailBean.getSale_by_package() == 0) {
                hodler.tvNumUnit.setText("x" + buyNum + " " + buyUnit);
            } else {
                hodler.tvNumUnit.setText("x" + countNum + " " + buyUnit);

            }
        } else {
            hodler.tvNumUnit.setText(buyUnit);
        }
        viewable.setTypeFace(hodler.tvMoney);
        // A show price of 0 marks a combined-sale item: the text label is shown and the amount and
        // its unit are hidden. Otherwise the single price is shown.
        if (showPrice == 0) {
            hodler.tvMoney.setText("组合销售");
            hodler.tvMoneytext.setVisibility(View.VISIBLE);
            hodler.tvMoney.setVisibility(View.INVISIBLE);
            hodler.tvMoneyUnit.setVisibility(View.INVISIBLE);
        } else {
            hodler.tvMoney.setText(money);
            hodler.tvMoneytext.setVisibility(View.GONE);
            hodler.tvMoney.setVisibility(View.VISIBLE);
            hodler.tvMoneyUnit.setVisibility(View.VISIBLE);
        }

        Glide.with(viewable.getTargetActivity()).load(imgUrl).into(hodler.ivImg);
        // The click uses the position captured at bind time: it flips that bean's flag, rebinds
        // every row so the icon updates, then tells the callback which row changed.
        hodler.ivIsSelect.setOnClickListener(v -> {
            if (mData.get(position).isSelect()) {
                mData.get(position).setSelect(false);
            } else {
                mData.get(position).setSelect(true);
            }
            notifyDataSetChanged();
            callBack.check(position);
        });
        // For example, num 2, pack unit box, unit_num 6 and sale unit pcs give the goods-num label
        // followed by "2box[6pcs/box]".
        hodler.tvUnit.setText(viewable.getTargetActivity().getString(R.string.goods_num).concat(saleNum).concat(packUnit) + "[" + unitName + buyUnit + "/" + packUnit + "]");
        // The row is stored in itemPosition before the callback runs, so a later numCallBack knows
        // which bean to update.
        hodler.tvNum.setOnClickListener(view -> {
            itemPosition = position;
            callBack.attrClick(position, detailBean.getItem_id());

        });
        hodler.clAttr.setOnClickListener(view -> callBack.attrClick(position, detailBean.getItem_id()));
    }

    private CustomEdietDialog customEdietDialog;

    /**
     * The dialog is created once and reused; the text is set after show(), so countTime is
     * preloaded as the editable value.
     */
    public void showDialog(String countTime) {
        if (customEdietDialog == null) {
            customEdietDialog = new CustomEdietDialog(viewable.getTargetActivity(), "修改数量", "确定", "我再想想");
            customEdietDialog.setCallBack(this);
        }
        customEdietDialog.show();
        customEdietDialog.setEditeText(countTime);
    }

    /**
     * Marks every bean as selected, rebinds, then reports through numChange with fixed arguments
     * and no goods id. setmData must already have supplied a list.
     */
    public void selectAll() {
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isSelect()) {
                mData.get(i).setSelect(true);
            }
        }
        notifyDataSetChanged();
        callBack.numChange(2, 2, null);
    }

    public void sucessCarNum() {

    }

    /**
     * Clears every selection flag and rebinds; unlike selectAll, it sends no callback.
     */
    public void cancelSelectAll() {
        for (ShopCarBean.DataBeanX.DataBean.DetailBean shopCarBean : mData) {
            if (shopCarBean.isSelect())
                shopCarBean.setSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void numCallBack(String numString) {
        // The entered value is a count in base units; if it equals the row's current count_num,
        // nothing changes.
        double countNumDouble = StringUtil.checkStringBlankDouble(numString);
        double saleNumOld = StringUtil.checkStringBlankDouble(mData.get(itemPosition).getCount_num());
        if (countNumDouble == saleNumOld) {
            return;
        }
        // number of packages needed, rounded up
        int saleNum = (int) Math.ceil(countNumDouble / StringUtil.checkStringBlankDouble(mData.get(itemPosition).getUnit_num()));
        // If the package count is below min_order, a toast shows the minimum and the bean is left
        // unchanged.
        if (saleNum < StringUtil.checkStringBlankDouble(mData.get(itemPosition).getMin_order())) {
            viewable.showToast("数量不能小于:" + StringUtil.getMoney(mData.get(itemPosition).getMin_order(), mData.get(itemPosition).getUnit_num()) + mData.get(itemPosition).getSale_unit()
            );
            return;
        }
        // count_num is rebuilt from the package count and unit_num, and num stores the package
        // count; only this row is rebound before numChange reports the row and its goods id.
        String saleCount = StringUtil.getMoney(String.valueOf(saleNum), mData.get(itemPosition).getUnit_num());
        mData.get(itemPosition).setCount_num(saleCount);
        mData.get(itemPosition).setNum(String.valueOf(saleNum));
        notifyItemChanged(itemPosition);
        callBack.numChange(itemPosition, 2, mData.get(itemPosition).getGoods_id());
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setmData supplies a list.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills the annotated fields
     * through the generated binding class.
     */
    public class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_is_select)
        ImageView ivIsSelect;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_attr)
        ImageView ivAttr;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_reduce)
        TextView tvReduce;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_num_unit)
        TextView tvNumUnit;
        @BindView(R.id.tv_moneytext)
        TextView tvMoneytext;
        @BindView(R.id.tv_attr)
        TextView tvAttr;
        @BindView(R.id.tv_money_unit)
        TextView tvMoneyUnit;
        @BindView(R.id.ll_content)
        ConstraintLayout clAttr;
        @BindView(R.id.ll_num)
        LinearLayout llNum;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives row events; this adapter calls check, numChange and attrClick, while itemClick and
     * itemLongClick are not called here.
     */
    public interface CallBack {
        void check(int position);

        void numChange(int position, int change, String goodsId);

        void itemClick(int position, String shopId);

        void attrClick(int position, String gooid);

        void itemLongClick(int position);
    }

    /**
     * FROM_NOSELECT gives the read-only summary row; FROME_SELECT gives the row with a checkbox
     * and a grey attribute area.
     */
    public enum FromType {
        FROM_NOSELECT,
        FROME_SELECT
    }
}
