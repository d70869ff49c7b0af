/*
 * Binds service provider items into list rows and uses a server type to pick which fields are
 * shown. Type 1 shows a price and, when a category name exists, a category label. Any other type
 * shows a position image, position name and years of practice. Call setServerType before rows are
 * bound, since convert reads the type on every bind; taps reach one callback along with a code for
 * the part that was tapped.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.ServiceDataX
import com.bumptech.glide.Glide

class DecorateServiceAdapter(context: Context) :
    CommonAdapter<ServiceDataX>(context) {

    private var itemClick: ((Int, ServiceDataX?) -> Unit)? = null

    fun itemCallBack(
        itemClick: ((Int, ServiceDataX?) -> Unit)?
    ) {
        this.itemClick = itemClick
    }

    private var serverType = 1

    fun setServerType(serverType: Int) {
        this.serverType = serverType
    }

    override fun convert(holder: ViewHolder?, t: ServiceDataX?, position: Int) {
        if (holder == null || t == null) return
        // Only the first URL of the list is loaded. A null or empty list skips the load and leaves
        // the image view as it was.
        t.head_img?.takeIf { it.isNotEmpty() }?.let {
            Glide.with(mContext)
                .load(it[0])
                .into(holder.getView(R.id.imageView) as ImageView)
        }
        t.position_img?.takeIf { it.isNotEmpty() }?.let {
            Glide.with(mContext)
                .load(it[0])
                .into(holder.getView(R.id.iv_designerImage) as ImageView)
        }
        holder.setText(R.id.title, t.server_name)
        holder.setText(R.id.tv_years_num, "从业" + t.seniority + "年")
        holder.setText(R.id.tv_designerType, t.position_name)
        holder.setVisible(R.id.iv_designerImage, serverType != 1)
        holder.setVisible(R.id.tv_designerType, serverType != 1)
        holder.setVisible(R.id.tv_years_num, serverType != 1)
        holder.setVisible(R.id.tv_price, serverType == 1)
        // Visible only when the category name is not blank and the type is 1.
        holder.setVisible(R.id.money_label, !t.cate_name.isNullOrBlank() && serverType == 1)
        holder.setText(R.id.money_label, t.cate_name)
        // Code 0 marks a tap on the call button and 1 a tap on the whole row, so one handler can
        // tell them apart.
        holder.setOnClickListener(R.id.tv_callPhone) {
            itemClick?.invoke(0, t)
        }
        holder.itemView.setOnClickListener {
            itemClick?.invoke(1, t)
        }
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_decorate_service_list_layout
    }

}
