/*
 * A full-screen popup that offers two sort choices. Tapping one reports 0 or 1 to the registered
 * callback, marks that row with its icon and highlight color, and dismisses. All views and
 * listeners are wired once in init. The callback is read only when a row is tapped, so it can be
 * registered any time before that. The marks live in the inflated views, so a reused instance
 * shows the last choice when it opens again.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.utils.DisplayUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * Needs a Viewable whose targetActivity supplies the inflater, colors and sizes; everything is
 * built here, so an instance is ready to show after construction.
 */
class SortPopWindow(val viewable: Viewable) : PopupWindow() {

    /**
     * Holds the sort listener; while null, taps still update the marks and dismiss but report
     * nothing.
     */
    private var popClick: ((Int) -> Unit)? = null

    /**
     * Replaces any earlier listener; passing null silences reports.
     */
    fun sortPopCallBack(popClick: ((Int) -> Unit)?) {
        this.popClick = popClick
    }

    init {
        //加载弹出框的布局
        val view = (viewable.targetActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.new_sort_pop_layout, null)

        // Inside this block unqualified names resolve to the inflated View first, so members the
        // View also has (background, focusable, width, height) are qualified with
        // this@SortPopWindow to reach the popup.
        view.apply {
            //将布局设置给弹出框
            contentView = this

            //设置背景颜色
            this@SortPopWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))

            //设置是否裁剪到屏幕内
            isClippingEnabled = true

            //设置是否获取焦点
            this@SortPopWindow.isFocusable = true

            //设置外部可点击(当点击外部，弹出框自动消失)
            isOutsideTouchable = true

            //设置弹出框的宽度（一般写成屏幕的宽度）
            this@SortPopWindow.width = LinearLayout.LayoutParams.MATCH_PARENT

            //设置弹出框的高度（如果是点击弹出框以外的地方消失框，一般写成屏幕的高度）
            this@SortPopWindow.height = LinearLayout.LayoutParams.MATCH_PARENT

            val tvContentUp = findViewById<TextView>(R.id.tv_content_up) //升序

            val tvContentDown = findViewById<TextView>(R.id.tv_content_down) //降序

            val ivUp = findViewById<ImageView>(R.id.iv_select_up) //升序

            val ivDown = findViewById<ImageView>(R.id.iv_select_down) //降序

            // The visible menu card; its position is set at the end of this block through its
            // margins.
            val clContent = findViewById<ConstraintLayout>(R.id.cl_pop)

            val rlMain = findViewById<LinearLayout>(R.id.rl_main)
            // Dismisses without reporting a choice.
            rlMain.setOnClickListener{
                dismiss()
            }
            //升序
            tvContentUp.setOnClickListener {
                // The listener runs before the marks change and before dismiss, so it cannot see
                // the new highlight state.
                popClick?.invoke(0)
                ivUp.visibility = View.VISIBLE
                tvContentUp.setTextColor(ContextCompat.getColor(viewable.targetActivity, R.color.cl_4a90ff))
                ivDown.visibility = View.INVISIBLE
                tvContentDown.setTextColor(ContextCompat.getColor(viewable.targetActivity, R.color.cl_666666))
                dismiss()
            }

            //降序
            tvContentDown.setOnClickListener {
                // Mirror of the ascending branch: reports 1, then swaps which icon is visible and
                // which text is highlighted.
                popClick?.invoke(1)
                ivUp.visibility = View.INVISIBLE
                tvContentUp.setTextColor(ContextCompat.getColor(viewable.targetActivity, R.color.cl_666666))
                ivDown.visibility = View.VISIBLE
                tvContentDown.setTextColor(ContextCompat.getColor(viewable.targetActivity, R.color.cl_4a90ff))
                dismiss()
            }
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Top offset is 57dp converted by dp2px minus the status bar height; for example, if
            // dp2px gives 171px and the status bar is 72px, the card sits 99px down.
            layoutParams.topMargin = (DisplayUtils.dp2px(viewable.targetActivity,57f) - ImmersionBar.getStatusBarHeight(viewable.targetActivity))
            layoutParams.rightMargin = DisplayUtils.dp2px(viewable.targetActivity,25f)
            clContent.layoutParams = layoutParams
        }
    }
}
