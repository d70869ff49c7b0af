/*
 * Collects a free-text note and returns it to the calling screen. The right-hand save action
 * refuses blank input with a toast and keeps the screen open; otherwise it returns the trimmed
 * text under the extra "KEY" with RESULT_OK and finishes.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Intent
import android.widget.EditText

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity

/**
 *    备注
 */
class MarkActivity :BaseTitleActivity<Any>() {

    override fun initView() {
        setHeadTitle(getString(R.string.mark))

        setRightText(getString(R.string.save),"#999999"){
            // Whitespace-only input counts as blank here, matching the trim applied below.
            if(findViewById<EditText>(R.id.et_mark).text.isNullOrBlank()){
                showToast(getString(R.string.plz_input_mark))
                return@setRightText
            }
            val intent = Intent().apply {
                putExtra("KEY",findViewById<EditText>(R.id.et_mark).text.toString().trim())
            }
            // The result must be set before finish() so the caller receives it.
            this.setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }

    override fun initData() {
    }

    override fun setContentView(): Int = R.layout.activity_mark

}
