/*
 * Binds GoodsAttrbean items, showing each one's title and content and deciding whether its divider
 * line is visible. The title and divider IDs come from the imported R, while the layout and text
 * IDs come from the app's own R. isNeedLine picks the rule and is read on every bind, so set it
 * before items are bound.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import com.tallafen.banmacang.adapter.rv.CommonAdapter
import com.tallafen.banmacang.adapter.rv.ViewHolder
import com.tallafen.banmacang.bean.GoodsAttrbean
import com.rxandroid.frame.mymap.R

class GoodsAttrAdapter(context: Context) : CommonAdapter<GoodsAttrbean>(context) {

    override fun itemLayoutId(): Int {
        return com.tallafen.banmacang.R.layout.item_goods_attr
    }

    override fun convert(holder: ViewHolder?, t: GoodsAttrbean?, position: Int) {
        holder?.let { _holder ->
            t?.let {
                _holder.setText(R.id.tv_title, it.title)
                _holder.setText(com.tallafen.banmacang.R.id.tv_text, it.content)
                // With isNeedLine set, only the last item hides its line: for 3 items, positions 0
                // and 1 show it and position 2 hides it.
                if (isNeedLine) {
                    _holder.setVisible(R.id.v_line, position != mDatas.size - 1)
                }else{
                    if(mDatas.size>0){
                        // Otherwise an even count hides the last two lines and an odd count hides
                        // only the last: 4 items hide positions 2 and 3, while 5 items hide only
                        // position 4.
                        when(mDatas.size%2){
                            0->{
                                if(position==mDatas.size-1||position==mDatas.size-2)
                                    _holder.setVisible(R.id.v_line, false)
                                else
                                    _holder.setVisible(R.id.v_line, true)
                            }
                            1->{
                                if(position==mDatas.size-1)
                                    _holder.setVisible(R.id.v_line, false)
                                else
                                    _holder.setVisible(R.id.v_line, true)
                            }
                            else->{}
                        }
                    } else {}
                }
            }
        }
    }

    var isNeedLine: Boolean = false

}
