/*
 * Holds Context helpers that style price text with spans and that dial a number after a
 * confirmation dialog. Each helper has a plain top-level wrapper for callers that pass the Context
 * explicitly. The wrappers carry @JvmName because otherwise they would compile to the same static
 * signature as the extension they delegate to.
 */
package com.tallafen.banmacang.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.tallafen.banmacang.R

/**
 * 价格字体跟精度 split 跟单位缩小
 */
@JvmName("spanMoneySizeOf")
fun spanMoneySize(context: Context, money: String, moneyUnitSize: Int) = context.spanMoneySize(money, moneyUnitSize)

fun Context.spanMoneySize(money: String,moneyUnitSize: Int): SpannableString {
    val span = SpannableString(money)
    if (money.contains(".")){
        // Only the first character at the position of the R.string.yuan text is shrunk. If money
        // lacks that text, indexOf returns -1 and setSpan throws.
        val unitIndex = money.indexOf(getString(R.string.yuan))
        val decimalIndex = money.indexOf(".")
        val sizeSpan = AbsoluteSizeSpan(moneyUnitSize,true)
        val sizeSpan2 = AbsoluteSizeSpan(moneyUnitSize,true)
        span.setSpan(sizeSpan,unitIndex,unitIndex + 1,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Everything after the first dot is shrunk too, so for a value ending in "12.50" the "50"
        // gets the smaller size. The size is in dip because the second AbsoluteSizeSpan argument
        // is true.
        span.setSpan(sizeSpan2,decimalIndex + 1,money.length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    } else {
        val sizeSpan = AbsoluteSizeSpan(moneyUnitSize, true)
        val unitIndex = money.indexOf(getString(R.string.yuan))
        span.setSpan(sizeSpan, unitIndex, unitIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    return span
}

/**
 * 文字中间缩小跟颜色
 */
fun Context.spanColorSize(money: String, moneyUnitSize: Int, colorRes: Int): SpannableString {
    val span = SpannableString(money)
    val sizeSpan = AbsoluteSizeSpan(moneyUnitSize,true)
    val sizeColor = ForegroundColorSpan(ContextCompat.getColor(this,colorRes))
    // Styles characters from index 2 up to, but not including, the last one. For a six-character
    // string that is indices 2 to 4, and a string shorter than three characters makes setSpan
    // throw.
    span.setSpan(sizeSpan,2,money.length - 1,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    span.setSpan(sizeColor,2,money.length - 1,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    return span
}

/**
 *  拨打电话
 */
@JvmName("callPhoneOf")
fun callPhone(context: Context, phone: String?) = context.callPhone(phone)

fun Context.callPhone(phone: String?){
    if (phone.isNullOrBlank()){
        ToastUtils.showCenter(this,"没有获取到电话，无法拨打")
        return
    }
    DialogUtils.showContextDeleteDialog(this,"是否拨打${phone}") { _ ->
        val dialIntent =  Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
        // ACTION_CALL needs CALL_PHONE. This check runs only inside the dialog callback, and when
        // the permission is missing it shows a toast without asking for the permission.
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showCenter(this,"请打开拨打权限后重试")
            return@showContextDeleteDialog
        }
        startActivity(dialIntent)
    }
}
