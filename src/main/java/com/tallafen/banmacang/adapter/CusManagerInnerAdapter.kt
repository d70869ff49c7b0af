/*
 * Renders one customer's activity log as a list of rows, showing a month header only where the
 * month changes from the row above. Each row shows what the customer did, with a thumbnail, the
 * time and a coloured description. A row with operate 1 records a visit, and its text comes from
 * getFormatLogString keyed by log_type. Any other operate value records a purchase, shown as the
 * store name, a price and the item name. Tapping a row dispatches on log_type: it opens a WeChat
 * mini-program page for 101 or starts one of four detail activities for 102–105.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.widget.ImageView
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.CraftsmanHomeActivity
import com.tallafen.banmacang.activity.DesignerHomeActivity
import com.tallafen.banmacang.activity.DesignerSchemeDetailsActivity
import com.tallafen.banmacang.activity.WorkPlaceDetailsActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.CustomerManagerLog
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.utils.ToastUtils
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class CusManagerInnerAdapter(context: Context) :
    CommonAdapter<CustomerManagerLog>(context) {
    /**
     * Built once per adapter from the adapter's context and used only by the 101 branch of the row
     * click handler.
     */
    private val api: IWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false)

    override fun convert(holder: ViewHolder?, t: CustomerManagerLog?, position: Int) {
        if (null != holder && null != t) {
            // The month header is shown only when this row's month differs from the previous
            // row's, so rows must arrive sorted by time for the headers to group correctly. For
            // example, rows in March, March and April show the header on rows 0 and 2 only. Row 0
            // always shows it.
            if (position != 0) {
                // ctime is multiplied by 1000 before formatting, so it is treated as seconds and
                // converted to milliseconds.
                val lastForYearMonth = TimeUtils.milliseconds2String(
                    dataList[position - 1].ctime * 1000,
                    TimeUtils.CUSTOMER_MONTH_SDF
                )
                val currentForYearMonth = TimeUtils.milliseconds2String(
                    dataList[position].ctime * 1000,
                    TimeUtils.CUSTOMER_MONTH_SDF
                )
                holder.setVisible(
                    R.id.tv_customer_month,
                    lastForYearMonth != currentForYearMonth
                )
            } else {
                holder.setVisible(R.id.tv_customer_month, true)
            }
            //跟进时间
            holder.setText(
                R.id.tv_customer_month,
                TimeUtils.milliseconds2String(t.ctime * 1000, TimeUtils.CUSTOMER_MONTH_SDF)
            )
            holder.setText(
                R.id.tv_customer_at_time,
                TimeUtils.milliseconds2String(t.ctime * 1000, TimeUtils.CUSTOMER_TIME_SDF)
            )
            //浏览过
            holder.setText(R.id.tv_customer_browse_title, "浏览了" + (t.store_name ?: ""))
            // The fixed colour acts as a placeholder until the image at img_url has loaded.
            Glide.with(mContext).load(t.img_url).placeholder(R.color.cl_f5f5f5)
                .into(holder.getView(R.id.iv_customer_item) as ImageView)
            // This view is looked up through the com.tallafen.picture R class, so the item layout must
            // carry that id.
            val tv_content = holder.getView(com.tallafen.picture.R.id.tv_content) as TextView
            // Visit rows hide the price title and show the browse title. Purchase rows do the
            // reverse, and their description ignores log_type.
            if (t.operate == 1) {
                holder.setVisible(R.id.tv_customer_browse_title, true)
                holder.setVisible(R.id.tv_customer_prize_title, false)
                tv_content.text = getFormatLogString(t.log_type, t.name ?: "")
            } else {
                holder.setVisible(R.id.tv_customer_browse_title, false)
                // Store names longer than 9 characters are cut to their first 9 plus "...". A
                // 12-character name becomes 9 characters and an ellipsis, followed by the total
                // price in two coloured spans.
                holder.setVisible(R.id.tv_customer_prize_title, true)
                (holder.getView(R.id.tv_customer_prize_title) as TextView).text =
                    Html.fromHtml(
                        (if ((t.store_name?.length ?: 0) > 9) t.store_name?.substring(
                            0,
                            9
                        ) + "..." else t.store_name ?: "")
                                + "|总价 <font color=#ff5642>¥</font><font color=#ff242d >" + t.price + "</font>"
                    )
                //已购买
                tv_content.text =
                    Html.fromHtml("购买了" + "<font color=#ff8533>“" + (t.name ?: "") + "”</font>")
            }
            // The click listener is set on every row, whatever operate is. Any log_type outside
            // 101–105 falls through the when and does nothing.
            holder.itemView.setOnClickListener {
                when (t.log_type) {
                    101 -> {
                        // If WeChat is not installed, a centred toast is shown instead of
                        // launching the mini-program.
                        if (api.isWXAppInstalled) {
                            val req = WXLaunchMiniProgram.Req()
                            //拉起的小程序的原始id
                            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"
                            //拉起小程序页面的可带路径
                            req.path = "pages/product/details?goods_id=" + t.relate_id
                            // The request targets the released mini-program, and its page path
                            // carries relate_id as goods_id.
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                            //跳转
                            api.sendReq(req)
                        } else {
                            ToastUtils.showCenter(mContext, "微信未安装")
                        }
                    }
                    102 -> {
                        //方案
                        DesignerSchemeDetailsActivity.intentActivity(mContext, t.relate_id, 0)
                    }
                    103 -> {
                        //设计师
                        DesignerHomeActivity.intentActivity(mContext, t.relate_id, 0)
                    }
                    104 -> {
                        //名匠 工匠
                        CraftsmanHomeActivity.intentActivity(mContext, t.relate_id, 0)
                    }
                    105 -> {
                        //工地
                        WorkPlaceDetailsActivity.intentActivity(mContext, t.relate_id, 0)
                    }
                }
            }
        }
    }


    /**
     * Builds the visit sentence: a label chosen from log_type, then the quoted name in orange,
     * then a "homepage" suffix for every type except 101. Names longer than 6 characters are cut
     * to 6 plus "...". For example, type 103 with an 8-character name gives the designer label,
     * the first 6 characters with an ellipsis, then the suffix. An unmatched type gets the unknown
     * label.
     */
    private fun getFormatLogString(logType: Int, name: String): Spanned {
        val isBuy = logType == 101
        val before = when (logType) {
            101 -> "商品"
            102 -> "方案"
            103 -> "设计师"
            104 -> "名匠"
            105 -> "工地"
            else -> "未知"
        }
        val after = if (isBuy) "" else "的主页"
        val formatName = if (name.length > 6) name.substring(0, 6) + "..." else name
        return Html.fromHtml(
            "${before}<font color=#ff8533>“" +
                    "${formatName}”</font>$after"
        )
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_customer_manager_inner_list_layout
    }

}
