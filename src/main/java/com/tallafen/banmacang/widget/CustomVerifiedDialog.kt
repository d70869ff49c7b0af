/*
 * Presents a verification prompt whose buttons report an integer code to an OnVerifiedCallBack:
 * the main button reports 1 for a manager and 0 otherwise, the company button reports 3 and the
 * decline button reports 2. setManagerView stores the manager flag and relabels, shows or hides
 * the buttons. setManagerContent fills the message with one of three fixed notices. No click
 * handler here dismisses the dialog, and it is marked not cancelable.
 */
package com.tallafen.banmacang.widget

import android.content.Context
import android.view.View
import android.widget.TextView

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseCustomDialog

open class CustomVerifiedDialog(context: Context) : BaseCustomDialog(context) {

    /**
     * This flag is read when the main button is clicked, so setManagerView(true, …) must run first
     * for that button to report 1 rather than 0.
     */
    var isManager = false
    private var verifiedCallBack: OnVerifiedCallBack? = null
    fun setVerifiedCallBack(verifiedCallBack: OnVerifiedCallBack?) { this.verifiedCallBack = verifiedCallBack }

    override fun getDialogLayout(): Int = R.layout.dialog_custom_verified_layout

    override fun initView() {
        findViewById<TextView>(R.id.tv_custom_verified_yes).setOnClickListener {
            if (isManager) {
                verifiedCallBack?.onVerifiedCallBack(1)
            } else {
                verifiedCallBack?.onVerifiedCallBack(0)
            }
        }
        // setManagerView(false) hides this button, so code 3 can only arrive after manager mode
        // has been set.
        findViewById<TextView>(R.id.tv_custom_verified_company_yes)
            .setOnClickListener {
                verifiedCallBack?.onVerifiedCallBack(3)
            }
        findViewById<TextView>(R.id.tv_custom_verified_no).setOnClickListener {
            verifiedCallBack?.onVerifiedCallBack(2)
        }
    }

    override fun isSetWindows(): Boolean {
        return false
    }

    override fun setDialogCancelable(): Boolean = false


    /**
     * isAddInfo picks the labels: 0 gives both buttons the supplementary-material wording, 1 gives
     * it only to the company button, 2 only to the personal button, and 3 to neither. Cases 0 to 2
     * also switch the message to notice 2, while 3 leaves the message as it was. Any other value
     * keeps the earlier labels but still shows both extra buttons.
     */
    fun setManagerView(isManager: Boolean, isAddInfo: Int) {
        this.isManager = isManager
        if (isManager) {
            when (isAddInfo) {
                0 -> {
                    findViewById<TextView>(R.id.tv_custom_verified_yes).text = "补充个人认证资料"
                    findViewById<TextView>(R.id.tv_custom_verified_company_yes).text =
                        "补充企业认证资料"
                    setManagerContent(2)
                }
                1 -> {
                    findViewById<TextView>(R.id.tv_custom_verified_yes).text = "个人认证"
                    findViewById<TextView>(R.id.tv_custom_verified_company_yes).text =
                        "补充企业认证资料"
                    setManagerContent(2)
                }
                2 -> {
                    findViewById<TextView>(R.id.tv_custom_verified_yes).text = "补充个人认证资料"
                    findViewById<TextView>(R.id.tv_custom_verified_company_yes).text =
                        "企业认证"
                    setManagerContent(2)
                }
                3 -> {
                    findViewById<TextView>(R.id.tv_custom_verified_yes).text = "个人认证"
                    findViewById<TextView>(R.id.tv_custom_verified_company_yes).text =
                        "企业认证"
                }
            }
            findViewById<TextView>(R.id.tv_custom_verified_no).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_custom_verified_company_yes).visibility = View.VISIBLE
        } else {
            // Non-manager mode keeps only the main button, which then reports code 0. The message
            // is not changed here.
            findViewById<TextView>(R.id.tv_custom_verified_yes).text = "我知道了"
            findViewById<TextView>(R.id.tv_custom_verified_no).visibility = View.GONE
            findViewById<TextView>(R.id.tv_custom_verified_company_yes).visibility = View.GONE
        }
    }

    /**
     * Notices 0 and 1 differ only in their closing request: the first addresses administrators
     * directly, and the second asks the user to contact one. Both embed the app_name resource. Any
     * other contentType sets the text to an empty string.
     */
    fun setManagerContent(contentType: Int) {
        var conentStr = ""
        when (contentType) {
            0 -> conentStr =
                "尊敬的客户：\n根据《中国人民银行关于加强反洗钱客户身份识别有关工作的通知》的要求，" +
                        "确保互联网交易安全、合法、合规，我司将针对${context.resources.getString(R.string.app_name)}" +
                        "saas系统用户身份（商家）进行实名认证核验以及银行卡绑定工作。对于无法按照该通知要求进行实名核验以" +
                        "及银行卡绑定的用户，我司将按照上述通知要求限制其账户使用。" +
                        "请各主体的管理员在9月8日之前进行实名认证核验以及银行卡绑定，要求提供真实、完整、合规、有效" +
                        "的客户资料，由此引起的不便敬请谅解。"
            1 -> conentStr =
                "尊敬的客户：\n根据《中国人民银行关于加强反洗钱客户身份识别有关工作的通知》的要求，" +
                        "确保互联网交易安全、合法、合规，我司将针对${context.resources.getString(R.string.app_name)}" +
                        "saas系统用户身份（商家）进行实名认证核验以及银行卡绑定工作。对于无法按照该通知要求进行实名核验以" +
                        "及银行卡绑定的用户，我司将按照上述通知要求限制其账户使用。" +
                        "请联系管理员进行实名认证核验以及银行卡绑定，要求提供真实、完整、合规、有效" +
                        "的客户资料，由此引起的不便敬请谅解。"
            2 -> conentStr =
                "尊敬的客户：\n系统检测到您的账户之前进行过实名认证，但根据《中国人民银行关于加强反洗钱客户身份识别有关工作的通知》的要求，为确保互联网交易安全、合法、合规，还需您提供相关影像资料并补足部分实名信息。" +
                        "对于无法按照该通知要求进行实名信息补充的，我司后续将按照上述通知要求限制其账户使用。" +
                        "请联系主体管理员使用主体账户尽早补充所需材料，要求提供真实、完整、合规、有效的客户资料，由此引起的不便敬请谅解"
        }
        findViewById<TextView>(R.id.tv_custom_verified_content).text = conentStr
    }

    interface OnVerifiedCallBack {
        fun onVerifiedCallBack(verifiedType: Int)
    }
}
