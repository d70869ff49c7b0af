/*
 * Hosts a QR scanner fragment and hands each successful decode to ScanLoginActivity. initView
 * builds the scanner with a custom layout and the callback, then replaces the contents of
 * fl_my_container with it.
 */
package com.tallafen.banmacang.activity

import android.graphics.Bitmap
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseActivity
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils

class ScanQRCodeActivity : BaseActivity<Any>() {
    override fun initView() {
        val captureFragment = CaptureFragment()
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.activity_my_camera)
        captureFragment.setAnalyzeCallback(analyzeCallback)

        supportFragmentManager.beginTransaction().replace(R.id.fl_my_container, captureFragment).commit()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_qr_code
    }

    override fun initData() {
    }


    /**
     * On success the raw text goes to the login screen and this scanner closes. On failure nothing
     * happens, so the scanner stays open.
     */
    var analyzeCallback: CodeUtils.AnalyzeCallback = object : CodeUtils.AnalyzeCallback {
        override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String) {
            ScanLoginActivity.intentActivity(this@ScanQRCodeActivity, result)
            finish()
        }

        override fun onAnalyzeFailed() {

        }
    }

}
