/*
 * Lists reservation entries, showing the avatar, name, phone, creation time and service type for
 * each. It exposes two callbacks: the edit icon hands over reservation_id, and the phone icon
 * hands over phone. The listeners read the callback fields when tapped, so callbacks registered
 * after binding still work, and a null callback makes the tap do nothing. follow_result decides
 * the value passed to setInVisible for both icons.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.DecorateReservationList
import com.tallafen.banmacang.utils.TimeUtils
import com.bumptech.glide.Glide

class ReserveManagerAdapter<T>(context: Context) :
    CommonAdapter<DecorateReservationList>(context) {

    /**
     * Receives the reservation id of the tapped row; it stays null until itemClick(...) is called.
     */
    private var itemClick: ((id: String) -> Unit)? = null
    /**
     * Receives the phone string of the tapped row; it stays null until itemPhoneClick(...) is
     * called.
     */
    private var itemPhoneClick: ((id: String) -> Unit)? = null

    fun itemClick(itemClick: ((id: String) -> Unit)?) {
        this.itemClick = itemClick
    }

    fun itemPhoneClick(itemPhoneClick: ((phone: String) -> Unit)?) {
        this.itemPhoneClick = itemPhoneClick
    }

    override fun convert(holder: ViewHolder?, t: DecorateReservationList?, position: Int) {
        holder?.let { h ->
            t?.let {
                it.apply {
                    // Glide loads the avatar asynchronously into the avatar view, with the request
                    // tied to mContext.
                    Glide.with(mContext).load(it.avatar).into(h.getView<ImageView>(R.id.cv_reserve_manager_avatar))
                    h.setText(R.id.tv_reserve_manager_name, it.appointment)
                    h.setText(R.id.tv_reserve_manager_phone, it.phone)
                    // ctime is treated as seconds, so 1600000000 becomes 1600000000000
                    // milliseconds before formatting.
                    h.setText(
                        R.id.iv_reserve_manager_time,
                        TimeUtils.milliseconds2String(
                            it.ctime * 1000,
                            TimeUtils.MEASURING_ROOM_MDHM
                        )
                    )
                    //服务方式
                    h.setText(R.id.tv_reserve_label, it.service_type)
                    // Values -1 and 0 pass true for both icons, and 1 passes false. Any other
                    // value makes no call, so the icons keep the state left on the recycled view.
                    when (it.follow_result) {
                        -1, 0 -> {
                            h.setInVisible(R.id.iv_reserve_manager_phone, true)
                            h.setInVisible(R.id.iv_reserve_manager_edit, true)
                        }
                        1 -> {
                            h.setInVisible(R.id.iv_reserve_manager_phone, false)
                            h.setInVisible(R.id.iv_reserve_manager_edit, false)
                        }
                    }
                    //记录跟进
                    h.setOnClickListener(R.id.iv_reserve_manager_edit) {
                        // reservation_id is read from the bound item when the icon is tapped.
                        itemClick?.invoke(reservation_id)
                    }
                    //预约电话
                    h.setOnClickListener(R.id.iv_reserve_manager_phone) {
                        itemPhoneClick?.invoke(phone)
                    }
                }
            }
        }
    }

    override fun itemLayoutId(): Int = R.layout.item_reserve_manager_layout

}
