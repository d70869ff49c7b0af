/*
 * Renders a customer's activity trace. Each row shows a month header, a time, an image, a label of
 * what was viewed or bought, a store and detail line and a count, and tapping the row opens the
 * related content. ctime holds seconds and is multiplied by 1000 before TimeUtils formats it. The
 * header is hidden when the row's month equals the previous row's month, so consecutive rows from
 * the same month share one header. log_type 101 to 105 selects the detail text, the label from
 * getFormatLogString and the tap target; goods open a WeChat mini program through api, and every
 * other type opens an app activity by relate_id.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.CraftsmanHomeActivity
import com.tallafen.banmacang.activity.DesignerHomeActivity
import com.tallafen.banmacang.activity.DesignerSchemeDetailsActivity
import com.tallafen.banmacang.activity.WorkPlaceDetailsActivity
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.AllTraceDataX
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.utils.ToastUtils
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class AllTraceAdapter(context: Context) : CommonAdapter<AllTraceDataX>(context) {

    /**
     * Created once for each adapter from mContext; only the goods tap branch uses it, to check
     * that WeChat is installed and to send the launch request.
     */
    private val api: IWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false)
    override fun itemLayoutId(): Int {
        return R.layout.item_customer_manager_all_trace_layout
    }

    override fun convert(holder: ViewHolder?, t: AllTraceDataX?, position: Int) {
        holder ?: return
        t ?: return
        // Show the month header only when it differs from the previous item
        if (position != 0) {
            val lastTimeDate = TimeUtils.milliseconds2String(
                dataList[position - 1].ctime.toLong().times(1000), TimeUtils.CUSTOMER_MONTH_SDF
            )
            val currentTimeDate = TimeUtils.milliseconds2String(
                dataList[position].ctime.toLong().times(1000), TimeUtils.CUSTOMER_MONTH_SDF
            )
            // The header is visible only when the two formatted months differ; row 0 always shows
            // it because it has no earlier row.
            holder.setVisible(R.id.tv_all_item_name,!(lastTimeDate== currentTimeDate))
        } else {
            holder.setVisible(R.id.tv_all_item_name, true)
        }
        // The header text is set even when the header is hidden, so a recycled view that later
        // becomes visible shows the correct month.
        holder.setText(
            R.id.tv_all_item_name,
            TimeUtils.milliseconds2String(
                t.ctime.toLong()
                    .times(1000),
                TimeUtils.CUSTOMER_MONTH_SDF
            )

        )
        holder.setText(
            R.id.tv_customer_all_time,
            TimeUtils.milliseconds2String(
                t.ctime.toLong()
                    .times(1000),
                TimeUtils.CUSTOMER_TIME_SDF
            )
        )
        // Image
        Glide.with(mContext).load(t.img_url)
            .placeholder(R.color.cl_f5f5f5)
            .into(holder.getView<ImageView>(R.id.iv_customer_all_item))
        // Title
        holder.getView<TextView>(R.id.tv_all_trace_name).text =
            getFormatLogString(t.operate, t.log_type, t.name ?: "")
        val tvInfo = holder.getView<TextView>(R.id.tv_customer_all_info)
        // The color is reset to grey on every bind because the bought-goods branch turns it red
        // and views are reused.
        tvInfo.setTextColor(ContextCompat.getColor(mContext, R.color.cl_999999))
        // Price, category, style and so on
        val infoText: CharSequence = when (t.log_type) {
            // Viewed goods show the category and bought goods show the price in red. This branch
            // writes tvInfo directly and then returns that text as its value.
            101 -> {
                if (t.operate == 1) {
                    tvInfo.text = "分类：" + t.cate_name
                } else {
                    tvInfo.setTextColor(ContextCompat.getColor(mContext, R.color.cl_ff242d))
                    tvInfo.text = "￥" + t.price
                }
                tvInfo.text
            }
            102 -> {
                "风格：" + t.style
            }
            103 -> {
                "擅长风格：" + t.style
            }
            104 -> {
                "工龄：" + t.seniority
            }
            105 -> {
                "户型：" + t.template
            }
            else -> {
                ""
            }
        }
        // This overwrites tvInfo with a grey store name, a separator and infoText. A store name
        // longer than 9 characters, for example one of 12, shows only its first 9 followed by
        // "...". For bought goods the view color is still red, so only the part after the grey
        // font tag shows red.
        tvInfo.text = Html.fromHtml(
            "<font color=#999999>" + (if (t.store_name?.length ?: 0 > 9) {
                t.store_name?.substring(0, 9)+ "..."
            }else{
                t.store_name
            }) + " | </font>" + infoText
        )
        // operate 1 reads as viewed and anything else as bought, with the count in red; for
        // example, a count of 3 renders as 已被该用户浏览 3 次.
        holder.getView<TextView>(R.id.tv_customer_all_look).text = Html.fromHtml(
            "已被该用户" + "${if (t.operate == 1) "浏览" else "购买"}<font color=#ff242d>" +
                    " ${t.count} " + "</font>次"
        )
        holder.itemView.setOnClickListener {
            // Open the related goods, scheme, designer, craftsman or site
            when (t.log_type) {

                101 -> {
                    // If WeChat is not installed, a centered toast is shown and nothing is opened.
                    if (api.isWXAppInstalled()) {
                        val req = WXLaunchMiniProgram.Req().apply {
                            userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"
                            // The goods page is addressed by passing relate_id as goods_id in the
                            // mini program path, and the release build is launched.
                            path = "pages/product/details?goods_id=" + t.relate_id
                            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                        }
                        api.sendReq(req)
                    } else {
                        ToastUtils.showCenter(mContext, "微信未安装")
                    }
                }
                // The other types open their activity with relate_id and 0; any log_type outside
                // 101 to 105 does nothing on tap.
                102 -> DesignerSchemeDetailsActivity.intentActivity(mContext, t.relate_id, 0)
                103 -> DesignerHomeActivity.intentActivity(mContext, t.relate_id, 0)
                104 -> CraftsmanHomeActivity.intentActivity(mContext, t.relate_id, 0)
                105 -> WorkPlaceDetailsActivity.intentActivity(mContext, t.relate_id, 0)
            }

        }

    }

    // operate: 1 viewed, otherwise bought; logType: 101 goods, 102 scheme, 103 designer, 104 craftsman, 105 site
    private fun getFormatLogString(operate: Int, logType: Int, name: String): Spanned {
        val operateStr = if (operate == 1) "浏览了" else "购买了"
        val typeStr = when (logType) {
            101 -> {
                "商品"
            }
            102 -> {
                "方案"
            }
            103 -> {
                "设计师"
            }
            104 -> {
                "名匠"
            }
            105 -> {
                "工地"
            }
            else -> {
                "未知"
            }
        }
        var showName = name
        // A name of 20 characters, for example, becomes its first 15 characters followed by "...";
        // names of 15 or fewer stay whole.
        if (name.length > 15) {
            showName = name.substring(0, 15) + "..."
        }
        // The label is the verb, then the type word in large bold dark text, then the quoted name
        // in orange; every type except goods (101) also gets a trailing 的主页.
        return Html.fromHtml(
            operateStr + "<big><b><font color=#333333>$typeStr</font><font color=#ff8533>“$showName”</font>" +
                    "<font color=#333333>${if (logType == 101) "" else "的主页"}</font>"
        )

    }
}
