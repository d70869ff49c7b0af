/*
 * Lists shared customer records, showing name, avatar text, phone, address, origin label, remark
 * and two formatted times. Reject and submit buttons report 0 or 1, with the customer, through the
 * listener set by clickCallBack. Each button appears only when its flag from setReject or
 * setSubmit is true.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.ShareCuX
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils

class ShareCusAdapter(context: Context) : CommonAdapter<ShareCuX>(context) {

    override fun itemLayoutId(): Int = R.layout.item_share_cus
    private var isReject = false
    private var isSubmit = false
    /**
     * These flags are read only while binding, so after changing them the list must be rebound
     * before the buttons show or hide.
     */
    fun setReject(isReject: Boolean) { this.isReject = isReject }
    fun setSubmit(isSubmit: Boolean) { this.isSubmit = isSubmit }
    private var btnClick: ((Int, ShareCuX) -> Unit)? = null
    fun clickCallBack(btnClick: ((Int, ShareCuX) -> Unit)?) {
        this.btnClick = btnClick
    }

    override fun convert(holder: ViewHolder?, t: ShareCuX?, position: Int) {
        if (holder != null && t != null) {
            holder.setText(R.id.tv_title, t.customer_name)
            holder.setText(R.id.tv_img, StringUtil.getHeadText(t.customer_name))
            holder.setText(R.id.tv_phone, t.customer_phone)
            holder.setText(R.id.tv_address, t.customer_address)
            holder.setText(
                R.id.tv_trans_object,
                when (t.origin) {
                    0 -> "来源：总部转移"
                    1 -> "来源：运营中心转移"
                    2 -> "来源：服务商转移"
                    else -> ""
                }
            )
            holder.setText(R.id.tv_desc, "备注：${t.remark}")
            holder.setText(
                R.id.tv_time, "创建时间：" + TimeUtils.milliseconds2String(
                    t.ctime * 1000,
                    TimeUtils.LIVING_SDF
                )
            )
            holder.setText(
                R.id.tv_flow_time, "跟进时间：" + TimeUtils.milliseconds2String(
                    t.ctime * 1000,
                    TimeUtils.LIVING_SDF
                )
            )

            holder.setOnClickListener(R.id.tv_reject) {
                btnClick?.invoke(0, t)
            }
            holder.setOnClickListener(R.id.tv_submit) {
                btnClick?.invoke(1, t)
            }
            holder.setVisible(R.id.tv_reject, isReject)
            holder.setVisible(R.id.tv_submit, isSubmit)
        }
    }
}
