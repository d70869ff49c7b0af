/*
 * Wraps a three-column options picker from the pickerview library. The picker is built once in
 * init with a custom layout whose cancel and submit buttons are wired there. show() stores up to
 * three lists and hands them to the picker as independent columns. On submit, returnData() fires
 * the select listener. It maps each chosen index back to its list's pickerViewText and passes the
 * first index and the three texts to the registered wheel listener.
 */
package com.tallafen.banmacang.widget

import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CommonWheelBean
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

class CommonWheelDialog(private val viewable: Viewable) {
    private var tvTitle: TextView? = null
    private var optionsPickerView: OptionsPickerView<CommonWheelBean>? = null
    private var mData1: List<CommonWheelBean>? = null
    private var mData2: List<CommonWheelBean>? = null
    private var mData3: List<CommonWheelBean>? = null
    private var wheelListener: ((Int, String, String, String) -> Unit)? = null
    /**
     * Last chosen texts, starting empty. A column whose list is null keeps its earlier value.
     */
    private var tv1 = ""
    private var tv2 = ""
    private var tv3 = ""

    fun getViewable(): Viewable {
        return viewable
    }

    fun setWheelListener(wheelListener: (Int, String, String, String) -> Unit) {
        this.wheelListener = wheelListener
    }

    /**
     * Has no effect while tvTitle is still null; it is set when the custom layout is inflated
     * during build() in init.
     */
    fun setTitile(title: String?){
        tvTitle?.text = title
    }

    init {
        optionsPickerView = OptionsPickerBuilder(viewable.targetActivity, OnOptionsSelectListener { options1, option2, options3, v ->
            if (mData1 != null) {
                // Example: with mData1 = [A, B] and options1 = 1, tv1 becomes B's pickerViewText.
                tv1 = mData1?.get(options1)?.pickerViewText ?: ""
            }
            if (mData2 != null) {
                tv2 = mData2?.get(option2)?.pickerViewText ?: ""
            }
            if (mData3 != null) {
                tv3 = mData3?.get(options3)?.pickerViewText ?: ""
            }
            // Only the first column's index is reported; the other columns are reported by text
            // alone.
            wheelListener?.invoke(options1, tv1, tv2, tv3)
        }).setLayoutRes(R.layout.customer_status_layout) { v ->
            val tvCancle = v.findViewById<TextView>(R.id.tv_cancle)
            val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
            tvTitle = v.findViewById(R.id.tv_title)
            tvCancle.setOnClickListener{
                optionsPickerView?.dismiss()
            }
            tvSubmit.setOnClickListener {
                // returnData makes the picker call the select listener above with its current
                // positions, and then the picker is closed.
                optionsPickerView?.returnData()
                optionsPickerView?.dismiss()
            }
        }.build()
    }

    /**
     * The lists are stored before the picker is shown because the select listener indexes into
     * these fields with the picker's positions.
     */
    fun show(mData1: List<CommonWheelBean>?, mData2: List<CommonWheelBean>?, mData3: List<CommonWheelBean>?) {
        this.mData1 = mData1
        this.mData2 = mData2
        this.mData3 = mData3
        optionsPickerView?.setNPicker(mData1, mData2, mData3)
        optionsPickerView?.show()
    }
}
