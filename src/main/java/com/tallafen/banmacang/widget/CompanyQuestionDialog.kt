/*
 * Shows a dialog with two example images that Glide loads from fixed remote URLs into the layout's
 * image views. Both the close icon and the main button only dismiss it.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseCustomDialog
import com.bumptech.glide.Glide

class CompanyQuestionDialog(context: Context) : BaseCustomDialog(context) {
    private val imageUrl1="https://files.example/system/license_example1.jpg"
    private val imageUrl2="https://files.example/system/license_example2.jpg"
    override fun initView() {
        findViewById<ImageView>(R.id.iv_company_question_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_question_btn).setOnClickListener { dismiss() }

        // Glide loads the images asynchronously each time initView runs and ties each request to
        // this dialog's context.
        Glide.with(context).load(imageUrl2).into(findViewById(R.id.iv_question_image1))
        Glide.with(context).load(imageUrl1).into(findViewById(R.id.iv_question_image2))
    }

    override fun getDialogLayout(): Int {
        return R.layout.app_dialog_company_question_layout
    }
}
