/*
 * Binds an assist-customer entry in a multi-type customer details list, chosen when the item's
 * view type is 2. convert casts the item to AssistCustomer and fills in the name, avatar text and
 * content, plus two timestamps stored in seconds and formatted through TimeUtils. It then shows
 * img_list in a three-column image grid. The grid's RecyclerView is configured inside holder.run,
 * and an early return keeps the first-bind path from also running the adapter setup at the end.
 */
package com.tallafen.banmacang.delagate

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.CusImgAdapter
import com.tallafen.banmacang.adapter.rv.ItemViewDelegate
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.AssistCustomer
import com.tallafen.banmacang.bean.BaseCustomerDetailsBean
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.bumptech.glide.Glide

class AssistCustomerDelagate : ItemViewDelegate<BaseCustomerDetailsBean> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_assist_customer_layout
    }

    override fun isForViewType(item: BaseCustomerDetailsBean, position: Int): Boolean {
        return item.getIsViewType() == 2
    }

    override fun convert(holder: ViewHolder?, t: BaseCustomerDetailsBean?, position: Int) {
        holder?.run {
            // A null t, or a bean of any other class, makes this cast throw, so the delegate
            // relies on isForViewType having matched.
            val customer = t as AssistCustomer
            // StringUtil.getHeadText derives the avatar text from assist_name.
            setText(R.id.tv_assist_customer_img, StringUtil.getHeadText(customer.assist_name))
            Glide.with(getView<ImageView>(R.id.iv_assist_customer_img).context).load("")
                .into(getView<ImageView>(R.id.iv_assist_customer_img))
            setInVisible(R.id.iv_assist_customer_img, !"".isNullOrBlank())
            setInVisible(R.id.tv_assist_customer_img, "".isNullOrBlank())
            setText(R.id.tv_assist_customer_name, customer.assist_name)

            // ctime is in seconds and is scaled to milliseconds for milliseconds2String; for
            // example, 5 becomes 5000.
            setText(
                R.id.tv_assist_customer_time,
                TimeUtils.milliseconds2String(
                    customer.ctime * 1000,
                    TimeUtils.LIVING_SDF
                )
            )
            setText(R.id.tv_assist_customer_content, customer.assist_content)
            // The expected completion time uses the same seconds-to-milliseconds scaling, a
            // different format and a label prefix meaning expected completion time.
            setText(
                R.id.tv_assist_customer_follow,
                "预期完成时间："+TimeUtils.milliseconds2String(
                    customer.except_complete_ts * 1000,
                    TimeUtils.MEASURING_ROOM_MDHM
                )
            )
            val rv = getView<RecyclerView>(R.id.rv_assist_customer_img)
            // The grid is only set up on first bind, when no item decoration exists yet
            val decoration = try {
                // getItemDecorationAt throws IndexOutOfBoundsException when the list has no
                // decorations, which sends binding into the catch block.
                rv.getItemDecorationAt(0)
            } catch (e: IndexOutOfBoundsException) {
                rv.layoutManager = GridLayoutManager(
                    getView<RecyclerView>(R.id.rv_assist_customer_img).context,
                    3
                )
                rv.isNestedScrollingEnabled = false
                rv.setHasFixedSize(true)
                rv.setFocusableInTouchMode(false)
                val cusAdapter =
                    CusImgAdapter(getView<RecyclerView>(R.id.rv_assist_customer_img).context)
                rv.adapter = cusAdapter
                cusAdapter.setDataList(customer.img_list)
                // return@run leaves the holder block, so the adapter setup below does not run a
                // second time for this bind.
                return@run
            }
            // A null decoration gets the same grid settings as the first-bind case.
            if (decoration == null) {
                rv.layoutManager=GridLayoutManager(getView<RecyclerView>(R.id.rv_assist_customer_img).context, 3)
                rv.isNestedScrollingEnabled = false
                rv.setHasFixedSize(true)
                rv.setFocusableInTouchMode(false)
            }
            // Each bind that reaches this point attaches a new CusImgAdapter, which replaces the
            // adapter left by the previously bound item.
            val cusAdapter =
                CusImgAdapter(getView<RecyclerView>(R.id.rv_assist_customer_img).context)
            rv.adapter = cusAdapter
            cusAdapter.setDataList(customer.img_list)



        }
    }

}
