/*
 * Shows a list of AskListGoods rows in a RecyclerView and lets the user tick rows, with rules that
 * depend on pageType. On page 0 a row can be ticked only if its status is "1", it is not marked
 * not-ask and its origin is not "self_operated". Page 1 needs status "15", and every other page
 * needs status "6". Every tick change is written into the shared list and reported through
 * CallBack.selectClick. On page 0, tapping the time text opens one shared TimePickDialog. The
 * adapter records which row was tapped in itemPosition, and the picked time comes back through
 * getTime.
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
import com.tallafen.banmacang.bean.AskListGoods;
import com.tallafen.banmacang.bean.GoodsAttr;
import com.tallafen.banmacang.utils.DisplayUtils;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.widget.TimePickDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;
import java.util.List;

/**
 * Implements the dialog's callback so the time picked in timePickDialog comes back to getTime.
 */
public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.ViewHolder> implements TimePickDialog.TimeSelectCallBack {


    /**
     * The caller's list itself, so selection, not-ask and demand-time changes made here are
     * visible to whoever holds the same list.
     */
    private List<AskListGoods> mData;
    private Viewable viewable;
    /**
     * 0, 1 or any other value; each picks a different rule for when a row is selectable, both when
     * binding and on click.
     */
    private int pageType;

    /**
     * One dialog is created in the constructor and reused for every row.
     */
    private TimePickDialog timePickDialog;
    /**
     * Written by the time text's click handler just before the dialog is shown, and read by
     * getTime when the user confirms.
     */
    private int itemPosition;
    /**
     * Null until setCallBack is called; selectClick is invoked without a null check, so set it
     * before any row can be clicked.
     */
    private CallBack callBack;

    /**
     * Applies only when the row's status is "1". The time is stored in whole seconds, for example
     * 1700000000123 ms becomes 1700000000. A selectable row that is not yet ticked is ticked and
     * reported as true. A row that is already ticked is not reported again.
     */
    @Override
    public void getTime(Date date) {
        if (mData.get(itemPosition).getStatus().equals("1")) {
            mData.get(itemPosition).setDemand_time(date.getTime() / 1000);
            if (!mData.get(itemPosition).isNotAsk() && !mData.get(itemPosition).getOrigin().equals("self_operated")) {
                if (!mData.get(itemPosition).isSelect()) {
                    mData.get(itemPosition).setSelect(true);
                    callBack.selectClick(itemPosition, true);
                }
            }
            // A full refresh redraws the new time and the tick icon on the row.
            notifyDataSetChanged();
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CheckAdapter(Viewable viewable, int pageType) {
        this.viewable = viewable;
        this.pageType = pageType;
        timePickDialog = new TimePickDialog(viewable, 0);
        timePickDialog.setTimePickListener(this);
    }

    /**
     * Replaces the list reference without copying it and redraws every row; call it before rows
     * need binding.
     */
    public void setmData(List<AskListGoods> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses attachToRoot false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_check_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With no list, getItemCount is 0, so this only guards a bind that races setmData.
        if (mData == null) {
            return;
        }


        AskListGoods detailBean = mData.get(position);

        String createTime = StringUtil.timeLongMulit1000(String.valueOf(detailBean.getDemand_time()));//时间
        String imgUrl = StringUtil.checkStringBlank(detailBean.getImage_list());//图片
        String spec = StringUtil.checkStringBlank(detailBean.getGoods_specification());//规格
        String price = StringUtil.checkStringBlank(detailBean.getGoods_price());//价格
        String number = StringUtil.checkStringBlank(detailBean.getGoods_num());//数量
        String name = StringUtil.checkStringBlank(detailBean.getGoods_name());//名称
        String id = StringUtil.checkStringBlank(detailBean.getUnique_id());//id
        String model = StringUtil.checkStringBlank(detailBean.getGoods_model());//型号

        String sale_price = "";
        if (!StringUtil.isBlank(detailBean.getShow_price())) {
            sale_price = detailBean.getShow_price();
        }
        String goods_unit = "";
        if (!StringUtil.isBlank(detailBean.getGoods_unit())) {
            goods_unit = detailBean.getGoods_unit();
        }
        String status = "";
        if (!StringUtil.isBlank(detailBean.getStatus())) {
            status = detailBean.getStatus();
        }


        // Quantity and unit are joined without a space, so number "3" with unit "pcs" shows
        // "x3pcs".
        holder.tvNum.setText("x" + number + goods_unit);

        // Radius 4 dp is converted to pixels for the current screen before Glide rounds the image
        // corners.
        Glide.with(viewable.getTargetActivity()).load(imgUrl).apply(new RequestOptions().transforms(new RoundedCorners(DisplayUtils.dp2px(viewable.getTargetActivity(), 4)))).into(holder.ivImg);
        if (StringUtil.isBlank(createTime)) {
            holder.tvTime.setVisibility(View.GONE);
        } else {
            holder.tvTime.setVisibility(View.VISIBLE);
        }

        holder.tvTitle.setText(name);
        holder.tvCheck.setText("撤销不询货");
        // Page 0: a not-ask row shows the disabled icon, the not-ask label and the undo text. The
        // self_operated check runs afterwards and overrides this, so such a row always shows
        // disabled, with the label visible and the undo text hidden.
        if (pageType == 0) {
            holder.ivDown.setVisibility(View.VISIBLE);
            holder.tvNoAsk.setVisibility(detailBean.isNotAsk() ? View.VISIBLE : View.GONE);
            if (detailBean.isNotAsk()) {
                holder.ivSelect.setImageResource(R.mipmap.icon_cant_select);
            } else {
                holder.ivSelect.setImageResource(detailBean.isSelect() ? R.mipmap.icon_check_shadow : R.mipmap.icon_unchecked_shadow);
            }
            holder.tvCheck.setVisibility(detailBean.isNotAsk() ? View.VISIBLE : View.GONE);
            if (detailBean.getOrigin().equals("self_operated")) {
                holder.ivSelect.setImageResource(R.mipmap.icon_cant_select);
                holder.tvNoAsk.setVisibility(View.VISIBLE);
                holder.tvCheck.setVisibility(View.GONE);
            }
        } else if (pageType == 1) {
            // Page 1: only status "15" rows get a tick icon; all others show the disabled icon.
            if (detailBean.getStatus().equals("15")) {
                holder.ivSelect.setImageResource(detailBean.isSelect() ? R.mipmap.icon_check_shadow : R.mipmap.icon_unchecked_shadow);
            } else {
                holder.ivSelect.setImageResource(R.mipmap.icon_cant_select);
            }
        } else {
            // Any other page type: only status "6" rows are tickable.
            if (detailBean.getStatus().equals("6")) {
                holder.ivSelect.setImageResource(detailBean.isSelect() ? R.mipmap.icon_check_shadow : R.mipmap.icon_unchecked_shadow);
            } else {
                holder.ivSelect.setImageResource(R.mipmap.icon_cant_select);
            }
        }

        // Attributes come first, then specification and model. For example, attrs (A, x) and (B,
        // y) with spec S and model M give "A:x;B:y;规格：S;型号：M".
        String attr = "";
        if (detailBean.getGoods_attr() != null && detailBean.getGoods_attr().size() > 0) {
            for (int i = 0; i < detailBean.getGoods_attr().size(); i++) {
                attr = attr + ((GoodsAttr) detailBean.getGoods_attr().get(i)).getAttr_name() + ":" + ((GoodsAttr) detailBean.getGoods_attr().get(i)).getUnit_name() + ";";
            }
        }
        attr = attr + "规格：" + spec + ";型号：" + model;
        holder.tvAttr.setText(attr);
        // Text is set even when the view was hidden above, so a recycled row that later shows the
        // time already has current text.
        holder.tvTime.setText(viewable.getTargetActivity().getString(R.string.need_goods_time) + StringUtil.timesChineseYMD(createTime));

        // detailBean and position are captured at bind time. The conditions repeat the per-page
        // rules, and page 0 also requires status "1". notifyItemChanged rebinds the row so its
        // icon shows the new state before the callback receives it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pageType == 0) {
                    if (!detailBean.isNotAsk() && detailBean.getStatus().equals("1") && !detailBean.getOrigin().equals("self_operated")) {

                        if (detailBean.isSelect()) {
                            detailBean.setSelect(false);
                        } else {
                            detailBean.setSelect(true);
                        }
                        notifyItemChanged(position);

                        callBack.selectClick(position, detailBean.isSelect());
                    }

                } else if (pageType == 1) {
                    if (detailBean.getStatus().equals("15")) {

                        if (detailBean.isSelect()) {
                            detailBean.setSelect(false);
                        } else {
                            detailBean.setSelect(true);
                        }
                        notifyItemChanged(position);

                        callBack.selectClick(position, detailBean.isSelect());
                    }
                } else {
                    if (detailBean.getStatus().equals("6")) {

                        if (detailBean.isSelect()) {
                            detailBean.setSelect(false);
                        } else {
                            detailBean.setSelect(true);
                        }
                        notifyItemChanged(position);

                        callBack.selectClick(position, detailBean.isSelect());
                    }
                }

            }
        });

        // Uses getAdapterPosition at click time rather than the captured position, so getTime
        // updates the row that is currently at this place in the list.
        holder.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pageType == 0) {
                    itemPosition = holder.getAdapterPosition();
                    timePickDialog.show();
                }
            }
        });

        // Clears the not-ask flag and redraws all rows, so on page 0 the row gets a tick icon
        // again and loses the undo text.
        holder.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailBean.isNotAsk()) {
                    detailBean.setNotAsk(false);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor through the generated binding
     * class, which also defines which layout ids they come from.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_money_combination)
        TextView tvMoneyCombination;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_check)
        TextView tvCheck;
        @BindView(R.id.tv_no_ask)
        TextView tvNoAsk;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_attr)
        TextView tvAttr;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_down)
        ImageView ivDown;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * selectClick receives the row position and the row's selection state after the change.
     */
    public interface CallBack {
        void checkClick(int position, String str);

        void selectClick(int position, boolean isSelect);
    }

}
