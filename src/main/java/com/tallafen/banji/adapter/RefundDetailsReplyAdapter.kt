package com.tallafen.banji.adapter

import android.content.Context
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.RefundDetail
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.bumptech.glide.Glide

/**
 * 商家回复信息适配器
 */
class RefundDetailsReplyAdapter(context: Context): CommonAdapter<RefundDetail>(context) {

    override fun itemLayoutId(): Int {
        return R.layout.item_refund_details_reply_layout
    }

    /**
     * Status "2" shows the agree texts and "3" the refusal. Any other status only sets the deal
     * time.
     */
    override fun convert(holder: ViewHolder?, t: RefundDetail?, position: Int) {
        holder?.let { h ->
            t?.let { item ->
                when (item.status) {
                    "2" -> {
                        holder.setText(R.id.tv_refund_details_reply_title, "商家同意退款，款项已退回")
                        holder.setVisible(R.id.group_refund_details_disagree, false)
                        // The return address group is shown only when the address is non-blank.
                        if (!StringUtil.isBlank(item.return_goods_address)) {
                            holder.setText(R.id.tv_refund_details_address_content, item.return_goods_address)
                            holder.setVisible(R.id.group_refund_details_agree, true)
                        }
                    }
                    "3" -> {
                        holder.setText(R.id.tv_refund_details_reply_title, "商家不同意退款")
                        holder.setVisible(R.id.group_refund_details_disagree, true)
                        holder.setVisible(R.id.group_refund_details_agree, false)
                        holder.setText(R.id.tv_refund_details_reply_content, item.store_refuse_reason)
                        // Up to three refusal images fill fixed slots in list order. Extra images
                        // are not shown, and slots without an image are left untouched.
                        if (item.store_refuse_img.isNotEmpty()) {
                            Glide.with(mContext).load(item.store_refuse_img[0]).into(holder.getView<ImageView>(R.id.iv_refund_details_reply_one))
                        }
                        if (item.store_refuse_img.size > 1) {
                            Glide.with(mContext).load(item.store_refuse_img[1]).into(holder.getView<ImageView>(R.id.iv_refund_details_reply_two))
                        }
                        if (item.store_refuse_img.size > 2) {
                            Glide.with(mContext).load(item.store_refuse_img[2]).into(holder.getView<ImageView>(R.id.iv_refund_details_reply_three))
                        }
                    }
                }
                // store_deal_time is in seconds and is scaled to milliseconds, so 1,600,000,000
                // becomes 1,600,000,000,000.
                holder.setText(R.id.tv_refund_details_reply_time, TimeUtils.milliseconds2String((item.store_deal_time * 1000), TimeUtils.MEASURING_ROOM_MDHM))
            }
        }
    }
}
