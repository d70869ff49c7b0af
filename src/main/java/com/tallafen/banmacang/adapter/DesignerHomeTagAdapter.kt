/*
 * Builds one TextView for each tag string of a FlowLayout on the designer home screen, inflated
 * from app_tag_designer_home_layout.
 */
package com.tallafen.banmacang.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tallafen.banmacang.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * @class name：com.tallafen.banmacang.adapter
 * @class describe:标签适配器
 */
class DesignerHomeTagAdapter(val context: Context, datas: List<String>) :
    TagAdapter<String>(datas) {

    override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
        // The layout root must be a TextView or the cast throws. With attachToRoot false, parent
        // only supplies layout params and the view is returned unattached.
        val tv = LayoutInflater.from(context)
            .inflate(R.layout.app_tag_designer_home_layout, parent, false) as TextView
        tv.text = t
        return tv
    }
}
