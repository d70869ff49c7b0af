/*
 * Binds a list of project-detail entries to RecyclerView rows, each with a space name, an image
 * banner, a material-list link and an optional VR button. The host supplies the data with setmData
 * and a Callback. Row taps and material-list taps go to the Callback, while the VR button opens a
 * web screen directly with the entry's link. The Viewable supplies the activity used to inflate
 * rows and load images.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.bean.ProjectDetailsImgBean;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.webview.ComWebActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ProjectDetailsAdapter extends RecyclerView.Adapter<ProjectDetailsAdapter.ViewHolder> {
    private List<ProjectDetailsImgBean.DataBean> mData;

    private Viewable viewable;

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Replaces the whole list and redraws every row; passing null makes the list show no rows.
     */
    public void setmData(List<ProjectDetailsImgBean.DataBean> mData) {
        this.mData = mData;
        this.notifyDataSetChanged();
    }

    /**
     * 约定接口
     */
    public interface Callback {
        /**
         * Row tap, given the adapter position this row was bound with.
         */
        void itemClick(int position);

        /**
         * Material-list tap, given the position and the entry's cleaned space text.
         */
        void textClick(int position, String deatils);
    }


    public ProjectDetailsAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    @Override
    public ProjectDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the host activity's inflater and not attached to the parent,
        // because the RecyclerView attaches them itself.
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_img_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Guards against a bind before any data has been set.
        if (null == mData) return;
        final ProjectDetailsImgBean.DataBean dataBean = mData.get(position);

        // Both strings go through checkStringBlank first, so the text shown and the click handlers
        // below use the cleaned values.
        final String urlText = StringUtil.checkStringBlank(dataBean.getVr_link());
        final String desc_txt = StringUtil.checkStringBlank(dataBean.getSpace());
        final List<String> img = dataBean.getImg_list();


        holder.tvName.setText(desc_txt);
        // A new banner adapter is set on every bind. Each banner page loads its URL with Glide and
        // shows a colour placeholder until the image arrives.
        holder.ivImg.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Glide.with(viewable.getTargetActivity())
                        .load(model)
                        .apply(new RequestOptions().placeholder(R.color.cl_F4F5F6))
                        .into((ImageView) itemView);
            }
        });

        // The VR button is hidden when the entry has no VR link, so its click handler only runs
        // for entries that have one.
        holder.ivEnter.setVisibility(StringUtil.isBlank(dataBean.getVr_link()) ? View.GONE : View.VISIBLE);
        // getImg_list() must not return null; an empty list clears the recycled banner.
        holder.ivImg.setData(R.layout.item_project_bga_layout, img, null);

        //条目点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.itemClick(position);
            }
        });
        //清单列表
        holder.tvMaterialList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callback.textClick(position, desc_txt);
            }
        });

        //vr按钮
        holder.ivEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web screen with the cleaned VR link captured at bind time.
                ComWebActivity.intentActivity(viewable, urlText);
            }
        });

    }

    @Override
    public int getItemCount() {
        // No data yet means no rows.
        if (null == mData) return 0;
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131362701)
        BGABanner ivImg;
        @BindView(R.id.iv_enter)
        ImageView ivEnter;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_material_list)
        TextView tvMaterialList;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
