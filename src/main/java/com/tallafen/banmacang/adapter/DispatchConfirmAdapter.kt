/*
 * Binds each PartnerChoose into an item_dispatch_confirm_layout row, showing the partner's shop,
 * contact, balance, address, creation time and per-row cost. When update_money_ability is true,
 * the add and reduce buttons and a tap on the money background change single_cost on the bound
 * object itself, so the adapter's data keeps the edited amounts for whoever reads it later. The
 * buttons update the shown amount directly on the holder, while a dialog edit rebinds the whole
 * row.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.PartnerChoose
import com.tallafen.banmacang.utils.BigDecimalUtils
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.tallafen.banmacang.widget.DispatchNumEditDialog
import com.bumptech.glide.Glide
import java.math.BigDecimal

class DispatchConfirmAdapter(viewable: Viewable) :
    CommonAdapter<PartnerChoose>(viewable.targetActivity as Context) {
    /**
     * Created on the first tap and reused for every row; each tap replaces its callback, so only
     * the row tapped last receives the entered value.
     */
    private val dispatchNumEditDialog by lazy {
        DispatchNumEditDialog(viewable.targetActivity as Context)
    }

    override fun convert(holder: ViewHolder?, t: PartnerChoose?, position: Int) {
        if (holder == null || t == null)
            return
        holder.setText(R.id.tv_dispatch_confirm_shop_title, t.name)
        holder.setText(R.id.tv_dispatch_confirm_name, t.person)
        holder.setText(R.id.tv_dispatch_confirm_img, StringUtil.getHeadText(t.person))

        Glide.with(mContext)
            .load("")
            .into(holder.getView<ImageView>(R.id.iv_dispatch_confirm_img))
        holder.setInVisible(R.id.iv_dispatch_confirm_img, !"".isBlank())
        holder.setInVisible(R.id.tv_dispatch_confirm_img, "".isBlank())

        holder.setText(R.id.tv_dispatch_confirm_phone, t.phone)

        holder.setText(R.id.tv_dispatch_confirm_shop_money, "¥" + t.balance)
        holder.setText(R.id.tv_dispatch_confirm_address, t.address)
        holder.setText(
            R.id.tv_dispatch_confirm_time,
            TimeUtils.milliseconds2String(t.ctime * 1000, TimeUtils.LIVING_SDF)
        )
        holder.setText(R.id.tv_dispatch_confirm_money, t.single_cost)

        holder.getView<ImageView>(R.id.iv_dispatch_confirm_add).setOnClickListener {
            if (t.update_money_ability) {
                t.single_cost = BigDecimalUtils.getAddMoney(t.dispatchConfirmMoneyStr, "10")
                holder.setText(R.id.tv_dispatch_confirm_money, t.single_cost)
            }
        }
        holder.getView<ImageView>(R.id.iv_dispatch_confirm_reduce).setOnClickListener {
            // The button does nothing when the current amount is below 10, for example 9.5; the
            // BigDecimal constructor also throws if dispatchConfirmMoneyStr is not a number.
            if (t.update_money_ability && BigDecimal(t.dispatchConfirmMoneyStr).toDouble() >= 10) {
                t.single_cost = BigDecimalUtils.getSubtractMoney(t.dispatchConfirmMoneyStr, "10")
                holder.setText(R.id.tv_dispatch_confirm_money, t.dispatchConfirmMoneyStr)
            }
        }
        holder.getView<View>(R.id.view_dispatch_confirm_money_bg).setOnClickListener {
            if (t.update_money_ability) {
                dispatchNumEditDialog.show()
                dispatchNumEditDialog.setMoneyText(t.dispatchConfirmMoneyStr)
                dispatchNumEditDialog.setCallBack {
                    t.single_cost = it
                    // position is the one captured when the row was bound; rebinding redraws
                    // tv_dispatch_confirm_money from the new single_cost.
                    notifyItemChanged(position)
                }
            }
        }
    }

    override fun itemLayoutId(): Int = R.layout.item_dispatch_confirm_layout
}
