/*
 * Binds one partner row in a choose list by filling the base adapter's initCustomerChoose hook,
 * with listType choosing which fields show. Type 1 shows the role name, the balance with "元" and
 * the deal count with "条", and hides the label. Type 2 puts the department name in the label,
 * shows it, and hides the balance title and content. Any other listType changes nothing, so the
 * row keeps whatever an earlier bind left.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.PartnerChoose
import com.tallafen.banmacang.utils.StringUtil
import com.bumptech.glide.Glide

class PartnerChooseAdapter(context: Context) : BaseCustomerChooseAdapter<PartnerChoose>(context) {
    /**
     * 1 显示余额与成交条数 2 显示部门
     */
    var listType = 1;

    override fun initCustomerChoose(holder: ViewHolder?, t: PartnerChoose?, position: Int) {
        if (null == holder || null == t) return
        when (listType) {
            1 -> {

                //名字
                holder.setText(R.id.tv_base_customer_choose_name, t.name)
                //头像
                holder.setText(R.id.tv_base_customer_choose_img, StringUtil.getHeadText(t.name))
                // An empty string is loaded into the image view, and both visibility arguments are
                // constants: false for the image view and true for the text avatar from
                // getHeadText.
                Glide.with(mContext).load("").into(holder.getView(R.id.iv_base_customer_choose_img) as ImageView)
                holder.setInVisible(R.id.iv_base_customer_choose_img, "".isNotBlank())//图片显示
                holder.setInVisible(R.id.tv_base_customer_choose_img, "".isBlank())//头像显示

                //标签
                holder.setText(R.id.tv_base_customer_choose_label, t.role_name)

                //手机号
                holder.setText(R.id.tv_base_customer_choose_phone, t.phone)

                //余额
                holder.setText(R.id.tv_base_customer_choose_one_title, "余额：")
                holder.setText(R.id.tv_base_customer_choose_one_content, "${t.balance}元")
                // Only type 1 sets this group visible; type 2 never touches it, so a reused row
                // keeps the group's earlier state.
                holder.setVisible(R.id.group_base_customer_choose, true)
                //成交条数
                holder.setText(R.id.tv_base_customer_choose_two_content, "${t.deal_num}条")
                //管理标签
                holder.setVisible(R.id.tv_base_customer_choose_label, false)
            }
            // Type 2 hides the first title and content but leaves
            // tv_base_customer_choose_two_content and the group as they were.
            2 -> {
                //名字
                holder.setText(R.id.tv_base_customer_choose_name, t.name)
                //头像
                holder.setText(R.id.tv_base_customer_choose_img, StringUtil.getHeadText(t.name))
                Glide.with(mContext).load("").into(holder.getView(R.id.iv_base_customer_choose_img) as ImageView)
                holder.setInVisible(R.id.iv_base_customer_choose_img, "".isNotBlank())//图片显示
                holder.setInVisible(R.id.tv_base_customer_choose_img, "".isBlank())//头像显示

                //标签
                holder.setText(R.id.tv_base_customer_choose_label, t.depart_name)

                //手机号
                holder.setText(R.id.tv_base_customer_choose_phone, t.phone)

                //余额
                holder.setVisible(R.id.tv_base_customer_choose_one_title, false)
                holder.setVisible(R.id.tv_base_customer_choose_one_content, false)
                //管理标签
                holder.setVisible(R.id.tv_base_customer_choose_label, true)
            }
        }


    }
}
