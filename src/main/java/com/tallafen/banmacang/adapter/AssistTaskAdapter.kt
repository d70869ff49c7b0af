/*
 * Binds one assist-task row: the person shown, a creation time, the content, a status label and a
 * nested three-column image grid. The row's person fields come from the assist or the sponsor
 * side, chosen by `assistTaskIndex`, which the owner sets before rows are bound. Tapping a row
 * reports the task's `id` through the callback registered with `itemCallBack`.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.AssistTask
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.TimeUtils
import com.bumptech.glide.Glide

class AssistTaskAdapter(context: Context) : CommonAdapter<AssistTask>(context) {
    /**
     * Selects which party each row shows: 0 binds the `assist_user_*` fields and 1 the
     * `sponsor_user_*` fields. Any other value leaves the name, avatar text and phone views as
     * they are.
     */
    var assistTaskIndex = 0

    /**
     * Registered through `itemCallBack`. It stays null until then, so row taps are ignored.
     */
    private var itemClick: ((id: String) -> Unit)? = null
    fun itemCallBack(itemClick: (((id: String) -> Unit)?) = null) {
        this.itemClick = itemClick
    }

    override fun itemLayoutId(): Int {
        return R.layout.item_assist_task_layout
    }

    override fun convert(holder: ViewHolder?, t: AssistTask?, position: Int) {
        if (holder == null || t == null) {
            return
        }
        when (assistTaskIndex) {
            0 -> {
                holder.setText(R.id.tv_assist_task_name, t.assist_user_name)
                // The same name also feeds the text avatar view through `StringUtil.getHeadText`,
                // so the avatar and the name come from the same party.
                holder.setText(R.id.tv_assist_task_img, StringUtil.getHeadText(t.assist_user_name))
                holder.setText(R.id.tv_assist_task_phone, t.assist_user_phone)

            }
            1 -> {
                holder.setText(R.id.tv_assist_task_name, t.sponsor_user_name)
                holder.setText(R.id.tv_assist_task_img, StringUtil.getHeadText(t.sponsor_user_name))
                holder.setText(R.id.tv_assist_task_phone, t.sponsor_user_phone)

            }
        }
        val imgurl = ""
        Glide.with(mContext).load(imgurl).into(holder.getView(R.id.iv_assist_task_img) as ImageView)
        holder.setInVisible(R.id.iv_assist_task_img, !imgurl.isBlank())
        holder.setInVisible(R.id.tv_assist_task_img, imgurl.isBlank())
        // `ctime` is multiplied by 1000 before formatting, so it is treated as seconds; for
        // example, 1_700_000 becomes 1_700_000_000 ms.
        holder.setText(R.id.tv_assist_task_time, TimeUtils.milliseconds2String(t.ctime * 1000, TimeUtils.LIVING_SDF))
        holder.setText(R.id.tv_assist_task_content, t.assist_content)

        // Only status "0" and "1" set the label and its colour.
        when (t.status) {
            "0" -> {
                holder.setText(R.id.tv_assist_task_status, "待处理")
                holder.setTextColor(R.id.tv_assist_task_status, ContextCompat.getColor(mContext, R.color.cl_fe953c))
            }
            "1" -> {
                holder.setText(R.id.tv_assist_task_status, "已完成")
                holder.setTextColor(R.id.tv_assist_task_status, ContextCompat.getColor(mContext, R.color.cl_4a90ff))
            }
        }
        holder.itemView.setOnClickListener {
            // The click handler captures this bind's `t`, so a recycled row reports the id of the
            // task bound to it most recently.
            itemClick?.invoke(t.id)
        }
        val rvImg = holder.getView(R.id.rv_assist_task_img) as RecyclerView
        // The image grid is configured only once, when no decoration is present yet
        var cusAdapter = rvImg.run {
            // `RecyclerView.getItemDecorationAt(0)` throws `IndexOutOfBoundsException` when the
            // view has no decorations. That case is treated like "not configured yet": the grid is
            // set up and a new image adapter is returned from `run`.
            val itemDecoration = try {
                getItemDecorationAt(0)
            } catch (e: IndexOutOfBoundsException) {
                setLayoutManager(GridLayoutManager(mContext, 3))
                setNestedScrollingEnabled(false)
                setHasFixedSize(true)
                setFocusableInTouchMode(false)
                return@run CusImgAdapter(mContext)
            } catch (e: Throwable) {
                setLayoutManager(GridLayoutManager(mContext, 3))
                setNestedScrollingEnabled(false)
                setHasFixedSize(true)
                setFocusableInTouchMode(false)
                val cusImgAdapter = CusImgAdapter(mContext)
                rvImg.adapter = cusImgAdapter
                cusImgAdapter.setDataList(t.img_list)
                throw e
            }
            if (itemDecoration == null) {
                setLayoutManager(GridLayoutManager(mContext, 3))
                setNestedScrollingEnabled(false)
                setHasFixedSize(true)
                setFocusableInTouchMode(false)
            }
            // On every path that does not throw, a new `CusImgAdapter` is created, so each bind
            // replaces the grid's adapter.
            CusImgAdapter(mContext)
        }
        rvImg.adapter = cusAdapter
        // The image list is set only after the adapter is attached at the previous step.
        cusAdapter.setDataList(t.img_list)


    }


}
