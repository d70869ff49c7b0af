/*
 * Builds a full-screen, focusable popup from a menu layout. Each of its three entries reports 0, 1
 * or 2 to the callback set through sortPopCallBack and then closes the popup. The layout is
 * inflated with the Viewable's activity when the window is constructed, so the callback can be
 * registered at any point before a click.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.Viewable

class CustomerPopWindow(
    val viewable: Viewable
) : PopupWindow() {

    private var popClick: ((Int) -> Unit)? = null

    fun sortPopCallBack(popClick: ((Int) -> Unit)?) {
        this.popClick = popClick
    }

    init {
        val inflater = viewable.targetActivity
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.item_customer_pop_layout, null)
        this.contentView = contentView
        // The background is fully transparent, so only the inflated layout is visible over the
        // screen behind it.
        super.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        isClippingEnabled = true
        isFocusable = true
        // Together with isFocusable, this lets a touch outside the content dismiss the popup.
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        contentView.findViewById<TextView>(R.id.tv_content_up)
            .setOnClickListener {
                popClick?.invoke(0)
                dismiss()
            }
        contentView.findViewById<TextView>(R.id.tv_content_search)
            .setOnClickListener {
                popClick?.invoke(1)
                dismiss()
            }
        contentView.findViewById<TextView>(R.id.tv_content_filter)
            .setOnClickListener {
                popClick?.invoke(2)
                dismiss()
            }
    }
}
