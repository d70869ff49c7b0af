/*
 * Collects a text comment in a dialog. The caller registers a callback and may prefill the text
 * field. The confirm button sends the entered text to that callback and closes the dialog; blank
 * input only shows a centered toast.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseCustomDialog
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils

class CommentContentDialog(context: Context) : BaseCustomDialog(context) {
    private var commentContentClick:((String)->Unit)?=null

    /**
     * Calling with no argument, or with null, clears any callback set earlier.
     */
    fun commentContentCallBack(callBack:((String)->Unit)?=null){
        commentContentClick=callBack
    }

    fun setCommentContent(comment:String){
       findViewById<EditText>(R.id.et_comment_content).setText(comment)
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_comment_content_btn).setOnClickListener {
            // On blank input the dialog stays open and the callback is not called.
            if (StringUtil.isBlank(findViewById<EditText>(R.id.et_comment_content).text.toString()))
            {
                ToastUtils.showCenter(context, "请输入商品评价")
                return@setOnClickListener
            }
            // The text is read again here, so the callback gets the value that passed the check.
            // The dialog closes even if no callback was registered.
            commentContentClick?.invoke(findViewById<EditText>(R.id.et_comment_content).text.toString())
            dismiss()
        }

        findViewById<ImageView>(R.id.iv_comment_content_close).setOnClickListener { dismiss() }
    }

    override fun getDialogLayout(): Int {
        return R.layout.app_dialog_comment_content_layout
    }
}
