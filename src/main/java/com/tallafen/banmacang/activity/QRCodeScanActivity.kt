/*
 * Embeds a zxing CaptureFragment to scan a QR code and returns the outcome to the caller through
 * setResult. The fragment is given a custom camera layout and this activity as its analyze
 * callback before it is committed into the container. Each outcome finishes the activity.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.contract.QRCodeScanContract
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils
import kotlinx.android.synthetic.main.activity_qr_code_scan.*

class QRCodeScanActivity : BaseActivity<QRCodeScanContract>(),CodeUtils.AnalyzeCallback{
    private lateinit var captureFragment : CaptureFragment
    override fun getLayoutId() =R.layout.activity_qr_code_scan

    override fun initView() {
        captureFragment = CaptureFragment()
        // Arguments are set before the fragment is committed, so the capture fragment uses this
        // layout when it is created.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_zxing_camera_layout)
        captureFragment.setAnalyzeCallback(this)
        val transaction  = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_my_container, captureFragment).commit()
    }

    override fun initData() {
        iv_title_left.setOnClickListener { onBackPressed() }
    }

    // The decoded text, which may be null, is returned under the QR_CODE extra.
    override fun onAnalyzeSuccess(mBitmap: Bitmap?, result: String?) {
        val intent =  Intent()
        intent.putExtra("QR_CODE",result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // A failed decode also reports RESULT_OK, but with no QR_CODE extra, so callers have to check
    // for that extra and not just the result code.
    override fun onAnalyzeFailed() {
      setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
