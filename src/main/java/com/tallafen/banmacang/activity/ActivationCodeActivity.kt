/*
 * Binds an activation code to a device. The screen receives the device's login data as a
 * Parcelable extra, shows the account name kept in shared preferences and the device serial
 * number, and collects a code and a device name. The device id and code type fields hold -1 until
 * initData copies them from the login data. A bind tap validates both inputs, builds a request map
 * and passes it to the presenter, and the success callback shows a toast and closes the screen.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent
import android.text.Html
import android.widget.EditText
import android.widget.TextView
import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseTitleActivity
import com.tallafen.banmacang.bean.DeviceLoginSuccessData
import com.tallafen.banmacang.contract.ActivationCodeContract
import com.tallafen.banmacang.presenter.ActivationCodePresenter
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.StringUtil
import com.tallafen.banmacang.utils.ToastUtils

class ActivationCodeActivity: BaseTitleActivity<ActivationCodeContract.ActivationCodePresenter>(),
    ActivationCodeContract.ActivationCodeView<ActivationCodeContract.ActivationCodePresenter> {


    companion object{

        const val DEVICE_LOGIN_KEY = "DEVICE_LOGIN_KEY"

        fun intentActivity(context: Context,deviceLogin: DeviceLoginSuccessData) {
            val intent = Intent(context, ActivationCodeActivity::class.java)
            intent.putExtra(DEVICE_LOGIN_KEY,deviceLogin)
            context.startActivity(intent)
        }
    }

    /**
     * The !! makes the first read throw if the activity was started without this extra, so it
     * should be opened through intentActivity.
     */
    private val deviceLoginBean by lazy {
        intent.getParcelableExtra<DeviceLoginSuccessData>(DEVICE_LOGIN_KEY)!!}

    private val accountName by lazy {  SharePreferencesUtil.getString(mContext, "USER_SERVICE_NAME") }


    override fun setContentView(): Int {
        return R.layout.activity_activation_code
    }

    override fun initView() {
        setHeadTitle("激活码绑定")
        findViewById<TextView>(R.id.tv_activity_code_help).text=Html.fromHtml("<br><font color=#666666>注意事项：</font></br>" +
                "<br>1、设备首次登录需先进行设备激活，未激活不可正常使用</br>" +
                "<br>2、一台设备仅可绑定后台对应的激活码</br>" +
                "<br>3、激活码一旦绑定无法解绑，且只可使用一次</br>" +
                "<br>4、绑定激活码后，软件升级请参考官方操作否则容易造成激活码丢失</br>")
    }

    override fun initData() {
        setPresenter(ActivationCodePresenter(this))

        findViewById<TextView>(R.id.tv_activity_code_account).text = accountName

        // Destructuring takes the first, second and fourth components of DeviceLoginSuccessData in
        // declaration order, so reordering its properties changes which values land in these views
        // and fields.
        setAccountAndCode(deviceLoginBean){ (deviceCode, deviceId, _, codeType) ->
            findViewById<TextView>(R.id.tv_activity_code_serial_number).text = deviceCode
            mDeviceId = deviceId
            mCodeType = codeType
        }

    }


    private  var mDeviceId: Long = -1


    private var mCodeType: Int = -1


    /**
     * Only calls block with the given data, which lets the caller destructure it as a lambda
     * parameter.
     */
    fun setAccountAndCode(deviceLoginBean: DeviceLoginSuccessData, block: (DeviceLoginSuccessData) -> Unit) {
        block(deviceLoginBean)
    }


    override fun initListener() {
        super.initListener()


        findViewById<TextView>(R.id.tv_activity_code_bind_btn).setOnClickListener {



            // Input that is blank after trimming stops the tap with a centred toast; the code is
            // checked before the device name, so only the first missing field is reported.
            if(StringUtil.isBlank(findViewById<EditText>(R.id.et_activity_code).text.toString().trim())){
                ToastUtils.showCenter(mContext,"请输入激活码")
                return@setOnClickListener
            }

            if(StringUtil.isBlank(findViewById<EditText>(R.id.et_activity_code_device_name).text.toString().trim())){
                ToastUtils.showCenter(mContext,"请输入设备名称")
                return@setOnClickListener
            }

            // Both fields are read and trimmed again, so the map carries the same text that passed
            // the checks; device_id and code_type are still -1 if initData has not filled them.
            val activityCodeMap = mapOf(
                "device_id" to mDeviceId,
                "target_belong_to" to SharePreferencesUtil.getString(mContext, "USER_BELONG_TO"),
                "active_code" to findViewById<EditText>(R.id.et_activity_code).text.toString().trim(),
                "device_name" to findViewById<EditText>(R.id.et_activity_code_device_name).text.toString().trim(),
                "code_type" to mCodeType
            )
            presenter.postActivateDevice(activityCodeMap)

        }
    }



    /**
     * View callback for a successful activation: it shows a toast and closes this screen.
     */
    override fun activityDeviceSuccess() {
        ToastUtils.showCenter(this,"激活成功")
        finish()
    }

}
