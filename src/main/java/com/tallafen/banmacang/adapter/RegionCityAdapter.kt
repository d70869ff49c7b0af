/*
 * Renders the city column of a region picker as a single-choice list. The chosen row gets a white
 * background and orange text; the others get a transparent background and dark text. A tap clears
 * the row at regionPosition and marks the tapped one, then records its index and refreshes. Last,
 * it reports the code, index and name through itemClick.
 */
package com.tallafen.banmacang.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import com.tallafen.banmacang.R
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.CityBean

class RegionCityAdapter<T>(context: Context) : BjBaseRegionAdapter<CityBean>(context) {
    override fun initRegion(holder: ViewHolder?, t: CityBean?, position: Int) {
        holder?.let { h ->
            t?.let {
                it.apply {
                    // Both branches set the background and the text colour, so a recycled row is
                    // fully reset whichever state it had.
                    if (getRegionChoose()) {
                        h.itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.cl_FFFFFF
                            )
                        )
                        h.setTextColor(
                            R.id.tv_region_child_name, ContextCompat.getColor(
                                mContext,
                                R.color.cl_fa6400
                            )
                        )
                    } else if (!getRegionChoose()) {
                        h.itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.cl_00000000
                            )
                        )
                        h.setTextColor(
                            R.id.tv_region_child_name, ContextCompat.getColor(
                                mContext,
                                R.color.a85_D9000000
                            )
                        )
                    }
                    h.itemView.setOnClickListener { _ ->
                        mDatas[regionPosition].cityChoose = false
                        mDatas[position].cityChoose = true
                        regionPosition = position
                        notifyDataSetChanged()
                        // The callback runs after the refresh is requested and receives values
                        // read from the item bound to this row.
                        itemClick?.invoke(getRegionAdCode(), position, getRegionName())
                    }
                }

            }
        }
    }


}
