/*
 * Binds reservation rows on the designer home screen: the avatar, the appointment name, the
 * service type, and the creation time formatted with the DECORATION_MDHM pattern.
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

/**
 * @class name：com.tallafen.banmacang.adapter
 * @class describe:设计首页预约列表适配器
 */
class DesignerHomeReserveAdapter(context: Context) :
    CommonAdapter<DecorateReservationList>(context) {
    override fun convert(holder: ViewHolder?, t: DecorateReservationList?, position: Int) {
        if (holder == null || t == null) return
        Glide.with(mContext).load(t.avatar)
            .into(holder.getView<ImageView>(R.id.cv_designer_home_reserve_img))
        holder.setText(R.id.tv_designer_home_reserve_name, t.appointment)
        holder.setText(R.id.tv_designer_home_reserve_content, t.service_type)
        // ctime is multiplied by 1000 because milliseconds2String expects milliseconds, so ctime
        // is read as seconds. For example, a ctime of 60 becomes 60000 ms, one minute after the
        // epoch.
        holder.setText(
            R.id.tv_designer_home_reserve_time,
            TimeUtils.milliseconds2String(t.ctime * 1000, TimeUtils.DECORATION_MDHM)
        )
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_designer_home_reserve_list_layout
    }
}
