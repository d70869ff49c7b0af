/*
 * Binds a customer row from BaseCustomerBean: name, phone, join date, address, an avatar image or
 * initials fallback, a call-dialog button and a selection tick, then calls the subclass hook
 * initCustomer. Whether the tick shows comes from the adapter-wide chooseModel. Which tick image
 * shows follows each bean's own choose flag, so changing a selection means updating the bean and
 * rebinding the row.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.BaseCustomerBean
import com.tallafen.banmacang.utils.DialogUtils
import com.tallafen.banmacang.utils.StringUtil
import com.bumptech.glide.Glide

abstract class BaseCustomerAdapter<T>(context: Context) : CommonAdapter<T>(context) {

    override fun itemLayoutId(): Int {
        return R.layout.item_base_customer_layout
    }

    override fun convert(holder: ViewHolder?, t: T, position: Int) {

        holder?.let {

            val bean = t as BaseCustomerBean

            // Customer time is in seconds; multiplying by 1000 gives the milliseconds string
            // handed to StringUtil.timesOvalYMD, e.g. 1,600,000,000 becomes 1,600,000,000,000.
            val date = bean.getCustomerTime() * 1000

            holder.setText(R.id.tv_base_customer_name, bean.getCustomerName())
            holder.setText(R.id.tv_base_customer_phone, bean.getCustomerPhone())
            holder.setText(R.id.tv_base_customer_time, StringUtil.timesOvalYMD(date.toString()))
            holder.setText(R.id.tv_base_customer_img, StringUtil.getHeadText(bean.getCustomerName()))

            Glide.with(mContext)
                .load(bean.getCustomerImg())
                .into(holder.getView<View>(R.id.iv_base_customer_img) as ImageView)

            // The two visibility calls take opposite flags, so a blank image URL shows the
            // initials text from getHeadText and a non-blank one shows the loaded image.
            holder.setInVisible(R.id.iv_base_customer_img, !bean.getCustomerImg().isBlank())
            holder.setInVisible(R.id.tv_base_customer_img, bean.getCustomerImg().isBlank())

            holder.setText(R.id.tv_base_customer_address, bean.getCustomerAddress())

            // Tapping the phone icon opens the call dialog with an empty second argument and this
            // row's phone number.
            holder.setOnClickListener(
                R.id.iv_base_customer_phone
            ) {
                DialogUtils.createCallDialog(
                    mContext, "", bean.getCustomerPhone()
                )
            }

            // The tick is shown only while chooseModel is true; it is read on every bind, so a
            // change takes effect only after a rebind.
            holder.setVisible(R.id.iv_base_customer_choose, chooseModel)

            if (bean.getCustomerChoose())
                holder.setImageResource(R.id.iv_base_customer_choose, R.mipmap.icon_select)
            else if (!bean.getCustomerChoose())
                holder.setImageResource(R.id.iv_base_customer_choose, R.mipmap.icon_unselect)

            initCustomer(holder, t, position)
        }
    }

    abstract fun initCustomer(holder: ViewHolder?, t: T?, position: Int)

    //点击事件
    open var customerSingleClick: ((Int) -> Unit)? = null

    /**
     * Setter-style function so callers can pass the handler as a trailing lambda.
     */
    fun customerSingleClick(customerSingleClick: (Int) -> Unit) {
        this.customerSingleClick = customerSingleClick
    }

    open var chooseModel = false //是否为选择模式

    open val SINGLE_SELECT: Int = 0 //单选
    open val DOUBLE_SELECT: Int = 1 //多选

    open var selectModel: Int = 0 //选择模式：多选、单选

    open var choosePosition: Int = 0 //选中的位置

    open var customerDoubleClick: ((Int) -> Unit)? = null

    fun customerDoubleClick(customerDoubleClick: (Int) -> Unit) {
        this.customerDoubleClick = customerDoubleClick
    }
}
