/*
 * Full-screen popup over a dimmed background that holds a password field. show places it at the
 * bottom of the parent window and toggles the soft keyboard. A keyboard-state helper watches the
 * content layout and closes the popup when the keyboard hides, so the popup stays up only while
 * the keyboard is up.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.tallafen.banmacang.R

class PassWordPopWindow(val mContext: Context) : PopupWindow() {

    /**
     * Assigned in init, so callers can read the typed password once the object is built.
     */
    lateinit var etPassWord: PasswordEditText

    init {
        val contentView = (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.password_pop_layout, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setContentView(contentView)
        isClippingEnabled = true
        // Focusable so the password field can get keyboard input and back presses reach the popup.
        isFocusable = true
        isOutsideTouchable = true
        setOnDismissListener {
            dismiss()
        }
        // ARGB colour: partly transparent black fills the full-screen area behind the content as a
        // dim layer.
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#A6000000")))
        etPassWord=contentView.findViewById(R.id.et_pass_word) as PasswordEditText
        val clContent = contentView.findViewById<ConstraintLayout>(R.id.cl_content)
        setEditextListener(clContent)
    }

    fun show(view: View) {
        showAtLocation(view,Gravity.BOTTOM,  0, 0)
        showInput()
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
    }


    /**
     * When the keyboard closes, for example by back or a hide action, the popup is dismissed;
     * opening the keyboard is ignored.
     */
    fun setEditextListener(view: View) {
        val softKeyboardStateHelper = SoftKeyboardStateHelper(view)
        softKeyboardStateHelper.addSoftKeyboardStateListener(object :
            SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {

            }

            override fun onSoftKeyboardClosed() {
                dismiss()
            }
        })
    }
    /**
     * 显示键盘
     */
    fun showInput() {
        // toggleSoftInput flips the keyboard's state, so it opens the keyboard only when the
        // keyboard is hidden at the time of the call.
        val inputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
