/*
 * Binds project scheme entries to RecyclerView rows showing a rounded image, a title, a
 * colour/style line, an optional "use" button and an optional VR button. The host supplies data
 * through setmData or addData, a CallBack for row and "use" taps, and a VR switch through setVR.
 * The type string given at construction decides whether the "use" button appears. VR taps bypass
 * the callback and start the web screen through the Viewable.
 */
package com.tallafen.banmacang.adapter;

import android.os.Bundle;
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
import com.tallafen.banmacang.bean.ProjectBean;
import com.tallafen.banmacang.utils.DisplayUtils;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.webview.ComWebActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ProjectShopAdapter extends RecyclerView.Adapter<ProjectShopAdapter.ViewHolder> {
    private List<ProjectBean.DataBean.SchemeListBean> mData;

    /**
     * Off by default, so VR buttons stay hidden until setVR(true) is called. The change only shows
     * on each row's next bind.
     */
    private boolean isVR = false;

    private CallBack callBack;
    private Viewable viewable;
    /**
     * Only checked for blankness: a blank type hides the "use" button on every row.
     */
    private String type;

    public ProjectShopAdapter(Viewable viewable, String type) {
        this.viewable = viewable;
        this.type = type;
    }

    public void setVR(boolean VR) {
        isVR = VR;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setmData(List<ProjectBean.DataBean.SchemeListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, so setmData must first have supplied a mutable list. Every row
     * is then redrawn.
     */
    public void addData(List<ProjectBean.DataBean.SchemeListBean> data) {
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ProjectShopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectShopAdapter.ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_project_shop_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The local copy means the null check and the read below use the same list reference.
        final List<ProjectBean.DataBean.SchemeListBean> datas = mData;
        if (datas == null) {
            return;
        }
        final ProjectBean.DataBean.SchemeListBean bean = datas.get(position);
        final String bgUrl = StringUtil.checkStringBlank(bean.getDesc_img());
        final String schemeName = StringUtil.checkStringBlank(bean.getScheme_name());
        final String schemeId = StringUtil.checkStringBlank(bean.getScheme_id());
        final String schemeColor = StringUtil.checkStringBlank(bean.getScheme_color());
        final String schemeStyle = StringUtil.checkStringBlank(bean.getScheme_style());

        holder.tvUse.setVisibility(StringUtil.isBlank(type) ? View.GONE : View.VISIBLE);

        // Colour and style are joined with "|" only when both are present. For example, colour
        // "Grey" and style "Modern" give "Grey|Modern". If one of them is blank, the other is
        // shown alone.
        if (StringUtil.isBlank(schemeColor)) {
            holder.tvProjectComment.setText(schemeStyle);
        } else if (StringUtil.isBlank(schemeStyle)) {
            holder.tvProjectComment.setText(schemeColor);
        } else {
            holder.tvProjectComment.setText(schemeColor + "|" + schemeStyle);
        }

        holder.tvProjectCoTitle.setText(schemeName);

        // VR开启时
        if (isVR) {
            // Even with VR on, the button stays hidden for schemes that have no VR link.
            holder.ivVr.setVisibility(StringUtil.isBlank(bean.getVr_link()) ? View.GONE : View.VISIBLE);
        } else {
            holder.ivVr.setVisibility(View.GONE);
        }

        // Image corners are rounded by 4 dp, converted to pixels for the current screen.
        Glide.with(viewable.getTargetActivity())
                .load(bgUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dp2px(viewable.getTargetActivity(), 4))))
                .into(holder.ivImg);
        //条目点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the cleaned scheme id, the row's image view and the unprocessed
                // description image URL.
                callBack.itemIntentClick(schemeId, holder.ivImg, bean.getDesc_img());
            }
        });

        //vr连接
        holder.ivVr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The link is read from mData at tap time, for the position captured at bind, and
                // sent under the "vrurl" key.
                bundle.putString("vrurl", mData.get(position).getVr_link());
                viewable.startActivity(ComWebActivity.class, bundle);

            }
        });
        holder.tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hands the host the cleaned scheme name and id.
                callBack.itemClick(schemeName, schemeId);
            }
        });

    }

    @Override
    public int getItemCount() {
        // No list yet means an empty RecyclerView.
        if (null == mData) return 0;
        return mData.size();
    }

    public interface CallBack {

        /**
         * Row tap: the name parameter receives the scheme id, followed by the tapped image view
         * and the image URL.
         */
        void itemIntentClick(String name, View v, String url);

        /**
         * Tap on the "use" button, with the scheme name and id.
         */
        void itemClick(String name, String id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_use)
        TextView tvUse;
        @BindView(R.id.iv_project_item_img)
        ImageView ivImg;
        @BindView(R.id.iv_vr_enter)
        ImageView ivVr;
        @BindView(R.id.tv_project_title)
        TextView tvProjectCoTitle;
        @BindView(R.id.tv_project_comment)
        TextView tvProjectComment;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
