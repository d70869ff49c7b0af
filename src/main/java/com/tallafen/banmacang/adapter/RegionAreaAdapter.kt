/*
 * Renders the innermost level of a region picker and fills the initRegion hook of
 * BjBaseRegionAdapter. Each row shows a check icon, and its background and icon follow
 * getRegionChoose(). A tap either toggles that row (DOUBLE_SELECT) or moves a single choice
 * tracked by regionPosition (SINGLE_SELECT). It then refreshes the list and passes the region
 * code, index and name to itemClick.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.RegionBean

class RegionAreaAdapter<T>(context: Context) : BjBaseRegionAdapter<RegionBean>(context) {
    override fun initRegion(holder: ViewHolder?, t: RegionBean?, position: Int) {
        holder?.let { h ->
            t?.let {
                it.apply {
                    h.setVisible(R.id.iv_region_child_choose, true)
                    // The name is left-aligned and vertically centred because the check icon is
                    // made visible beside it.
                    h.getView<TextView>(R.id.tv_region_child_name).gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    // The else-if tests the negation, so exactly one branch runs on each bind and
                    // a recycled row never keeps its old colour or icon.
                    if (getRegionChoose()) {
                        h.itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.cl_FFFFFF
                            )
                        )
                        h.setImageResource(
                            R.id.iv_region_child_choose,
                            R.mipmap.icon_oval_yellow_select
                        )
                    } else if (!getRegionChoose()) {
                        h.itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.cl_00000000
                            )
                        )
                        h.setImageResource(
                            R.id.iv_region_child_choose,
                            R.mipmap.icon_oval_yellow_unselect
                        )
                    }

                    h.itemView.setOnClickListener { _ ->
                        if (selectModel == DOUBLE_SELECT) {
                            // In multi-select mode a tap flips only the tapped row's cityChoose,
                            // so several rows can be chosen at once.
                            mDatas[position].cityChoose = !mDatas[position].cityChoose
                            notifyDataSetChanged()
                            itemClick?.invoke(getRegionAdCode(), position, getRegionName())
                        } else if (selectModel == SINGLE_SELECT) {
                            // In single-select mode, tapping row 3 while row 1 is chosen clears
                            // row 1, sets row 3 and stores 3 in regionPosition. If selectModel is
                            // neither mode, the tap does nothing.
                            mDatas[regionPosition].cityChoose = false
                            mDatas[position].cityChoose = true
                            regionPosition = position
                            notifyDataSetChanged()
                            itemClick?.invoke(getRegionAdCode(), position, getRegionName())
                        }
                    }
                }
            }
        }
    }

}
